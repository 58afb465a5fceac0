/*
 * Runs one of three edit-screen actions on an EditVideoActivity, chosen by kind, each using the
 * same text value. Kind 0 applies the text directly, and kind 1 treats the text as a video URI and
 * reloads the video view. Any other kind applies the text only while the stored video count is
 * below the free limit, and otherwise shows an upgrade dialog instead.
 */
package unnamed

import android.net.Uri
import com.bribetra.video.R
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.video.EditVideoActivity

class EditVideoRunnable(
    private val activity: EditVideoActivity,
    private val text: String,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (this.kind) {
            0 -> {
                this.activity.applyText(this.text)
            }
            1 -> {
                // Reloads the video from the given path and starts it if stopped
                this.activity.binding.videoImageView.videoView.setVideoURI(null)
                this.activity.binding.videoImageView.videoView.setVideoURI(Uri.parse(this.text))
                if (!this.activity.binding.videoImageView.videoView.isPlaying) {
                    this.activity.binding.videoImageView.videoView.start()
                }
            }
            else -> {
                // Both values come from shared preferences, with defaults 0 and 3; for example,
                // videoCount 3 against the default limit 3 gives 3 >= 3, so the dialog is shown
                // and the text is not applied.
                if (this.activity.videoAiPreferences.sharedPreferences.getInt("videoCount", 0) >= this.activity.videoAiPreferences.sharedPreferences.getInt("totalVideoCountForNonSubscribe", 3)) {
                    val activity = this.activity
                    // The message is formatted with the limit turned into a string, and the
                    // dialog's action is handled by EditVideoActionCallback with action 7.
                    Utils.showValidationDialog(
                        activity,
                        activity.getString(R.string.go_unlimited),
                        this.activity.getString(R.string.free_version_is_limited_to_3_videos_per_day, this.activity.videoAiPreferences.sharedPreferences.getInt("totalVideoCountForNonSubscribe", 3).toString()),
                        this.activity.getString(R.string.ok),
                        this.activity.getString(R.string.unlock),
                        this.activity.resources.getColor(R.color.sky_blue, null),
                        this.activity.resources.getColor(R.color.sky_blue, null),
                        null,
                        EditVideoActionCallback(
                            7,
                            this.activity
                        )
                    )
                } else {
                    this.activity.applyText(this.text)
                }
            }
        }
    }
}
