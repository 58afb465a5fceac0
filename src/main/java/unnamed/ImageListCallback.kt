/*
 * Receives results for ImageListActivity, with action choosing how the value is read: 0 takes a
 * regenerated image, 1 an error message, and other values post an ImageListRunnable to the UI
 * thread. For a regenerated image, the item at the adapter's selectedPosition gets the new image
 * and prompt and is marked updateImage. It is then written into the activity's imageList and
 * updatedImages, and its row is redrawn.
 */
package unnamed

import com.bribetra.video.database.models.dataClass.RegeneratedImageData
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.activity.ImageListActivity

class ImageListCallback(
    val activity: ImageListActivity,
    val action: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (this.action) {
            0 -> { // Regenerated image received: update the selected item
                val data = value as RegeneratedImageData?
                if (data != null) {
                    Utils.dismissProgressDialog()

                    val adapter = activity.imageListAdapter
                    val position = adapter.selectedPosition
                    // A negative position means no image is selected, so the result is dropped
                    // once the progress dialog has closed.
                    if (position >= 0) {
                        val item = adapter.images?.get(position)
                        item?.apply {
                            this.image = data.generatedImage
                            this.imagePrompt = data.prompt
                            this.updateImage = true
                        }
                        
                        val list = activity.imageList
                        // An empty imageList gets the item appended; otherwise the item replaces
                        // the entry at the same position it has in the adapter.
                        if ((list?.size)!! > 0) {
                            list?.set(position, item!!)
                        } else {
                            list?.add(item!!)
                        }

                        item?.let {
                            activity.updatedImages.add(it)
                        }

                        adapter.notifyItemChanged(position)
                    }
                }
            }
            1 -> {
                val error = value as String?
                Utils.dismissProgressDialog()
                activity.showValidationDialog(error.toString(), true)
            }

            2 -> {
                activity.runOnUiThread(ImageListRunnable(activity, 2))
            }
            else -> {
                activity.runOnUiThread(ImageListRunnable(activity, 1))
            }
        }
    }
}
