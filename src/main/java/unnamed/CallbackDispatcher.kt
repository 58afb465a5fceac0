/*
 * Routes a single-argument callback to one of four actions chosen by kind, with first and second
 * supplying the objects each action needs and p1 cast to the type that action expects. Kind 0
 * posts edit-video work on the UI thread. Kind 2 reconciles a Firestore video count with local
 * preferences. Kind 1 tags the selected image with an effect code and posts a follow-up task, and
 * any other kind routes a library click through a subscription check. Pairing a kind with the
 * wrong argument types ends in a ClassCastException.
 */
package unnamed

import android.content.Context
import com.bribetra.video.database.models.dataClass.VideoListWithCount
import com.bribetra.video.utils.FireBaseUtils
import com.bribetra.video.view.activity.EffectEditActivity
import com.bribetra.video.view.activity.LibraryActivity
import com.bribetra.video.view.video.EditVideoActivity
import com.bribetra.video.view.videoTrimmer.utils.SubscriptionManager
import com.example.example.EffectItems
import com.google.firebase.firestore.DocumentSnapshot

class CallbackDispatcher(val first: Any?, val second: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val str = p1 as String
            val activity = first as EditVideoActivity
            val str2 = second as String
            // Nothing is posted once the activity is finishing, so no UI work is queued on a
            // closing screen.
            if (!activity.isFinishing) {
                activity.runOnUiThread(EditVideoRunnable(activity, str2, 0))
                Unit
            } else {
                Unit
            }
        }

        2 -> {
            val documentSnapshot = p1 as DocumentSnapshot
            val firebase = first as FireBaseUtils
            val context = second as Context
            if (documentSnapshot.exists()) {
                val data = documentSnapshot.data
                if (data != null) {
                    val fieldValue = data["videoCount"]
                    // A count below the limit read from preferences is incremented, saved remotely
                    // and stored locally; otherwise it is stored unchanged. Example: remote 2
                    // under a limit of 3 becomes 3 in both places, and remote 3 stays 3. A missing
                    // field turns into the text "null", so toInt throws.
                    if (fieldValue.toString().toInt() < firebase.preferences.getInt(3, "totalVideoCountForNonSubscribe")) {
                        val fieldData = fieldValue.toString().toInt()+1
                        firebase.saveVideoCount(context,fieldData)
                        firebase.preferences.putInt(fieldData, "videoCount")
                    } else {
                        firebase.preferences.putInt(fieldValue.toString().toInt(), "videoCount")
                    }
                }
            }
            Unit
        }
        1 -> {
            val obj = p1 as String
            val effectEditActivity = first as EffectEditActivity
            val effectItems = second as EffectItems


            // Keeps four characters of the lowercased last path segment with spaces turned into
            // underscores: ".../Zoom In.mp4" gives "zoom". A null or empty videoUrl gives "none".
            val processedUrl = if (!effectItems.videoUrl.isNullOrEmpty()) {
                effectItems.videoUrl?.substringAfterLast("/")?.replace(" ", "_")?.lowercase()?.take(4)
            } else {
                "none"
            }

            val selectedPosition = effectEditActivity.animSeekbarAdapter.selectedPosition
            // The list is rebuilt rather than edited in place, and only the item at the selected
            // position gets the new effect code, which the effect editor matches scenes by.
            effectEditActivity.videoImages = ArrayList(effectEditActivity.videoImages.mapIndexed { index, image ->
                if (index == selectedPosition) image.copy(imageEffect = processedUrl) else image
            })
            // Posted only after videoImages is replaced, so the task works against the list that
            // already carries the new code.
            effectEditActivity.runOnUiThread(TaskRunner(processedUrl, 8, effectEditActivity, effectItems))
        }
        else -> {
            val intValue = p1 as Int
            val libraryActivity = first as LibraryActivity
            val videoListWithCount = second as VideoListWithCount

            val subManager = libraryActivity.subscriptionManager

            // With a manager present, the click goes through checkSubscriptionStatus with two
            // handlers built from the same activity, int and list. Without one, a new manager is
            // stored on the activity and billing setup starts, and this click is not handled
            // further.
            if (subManager != null) {

                val lambda = LibraryVideoClickListener(libraryActivity, intValue, videoListWithCount)
                subManager.checkSubscriptionStatus(DeferredAction(libraryActivity,intValue,videoListWithCount,2), lambda)
            } else {
                libraryActivity.subscriptionManager = SubscriptionManager(libraryActivity, libraryActivity)
                libraryActivity.subscriptionManager?.startBillingSetup(ProviderFunction(6))
            }
            Unit
        }
    }
}
