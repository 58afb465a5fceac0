/*
 * Shows a style picker built from a banner slider, rows of styles grouped by category with video
 * players, and a search grid, all fed by StylesViewModel LiveData. onCreate wires the adapters,
 * shows a progress dialog, requests banner and style data, and then registers the observers.
 * Typing in the toolbar search field switches to search results and stops the slide timer;
 * clearing it rebuilds the rows from a category map cached as JSON in preferences. Picking a style
 * saves it to preferences, returns it with its category name as the activity result, and finishes.
 * The players held by the category row adapters are paused in onPause, resumed in onResume, and
 * released when the screen is left.
 */
package com.bribetra.video.view.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import com.bribetra.video.R
import com.bribetra.video.adapter.StylesHorizontalListAdapter
import com.bribetra.video.adapter.StylesListingWithCategoryAdapter
import com.bribetra.video.adapter.StylesSlider
import com.bribetra.video.database.models.dataClass.StyleData
import com.bribetra.video.databinding.ActivityViewAllStylesBinding
import com.bribetra.video.databinding.ToolbarBinding
import com.bribetra.video.interfaces.CategoryStyleSelectInterface
import com.bribetra.video.interfaces.SeeAllClickInterface
import com.bribetra.video.utils.BaseActivity
import com.bribetra.video.utils.Utils
import com.bribetra.video.utils.Utils.hide
import com.bribetra.video.utils.Utils.hideKeyboard
import com.bribetra.video.utils.Utils.makeInvisible
import com.bribetra.video.utils.Utils.show
import com.bribetra.video.utils.Utils.showKeyboard
import com.bribetra.video.viewModel.StylesViewModel
import com.google.gson.reflect.TypeToken
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActionRouter
import unnamed.DispatchRunnable2
import unnamed.StylesRefreshTask
import unnamed.ViewAllStylesCallback

