/*
 * Shows all the styles of one category in a grid and returns the tapped style to the caller. The
 * adapter owns the preview video players, and this activity pauses, resumes and releases them in
 * step with its own lifecycle.
 */
package com.bribetra.video.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.IntentCompat
import com.bribetra.video.R
import com.bribetra.video.adapter.StylesHorizontalListAdapter
import com.bribetra.video.database.models.dataClass.StyleData
import com.bribetra.video.databinding.ActivitySeeAllCategoryBinding
import com.bribetra.video.interfaces.CategoryStyleSelectInterface
import com.bribetra.video.utils.BaseActivity
import com.bribetra.video.utils.Utils

/**
 * "See all" of one style category: its styles in a grid, with the style selected before marked.
 * A picked style goes back to ViewAllStylesActivity with RESULT_OK and the extras "CategoryName"
 * and "SelectedStyleData"; back leaves with RESULT_CANCELED.
 */
class ViewAllCategoryStylesActivity : BaseActivity(), CategoryStyleSelectInterface,
    View.OnClickListener {
    lateinit var binding: ActivitySeeAllCategoryBinding
    private lateinit var stylesAdapter: StylesHorizontalListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySeeAllCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // When the extra is missing, the grid starts empty rather than failing.
        val styles = IntentCompat.getParcelableArrayListExtra(intent, "StylesListData", StyleData::class.java)
            ?: ArrayList()
        // The title is taken from the first style's first category. An empty list, or a style with
        // no categories, gives null, and the generic styles title is shown instead.
        val categoryName = styles.firstOrNull()?.styleCategories?.firstOrNull()?.name
        binding.toolbar.txtTitle.text = categoryName ?: getString(R.string.styles)
        Utils.show(binding.toolbar.txtTitle)
        Utils.show(binding.toolbar.btnBack)
        binding.toolbar.btnBack.setOnClickListener(this)

        stylesAdapter = StylesHorizontalListAdapter(this, "SeeAllType")
        stylesAdapter.categoryStyleSelectListener = this
        stylesAdapter.previousTypeName = categoryName
        // This stays null when the caller sent no selection, and then no style is marked.
        stylesAdapter.selectedStyle =
            IntentCompat.getParcelableExtra(intent, "SelectedStyleData", StyleData::class.java)
        stylesAdapter.setData(styles)
        binding.recyclerView.adapter = stylesAdapter
    }

    override fun onStyleSelected(
        categoryName: String, styleData: StyleData, fromCategoriesList: Boolean, selectedIndex: Int?
    ) {
        // The players are released before finishing, so no preview keeps playing while the screen
        // closes.
        releasePlayers()
        setResult(
            RESULT_OK,
            Intent().putExtra("CategoryName", categoryName).putExtra("SelectedStyleData", styleData)
        )
        finish()
    }

    override fun onClick(v: View?) {
        if (v == binding.toolbar.btnBack) {
            releasePlayers()
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Only the player currently shown is paused here and resumed below, so the playback
        // position survives leaving the app.
        stylesAdapter.currentPlayer?.pause()
    }

    override fun onResume() {
        super.onResume()
        stylesAdapter.currentPlayer?.play()
    }

    override fun onDestroy() {
        releasePlayers()
        super.onDestroy()
    }

    /**
     * Both the current player and every player kept in playerList are freed.
     */
    private fun releasePlayers() {
        stylesAdapter.currentPlayer?.release()
        stylesAdapter.playerList.forEach { it.release() }
    }
}
