/*
 * Forwards view layout changes to one of four targets picked by kind. Kind 0 passes all nine
 * arguments to CarouselLayoutManager.e, and any kind above 2 passes them to
 * StyledPlayerControlView.c. Kind 1 sends the view's on-screen visible rectangle into a
 * ProducerScope of Rect. Kind 2 repositions PlayerControlView's window p after a size change.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.media3.ui.PlayerControlView
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.material.carousel.CarouselLayoutManager
import kotlinx.coroutines.channels.ProducerScope

/** Routes layout changes to the target selected by [kind]. */
@Suppress("UNCHECKED_CAST")
class LayoutChangeListener(val target: Any, val kind: Int) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when (kind) {
            0 -> CarouselLayoutManager.e(target as CarouselLayoutManager, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            1 -> {
                // Each edge is compared, so a pure move that keeps the size still sends a new
                // rectangle.
                if (left != oldLeft || right != oldRight || top != oldTop || bottom != oldBottom) {
                    val rect = Rect()
                    view.getGlobalVisibleRect(rect)
                    (target as ProducerScope<Rect>).r(rect)
                }
            }
            2 -> {
                val player = target as PlayerControlView
                // Keep the settings popup anchored when the control view is resized
                if ((right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) &&
                    player.p.isShowing()) {
                    player.q()
                    val popupWindow = player.p
                    // Example: player width 1000, window width 300 and r 20 give x 680. A window
                    // height 400 gives y -420. The -1 arguments keep the window's current width
                    // and height.
                    val popupX = player.width - popupWindow.width - player.r
                    val popupY = -popupWindow.height - player.r
                    popupWindow.update(view, popupX, popupY, -1, -1)
                }
            }
            else -> StyledPlayerControlView.c(target as StyledPlayerControlView, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }
    }
}
