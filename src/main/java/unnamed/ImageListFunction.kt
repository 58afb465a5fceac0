/*
 * Posts an ImageListRunnable to the activity's UI thread, mapping kind 0 to 6, kind 1 to 4 and any
 * other kind to 5, and returns Unit.
 */
package unnamed

import com.bribetra.video.view.activity.ImageListActivity

class ImageListFunction(private val activity: ImageListActivity,private val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        val screen  = activity
        when (kind) {
            0 -> screen.runOnUiThread(ImageListRunnable(screen, 6))
            1 -> screen.runOnUiThread(ImageListRunnable(screen, 4))
            else -> screen.runOnUiThread(ImageListRunnable(screen, 5))
        }
        return Unit
    }
}
