/*
 * Stores a thumbnail bitmap into a shared reference, converting the given drawable instead when
 * the bitmap is null. Both modes produce the same result, written two ways.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bribetra.video.view.videoTrimmer.view.RangeSeekBarView
import kotlin.jvm.internal.Ref

class ThumbnailCallback(
    val bitmapRef: Ref.ObjectRef<Bitmap?>,
    val drawable: Drawable?,
    val seekBarView: RangeSeekBarView,
    val mode: Int  // 0 = right arrow, otherwise left arrow
) : (Bitmap?) -> Unit {

    override fun invoke(value: Bitmap?) {
        when (mode) {
            0 -> {  // arrowRight
                if (value != null) {
                    bitmapRef.element = value
                } else {
                    // If both the bitmap and the drawable are null, the reference is set to null.
                    bitmapRef.element = drawable?.let { RangeSeekBarView.Thumb.drawableToBitmap(it, seekBarView.context) }
                }
            }
            else -> {  // arrowLeft
                bitmapRef.element = value ?: drawable?.let { RangeSeekBarView.Thumb.drawableToBitmap(it, seekBarView.context) }
            }
        }
    }
}
