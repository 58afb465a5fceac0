/*
 * Receives results from two launched activities, picked by kind, and shows the chosen photo on the
 * voice clone screen. Kind 0 reads a Uri from the result intent and stores its string in imageUri.
 * Any other kind reads the intent's "data" extra as a Bitmap and stores it in cameraImageBitmap. A
 * result other than RESULT_OK, or one without the expected data, leaves the image and fields
 * unchanged.
 */
package unnamed

import android.app.Activity
import android.graphics.Bitmap
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.bribetra.video.view.activity.VoiceClonePhotoSelectionActivity

class VoiceCloneActivityResultHandler(private val activity: VoiceClonePhotoSelectionActivity, val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let { data ->
                        data.data?.let { uri ->
                            activity.binding.imgVoicePhoto.setImageURI(uri)
                            activity.imageUri = uri.toString()
                        }
                    }
                }
            }
            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let { data ->
                        data.extras?.get("data")?.let {
                            activity.binding.imgVoicePhoto.setImageBitmap(it as Bitmap)
                            activity.cameraImageBitmap = it
                        }
                    }
                }
            }
        }
    }
}
