/*
 * A styles slider click goes to its primary callback for kind 0 and to its secondary one
 * otherwise, and an unset callback is skipped.
 */
package unnamed

import android.view.View

import com.bribetra.video.adapter.StylesSlider

class StylesSliderClickListener(
    val slider: StylesSlider,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> slider.onPrimaryClick?.invoke()
            else -> slider.onSecondaryClick?.invoke()
        }
    }
}
