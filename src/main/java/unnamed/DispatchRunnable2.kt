/*
 * Wraps a target, a payload and an integer selector into one Runnable, so that one class can carry
 * several unrelated deferred UI updates. run() casts target and payload to the types its branch
 * expects, so the selector must match the objects passed in, or the cast throws
 * ClassCastException. Selectors other than 0, 6 and 14 do nothing.
 */
package unnamed

import android.graphics.Typeface
import android.util.LongSparseArray

import androidx.core.content.res.ResourcesCompat

import com.bribetra.video.database.models.dataClass.StyleData
import com.bribetra.video.view.activity.ViewAllStylesActivity
import com.bribetra.video.view.videoTrimmer.view.TimeLineView

// Runs one of several deferred actions on target/payload, selected by type.
class DispatchRunnable2(
    val target: Any,
    val payload: Any,
    val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> (target as ResourcesCompat.FontCallback).onFontRetrieved(payload as Typeface)
            6 -> {
                val timeLineView = target as TimeLineView
                val list = payload as LongSparseArray<*>
                // Swaps the thumbnails the view draws. Without invalidate() the view would keep
                // showing the old frames until something else redraws it.
                timeLineView.thumbnailList = list
                timeLineView.invalidate()
            }
            14 -> {
                // Brings back the category rows (cached after a search): the banner is set up
                // again, the rows get the categories and the selected style, and the auto-slide
                // starts over.
                val viewAllStylesActivity = target as ViewAllStylesActivity
                val finalStyles = payload as Map<String, List<StyleData>>
                // The pending auto-slide is removed first so that the repost at the end does not
                // leave two slide loops queued on the handler.
                viewAllStylesActivity.handler.removeCallbacks(viewAllStylesActivity.autoSlideRunnable)
                if (viewAllStylesActivity.stylesSlider != null) {
                    viewAllStylesActivity.stylesSlider!!.reset()
                }
                viewAllStylesActivity.setupSlider(viewAllStylesActivity.selectedStyles)
                viewAllStylesActivity.styleWithCategoryAdapter.categoryMap = finalStyles
                // The selection is cleared and the rows are refreshed before the activity's
                // selected style is applied, so the style is marked on rows already bound to the
                // new categories.
                viewAllStylesActivity.styleWithCategoryAdapter.selectedStyle = null
                viewAllStylesActivity.styleWithCategoryAdapter.notifyDataSetChanged()
                viewAllStylesActivity.styleWithCategoryAdapter.updateSelectedStyle(viewAllStylesActivity.selectedStyle)
                viewAllStylesActivity.styleWithCategoryAdapter.notifyDataSetChanged()
                viewAllStylesActivity.handler.postDelayed(
                    viewAllStylesActivity.autoSlideRunnable,
                    viewAllStylesActivity.autoSlideDelayMillis
                )
            }
        }
    }

}
