/*
 * Robolectric tests that open the style picker from Home's "view all" text and pick a style from a
 * category row, its see-all screen, a search or the banner. Each test starts the server, builds a
 * Home that has waited for its style list, and opens the picker through Home.open, which pauses
 * and stops Home. assertPicked then reads the picker's result, hands it to Home through Home.close
 * and checks what Home shows and keeps.
 */
package com.bribetra.video.pickers

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bribetra.video.AppDriver
import com.bribetra.video.R
import com.bribetra.video.database.models.dataClass.StyleData
import com.bribetra.video.pickers.Home.Companion.row
import com.bribetra.video.utils.VideoAiPreferences
import com.bribetra.video.view.activity.ViewAllCategoryStylesActivity
import com.bribetra.video.view.activity.ViewAllStylesActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StylePickerTest {
    private lateinit var home: Home
    private lateinit var picker: ViewAllStylesActivity

    @Before
    fun setUp() {
        AppDriver.startServer()
        home = Home()
        // open's type is inferred from the field, so a different screen fails here with a
        // ClassCastException.
        picker = home.open(home.activity.binding.txtViewAll)
    }

    /** The picker returns [style]; Home selects it, shows its prompt and keeps it. */
    private fun assertPicked(style: StyleData, from: Activity = picker) {
        // from defaults to the picker; in the see-all test both the see-all screen and the picker
        // must be finishing.
        AppDriver.runUntil { from.isFinishing && picker.isFinishing }
        // Styles are compared by id, not by equality, because the extra is a parceled copy.
        assertEquals(style.id, (shadowOf(picker).resultIntent.getParcelableExtra<StyleData>("SelectedStyleData"))!!.id)
        // close restarts Home, delivers the result and resumes it, so the checks below see the
        // resumed Home.
        home.close(picker)
        assertEquals(style.id, home.activity.selectedStyleData!!.id)
        assertEquals(style.prompt, home.activity.binding.edtPrompt.hint.toString())
        assertEquals(style.id, VideoAiPreferences(home.activity).getStyleData("SelectedStyle")!!.id)
    }

    /**
     * row waits until the category list has laid out row 0.
     */
    private fun categoryRow(): View = row(picker.binding.recyclerviewMainCategoryStyle, 0)

    /**
     * The tap goes to the row's itemImage, not to the row itself.
     */
    private fun tapStyle(list: RecyclerView, index: Int) = row(list, index).findViewById<View>(R.id.itemImage).performClick()

    @Test
    fun picksAStyleFromACategoryRow() {
        val styles = categoryRow().findViewById<RecyclerView>(R.id.recyclerviewStyles)
        tapStyle(styles, 0)
        // The expected style is the first style of the first category, the one behind row 0 of
        // that category's list.
        val style = picker.styleWithCategoryAdapter.categoryMap.values.first()[0]
        assertPicked(style)
    }

    @Test
    fun picksAStyleFromSeeAll() {
        categoryRow().findViewById<View>(R.id.txtSeeAll).performClick()
        val seeAll = AppDriver.next(picker) as ViewAllCategoryStylesActivity
        // The style is read from the picker before the tap, while the picker still holds its
        // adapter data.
        val style = picker.styleWithCategoryAdapter.categoryMap.values.first()[0]
        tapStyle(seeAll.binding.recyclerView, 0)
        assertEquals(true, seeAll.isFinishing)
        // Robolectric does not pass results between activities, so the see-all screen's result is
        // handed to the picker, which then finishes with its own result.
        shadowOf(picker).receiveResult(seeAll.intent, shadowOf(seeAll).resultCode, shadowOf(seeAll).resultIntent)
        assertPicked(style, seeAll)
    }

    @Test
    fun picksAStyleBySearch() {
        picker.binding.toolBar.imgSearchColoured.performClick()
        picker.binding.toolBar.edtSearch.setText("anim")
        val results = picker.binding.recyclerViewAllCategoryItem
        // Typing "anim" must narrow the results to exactly one style before it is tapped.
        AppDriver.runUntil { picker.allCategoryListAdapter.itemCount == 1 }
        tapStyle(results, 0)
        assertPicked(picker.allCategoryListAdapter.styleList[0])
    }

    @Test
    fun picksAStyleFromTheBanner() {
        // The slider is created and its pages are laid out after the picker starts, so both are
        // waited for.
        AppDriver.runUntil { picker.stylesSlider != null && picker.binding.jSlider.viewPager.childCount > 0 }
        // The first page made is the first banner style's.
        picker.binding.jSlider.viewPager.getChildAt(0).findViewById<View>(R.id.txtTryStyle).performClick()
        assertPicked(picker.stylesSlider!!.items[0])
    }
}
