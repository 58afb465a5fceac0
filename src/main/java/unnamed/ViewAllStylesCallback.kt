/*
 * Takes results for ViewAllStylesActivity and routes them by kind. Kinds 0, 1 and 3 take StyleData
 * lists for the slider, the selected styles or the search results, and ignore null or empty lists.
 * Kind 2 takes a category map, and any other kind takes a message string. Kind 0 stores
 * sliderStyles and asks for category data. Kind 2 only acts once sliderStyles is non-empty, so it
 * depends on an earlier kind 0 result.
 */
package unnamed

import android.view.View
import com.bribetra.video.database.models.dataClass.StyleData
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.activity.ViewAllStylesActivity

class ViewAllStylesCallback(val activity: ViewAllStylesActivity, val kind:Int):(Any?) -> Unit {

    override fun invoke(p1:Any?) {
        when (kind) {
            0 -> {
                val list = p1 as ArrayList<*>?
                if (list?.isNotEmpty() == true) {
                    activity.sliderStyles = list as ArrayList<StyleData>?
                    activity.stylesViewModel.getStylesCategoryData(list)
                }
            }

            1 -> {
                val data = p1 as ArrayList<*>?
                if (data?.isNotEmpty() == true) {
                    activity.selectedStyles = data as ArrayList<StyleData>?
                    activity.setupSlider(data)
                    // The coloured search icon's visibility decides auto-slide: when it is visible
                    // the runnable is rescheduled, and otherwise the slider is paused and any
                    // pending slide is cancelled.
                    if (activity.binding.toolBar.imgSearchColoured.visibility == View.VISIBLE) {
                        activity.handler.postDelayed(activity.autoSlideRunnable, activity.autoSlideDelayMillis)
                    } else {
                        activity.stylesSlider?.onPause()
                        activity.handler.removeCallbacks(activity.autoSlideRunnable)
                    }
                }
            }

            2 -> {
                val data = p1 as Map<*, *>?
                if (data != null && activity.sliderStyles?.isNotEmpty() == true) {
                    Utils.dismissProgressDialog()
                    val preferences = activity.videoAiPreferences
                    val json = preferences.gson.toJson(data)
                    preferences.sharedPreferences.edit().putString("catstyle", json).apply()
                    var position: Int? = null
                    val selectedStyle = activity.selectedStyle
                    if (selectedStyle != null) {
                        // index of the category whose styles contain the selected style
                        var index = 0
                        // Scans the adapter's current map before it is replaced below, so the
                        // position is a row in the old order. For example, if the selected style
                        // is in the third entry, the position is 2.
                        for (entry in activity.styleWithCategoryAdapter.categoryMap.entries) {
                            if (entry.value?.contains(selectedStyle) == true) {
                                position = index
                                break
                            }
                            index++
                        }
                    }
                    if (position != null) {
                        activity.styleWithCategoryAdapter.notifyItemChanged(position)
                    }
                    val adapter = activity.styleWithCategoryAdapter
                    adapter.categoryMap = data as Map<String, List<StyleData>>
                    // The selection is cleared after the old row was notified, and the full
                    // notifyDataSetChanged then rebinds every row from the new map.
                    adapter.selectedStyle = null
                    adapter.notifyDataSetChanged()
                }
            }

            3 -> {
                val data = p1 as ArrayList<*>?
                if (data?.isNotEmpty() == true && activity.binding.toolBar.edtSearch.text?.isNotEmpty() == true) {
                    // Results are applied only while the search box has text, so results that
                    // arrive after it is emptied are dropped. The kind 4 runnable is queued on the
                    // UI thread before the adapter data changes.
                    activity.runOnUiThread(UnaryDispatchRunnable(activity, 4))
                    activity.allCategoryListAdapter.setData(data as ArrayList<StyleData>)
                    activity.allCategoryListAdapter.notifyDataSetChanged()
                }
            }

            else -> {
                val data = p1 as String?
                Utils.dismissProgressDialog()
                Utils.showValidationMessageWithDefaults(activity, data!!, true)
            }
        }
    }
}