class ViewAllStylesActivity : BaseActivity(), View.OnClickListener, SeeAllClickInterface,
    CategoryStyleSelectInterface {
    lateinit var binding: ActivityViewAllStylesBinding
    lateinit var styleWithCategoryAdapter: StylesListingWithCategoryAdapter
    /**
     * Style read from the "SelectedStyleData" extra and handed to the category adapter; it is null
     * when the extra is absent.
     */
    var selectedStyle: StyleData? = null
    private lateinit var startStylesCategoryListingActivity: ActivityResultLauncher<Intent>
    /**
     * Read by autoSlideRunnable: the slider advances only while this list is non-empty.
     */
    var sliderStyles: ArrayList<StyleData>? = null
    /**
     * When this holds exactly one style, autoSlideRunnable skips advancing the slider.
     */
    var selectedStyles: ArrayList<StyleData>? = null
    var stylesSlider: StylesSlider? = null
    lateinit var allCategoryListAdapter: StylesHorizontalListAdapter
    val stylesViewModel by viewModel<StylesViewModel>()
    /**
     * Bound to the main looper, so autoSlideRunnable runs on the UI thread and may touch binding.
     */
    val handler = Handler(Looper.getMainLooper())
    val autoSlideDelayMillis = 7000L // 7 sec
    /**
     * Monitor held while autoSlideRunnable reads the slider lists and reposts itself.
     */
    private val slideLock = Any()

    // Advances the banner slider and reschedules itself
    val autoSlideRunnable = object : Runnable {
        override fun run() {
            synchronized(slideLock) {
                // With no banner styles, or exactly one selected style, the slide is skipped, but
                // the repost below still runs so the timer keeps ticking.
                if (!sliderStyles.isNullOrEmpty() && (selectedStyles == null || selectedStyles!!.size != 1)) {
                    binding.jSlider.nextSlide()
                }
                // Reposts every 7000 ms until removeCallbacks is called, as the search handlers
                // and onDestroy do.
                handler.postDelayed(this, autoSlideDelayMillis)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_LAYOUT_NO_LIMITS lets the window be laid out beyond the screen bounds, under the
        // system bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        binding = ActivityViewAllStylesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolBar)

        // IntentCompat gives the typed parcelable lookup across API levels and returns null when
        // the extra is missing.
        selectedStyle = IntentCompat.getParcelableExtra(intent, "SelectedStyleData", StyleData::class.java)
        Utils.showProgressDialog(this)
        styleWithCategoryAdapter = StylesListingWithCategoryAdapter(this, this)
        styleWithCategoryAdapter.updateSelectedStyle(selectedStyle)
        binding.recyclerviewMainCategoryStyle.adapter = styleWithCategoryAdapter
        allCategoryListAdapter = StylesHorizontalListAdapter(this, "SeeAllType")
        allCategoryListAdapter.categoryStyleSelectListener = this
        binding.recyclerViewAllCategoryItem.adapter = allCategoryListAdapter
        // The requests go out before the observers are registered; LiveData hands its latest value
        // to an observer once it becomes active, so an early result is not lost.
        stylesViewModel.getBannerList()
        stylesViewModel.getStylesData(false)
        binding.toolBar.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // For example, typing "a" shows the close button, cancels the slide timer and
                // searches for "a"; deleting back to an empty field hides the button and reloads
                // the cached categories.
                if (s.toString().isNotEmpty()) {
                    binding.toolBar.btnCloseCircled.show()
                    handler.removeCallbacks(autoSlideRunnable)
                    stylesViewModel.getSearchData(s.toString())
                } else {
                    binding.toolBar.btnCloseCircled.hide()
                    loadStyleCategories()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // A style picked on the category screen is passed back to this screen's caller.
        startStylesCategoryListingActivity = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), ActionRouter(this, 0)
        )

        // All styles are grouped by category; the banner styles fill the slider; the category
        // map fills the rows; search results fill the grid; errors hide the progress dialog.
        stylesViewModel.stylesData.observe(this) {
            // Scrolls the page back to the top before the new style data is applied.
            binding.nestedScrollView.fullScroll(View.FOCUS_UP)
            ViewAllStylesCallback(this, 0).invoke(it)
        }
        stylesViewModel.bannerList.observe(this) { ViewAllStylesCallback(this, 1).invoke(it) }
        stylesViewModel.stylesCategoryData.observe(this) { ViewAllStylesCallback(this, 2).invoke(it) }
        stylesViewModel.searchData.observe(this) { ViewAllStylesCallback(this, 3).invoke(it) }
        stylesViewModel.errorMessage.observe(this) { ViewAllStylesCallback(this, 4).invoke(it) }
    }

    /**
     * A null list leaves stylesSlider null, and an empty list returns early; otherwise a new
     * slider is built whose name and banner listeners share the same list with modes 0 and 1.
     */
    fun setupSlider(it: List<StyleData>?) {
        stylesSlider = it?.let { styleData ->
            if (styleData.isEmpty()) return
            StylesSlider(
                context = this,
                items = styleData,
                styleSelectListener = this,
                nameClickListener = StylesRefreshTask(styleData, this, 0),
                bannerClickListener = StylesRefreshTask(styleData, this, 1)
            )
        }
        stylesSlider?.let {
            binding.jSlider.setSlider(it)
        }
    }

    private fun loadStyleCategories() {
        val preferences = videoAiPreferences
        // Category map cached as JSON in the preferences
        val categoryJson = preferences.sharedPreferences.getString("catstyle", null)
        val categoryMap: Map<String, ArrayList<StyleData>> = if (categoryJson != null) {
            val type = object : TypeToken<Map<String, ArrayList<StyleData>>>() {}.type
            // The !! throws NullPointerException if Gson yields null for the stored text.
            preferences.gson.fromJson<Map<String, ArrayList<StyleData>>>(categoryJson, type)!!
        } else {
            emptyMap()
        }
        // Leaves search mode: hides the search grid and brings back the category scroll view.
        binding.recyclerViewAllCategoryItem.hide()
        binding.nestedScrollView.show()

        // Looper.myLooper()!! requires a looper thread; every caller here is a UI callback. The
        // map is applied 10 ms later through runOnUiThread.
        Handler(Looper.myLooper()!!).postDelayed({
            runOnUiThread(DispatchRunnable2(this, categoryMap, 14))
        }, 10)

    }

    /**
     * Pauses every player rather than releasing it, so the rows can play again on return. It then
     * opens the category screen with the items copied into an ArrayList, as
     * putParcelableArrayListExtra requires, together with the selected style.
     */
    override fun onSeeAllItems(items: List<StyleData>, data: StyleData?) {
        for (adapters in styleWithCategoryAdapter.adapterMap.values) {
            val players = adapters.playerList
            for (player in players) {
                // Each player has its own try block, so one failure is logged and the remaining
                // players are still paused.
                try {
                    player.pause()
                    player.playWhenReady = false
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        val intent = Intent(
            this, ViewAllCategoryStylesActivity::class.java
        )
        intent.putParcelableArrayListExtra("StylesListData", ArrayList(items))
        intent.putExtra("SelectedStyleData", data)
        startStylesCategoryListingActivity.launch(intent)
    }

    /**
     * Puts the toolbar back in its normal state with a title, a back button and a search icon.
     * onCreate calls it, and so does leaving search through Cancel.
     */
    private fun setupToolbar(toolBar: ToolbarBinding) {
        val title = getString(R.string.styles)
        toolBar.txtTitle.text = title
        toolBar.txtTitle.show()
        binding.toolBar.imgBack.hide()
        toolBar.btnBack.show()
        toolBar.btnBack.setOnClickListener(this)
        toolBar.txtClear.setOnClickListener(this)
        toolBar.imgSearchColoured.setOnClickListener(this)
        toolBar.btnCloseCircled.setOnClickListener(this)
        toolBar.btnCloseCircled.setOnClickListener(this)
        binding.toolBar.imgSettingic.hide()
        toolBar.imgSearchColoured.show()
    }


    /**
     * Stops, pauses and releases every player in every row adapter, logging a failure per player
     * so that the loop continues.
     */
    private fun releaseAllPlayers() {
        for (adapters in styleWithCategoryAdapter.adapterMap.values) {
            val players = adapters.playerList
            for (player in players) {
                try {
                    player.stop()
                    player.pause()
                    player.release()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Saves the style and category to preferences, stops and releases the players, and then
     * returns the same extras that onStyleSelected returns.
     */
    override fun onSeeAllClick(data: StyleData?, categoryName: String) {
        videoAiPreferences.apply {
            saveStyleData(data, "SelectedStyle")
            saveCategoryName(categoryName)
        }
        for (adapters in styleWithCategoryAdapter.adapterMap.values) {
            val players = adapters.playerList
            for (player in players) {
                try {
                    player.stop()
                    player.release()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        val intent = Intent()
        intent.putExtra("CategoryName", categoryName)
        intent.putExtra("SelectedStyleData", data)
        // The caller receives RESULT_OK with "CategoryName" and "SelectedStyleData" once finish()
        // runs.
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onStyleSelected(
        categoryName: String, styleData: StyleData,
        fromCategoriesList: Boolean, selectedIndex: Int?
    ) {
        releaseAllPlayers()
        videoAiPreferences.apply {
            saveStyleData(styleData, "SelectedStyle")
            saveCategoryName(categoryName)
        }
        val intent = Intent()
        intent.putExtra("CategoryName", categoryName)
        intent.putExtra("SelectedStyleData", styleData)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Matches the clicked view by identity against the toolbar views.
     */
    override fun onClick(v: View?) {
        if (v == binding.toolBar.btnBack) {
            releaseAllPlayers()
            finish()
        } else if (v == binding.toolBar.imgSearchColoured) {
            binding.toolBar.apply {
                txtTitle.hide()
                txtClear.show()
                txtClear.text = getString(R.string.txt_cancel)
                imgBack.makeInvisible()
                edtSearch.show()
                imgSettingic.hide()
                imgSearchColoured.hide()
                edtSearch.isFocusableInTouchMode = true
                edtSearch.isClickable = true
                edtSearch.requestFocus()
            }
            stylesSlider?.onPause()
            handler.removeCallbacks(autoSlideRunnable)
            showKeyboard(this)
        } else if (v == binding.toolBar.btnCloseCircled) {
            binding.toolBar.edtSearch.text.clear()
            loadStyleCategories()
        } else if (v == binding.toolBar.txtClear) {
            hideKeyboard(this)
            binding.toolBar.apply {
                edtSearch.text.clear()
                edtSearch.hide()
                txtClear.hide()
            }
            binding.jSlider.show()
            setupToolbar(binding.toolBar)
            loadStyleCategories()
        }
    }

    /**
     * Removing the runnable stops the main-looper handler from running it, or holding this
     * activity, after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(autoSlideRunnable)
        releaseAllPlayers()
    }

    /**
     * Pauses the slider and the players without releasing them, so onResume can restart playback.
     */
    override fun onPause() {
        super.onPause()
        stylesSlider?.onPause()
        for (adapters in styleWithCategoryAdapter.adapterMap.values) {
            for (player in adapters.playerList) {
                try {
                    player.pause()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Sets playWhenReady on every player, so each row resumes playback.
     */
    override fun onResume() {
        super.onResume()

        for (adapters in styleWithCategoryAdapter.adapterMap.values) {
            val players = adapters.playerList
            for (player in players) {
                player.playWhenReady = true
            }
        }
    }

    companion object {
        const val FLAG_NONE = 0
    }
}
