/*
 * Runs one of five callbacks for SelectVoiceNewActivity, chosen by mode. They report an error to
 * Bugsnag and show it, return the selected voice as the activity result, run
 * SelectVoiceRefreshRunnable on the UI thread, or submit paged voice lists with or without
 * clearing the selection. Mode 1 relies on voiceListPagingAdapter.selectedPosition, which mode 3
 * resets to -1 for each new list.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import androidx.paging.PagingData
import com.bugsnag.android.Bugsnag
import com.bribetra.video.database.models.responseModels.VoiceListData
import com.bribetra.video.view.activity.SelectVoiceNewActivity

/**
 * Callbacks used by [SelectVoiceNewActivity]; [mode] selects which one runs.
 */
class VoiceSelectCallback(val activity: SelectVoiceNewActivity, val mode: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {

        when (mode) {
            0 -> {
                val m = p1 as String
                // When the isLogin preference is true, the report is prefixed with the stored
                // user_email and " -- "; otherwise it carries the message alone, and the dialog is
                // shown in both cases with false.
                if (activity.videoAiPreferences.sharedPreferences.getBoolean("isLogin", false)) {
                    Bugsnag.notify(
                        java.lang.RuntimeException(
                            StringUtils.concatThree(
                                activity.videoAiPreferences.sharedPreferences.getString(
                                    "user_email",
                                    ""
                                ),
                                " -- ",
                                m.toString()
                            )
                        )
                    )
                } else {
                    Bugsnag.notify(java.lang.RuntimeException(m.toString()))
                }

                activity.showValidationDialog(m.toString(), false)
            }

            1 -> {
                val position = activity.voiceListPagingAdapter.selectedPosition
                if (position != -1) {
                    // A selected position at or past itemCount yields null, for example position 3
                    // in a list of 3 items, and then no result is set and the screen stays open.
                    val voiceData: VoiceListData? = if (activity.voiceListPagingAdapter.itemCount == -1) {
                        null
                    } else if (activity.voiceListPagingAdapter.itemCount <= position) {
                        null
                    } else {
                        // peek can return null for a placeholder that has not loaded yet.
                        activity.voiceListPagingAdapter.peek(position)
                    }
                    if (voiceData != null) {
                        // The voice is stored in preferences before the result is sent, and the
                        // result carries VoiceId, VoiceName, audioURL, stability and
                        // similarity_boost.
                        activity.videoAiPreferences.saveVoiceData(voiceData)

                        activity.setResult(
                            Activity.RESULT_OK,
                            Intent().putExtra("VoiceId", voiceData.voice_id)
                                .putExtra("VoiceName", voiceData.name)
                                .putExtra("audioURL", voiceData.sample_audio_url)
                                .putExtra("stability", voiceData.stability)
                                .putExtra("similarity_boost", voiceData.similarity_boost)
                        )
                        activity.finish()
                    }
                }
            }

            2 -> {
                // ActivityResultHandler2 passes this mode as the second subscription callback, so
                // the refresh runs on the UI thread.
                activity.runOnUiThread(SelectVoiceRefreshRunnable(activity, 0))
            }

            3 -> {
                val list = p1 as PagingData<VoiceListData>?
                activity.voiceListPagingAdapter.selectedPosition = -1
                if (list != null) {
                    activity.voiceListPagingAdapter.submitData(activity.lifecycle, list)
                }
                // The redraw runs even for a null list, so the cleared highlight shows at once.
                activity.voiceListPagingAdapter.notifyDataSetChanged()
            }

            else -> {
                val list = p1 as PagingData<VoiceListData>?
                if (list != null) {
                    activity.voiceListPagingAdapter.submitData(activity.lifecycle, list)
                }
            }
        }


    }

}
