package unnamed

import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bribetra.video.view.video.EditVideoActivity
import kotlin.jvm.internal.Ref

/**
 * The offsets are held in shared FloatRefs, so DOWN and MOVE events exchange them through the
 * caller's objects.
 */
class DragTouchListener(
    val touchOffsetX: Ref.FloatRef,
    val touchOffsetY: Ref.FloatRef,
    val rightMargin: Int,
    val bottomMargin: Int,
    val activity: EditVideoActivity
) : View.OnTouchListener {

    /**
     * event.action is compared whole, so pointer events from a second finger fall through to
     * false.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return when (event.action) {
            // Returning true here is what lets the view receive the MOVE and UP events that
            // follow.
            MotionEvent.ACTION_DOWN -> {
                // This stores the gap between the view and the finger, so the view does not jump
                // on move. Example: view.x 100, rawX 150 gives offset -50; at rawX 200 the view
                // moves to 150.
                touchOffsetX.element = view.x - event.rawX
                touchOffsetY.element = view.y - event.rawY
                true
            }
            MotionEvent.ACTION_MOVE -> {
                // The cast throws if the view's parent is not a ConstraintLayout.
                val parent = view.parent as ConstraintLayout
                var newX = event.rawX + touchOffsetX.element
                var newY = event.rawY + touchOffsetY.element

                // Calculate the maximum allowed X and Y coordinates with margins
                val maxX = (parent.width - view.width - rightMargin).toFloat()
                val maxY = (parent.height - view.height - bottomMargin).toFloat()

                // Update the X and Y coordinates without exceeding the borders
                newX = newX.coerceAtMost(maxX).coerceAtLeast(0f)
                // All four edges are bounded here.
                newY = newY.coerceAtMost(maxY).coerceAtLeast(0f)

                EditVideoActivity.setViewPosition(newX, newY, view)
                true
            }
            MotionEvent.ACTION_UP ->{
                // Get the final position of the dragged view in screen coordinates
                val screenPosition = IntArray(2)
                // These are screen coordinates, not coordinates relative to the parent.
                view.getLocationOnScreen(screenPosition)
                activity.isDragged = true
                // Update the final finger coordinates as the final position of the dragged view
                if (screenPosition[0].toFloat() == 0f && screenPosition[0].toFloat() == 101f) {
                    activity.finalFingerX = screenPosition[0].toFloat()
                    activity.finalFingerY = 102f
                } else {
                    activity.finalFingerX = screenPosition[0].toFloat()
                    activity.finalFingerY = screenPosition[1].toFloat()
                }
                true
            }
            else -> false
        }
    }
}
