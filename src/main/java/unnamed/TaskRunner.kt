/*
 * Dispatches on kind to one of four UI tasks, with target, first and second cast to the types that
 * branch expects. Passing a wrong type for a kind throws ClassCastException when the task runs.
 * The branches act only on the screen objects they are handed and keep no state of their own.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.bugsnag.android.Bugsnag
import com.bribetra.video.R
import com.bribetra.video.databinding.VideoProcessingViewBinding
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.activity.EffectEditActivity
import com.bribetra.video.view.activity.HomeScreenActivity
import com.bribetra.video.view.activity.ScriptEditorActivity
import com.bribetra.video.view.video.EditVideoActivity
import com.bribetra.video.viewModel.getImagePromptFromSentence
import com.example.example.EffectItems
import kotlinx.coroutines.launch

class TaskRunner(
    val target: Any?,
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Runnable {

    override fun run() {
        // The app's kinds: 7 (edit screen progress), 8 (effect editor), 13 (home) and 19 (script
        // editor). Any other value does nothing.
        when (kind) {
            7 -> {
                val binding = target as VideoProcessingViewBinding
                val text = first as String
                val activity = second as EditVideoActivity
                binding.animationView.cancelAnimation()
                val animationRes: Int
                // The text is matched against localized string resources, so it must come from
                // those same resources. Any text that matches none of them falls back to the
                // product release animation.
                if (text == activity.resources.getString(R.string.writing_a_story)) {
                    animationRes = R.raw.copywriting
                } else if (text == activity.resources.getString(R.string.progress_mes_image_genrent)) {
                    animationRes = R.raw.influencer
                } else if (text == activity.resources.getString(R.string.creating_a_voiceover)) {
                    animationRes = R.raw.mobilemarketing
                } else if (text == activity.resources.getString(R.string.finalizing)) {
                    // Note: final value for finalizing is the same as last else clause
                    animationRes = R.raw.productrelease
                } else {
                    // Default raw.productrelease
                    animationRes = R.raw.productrelease
                }

                // The new animation and text are set between cancelAnimation() and
                // playAnimation().
                binding.animationView.setAnimation(animationRes)
                binding.progressText.setText(text)
                binding.animationView.playAnimation()
            }
            8 -> {
                val effectName = target as String?
                val activity = first as EffectEditActivity
                val effectData = second as EffectItems
                // The name "none" skips applying an effect, but the adapter is still refreshed. A
                // null name is not equal to "none", so it still applies the preview.
                if (effectName != "none") {
                    activity.applyEffect(effectData.previewUrl.toString())
                }

                // The adapter's list is replaced with the activity's effect list, and
                // notifyDataSetChanged redraws every row.
                activity.animSeekbarAdapter.itemList = activity.effectList
                activity.animSeekbarAdapter.notifyDataSetChanged()
            }
            13 -> {
                val text = target as String
                val activity = second as HomeScreenActivity
                // Only non-empty text acts. The duration is reset to the 30 second option, in both
                // the label and the saved "selected_durations" preference, unless first already
                // equals that option.
                if (text.length > 0) {
                    val thirtySeconds = activity.getString(R.string._30_sec)
                    if ((first as String?) != thirtySeconds) {
                        activity.binding.txtDuration
                            .setText(activity.getString(R.string._30_sec))
                        activity.videoAiPreferences.putString(
                            "selected_durations", activity.getString(
                                R.string._30_sec
                            )
                        )
                    }
                }
            }
            19 -> {
                val text = target as String
                val activity = first as ScriptEditorActivity
                // The cast does not check the Pair element types, so wrong contents fail only
                // later, when they are read.
                val list = second as List<Pair<Int, String>>
                // The text is sent to Bugsnag before the progress dialog shows and the image
                // prompt request starts for the (scene index, sentence) pairs in list.
                Bugsnag.leaveBreadcrumb("Script Editor matched similarity and start generate image....text :- " + text)
                Utils.showProgressDialog(activity)
                val viewModel = activity.videoProcessingViewModel
                // The prompt request runs as a coroutine in the view model's scope, so run()
                // returns at once and the work ends with that scope. The list is copied into a
                // mutable list first, and videoMain must be non-null.
                viewModel.viewModelScope.launch {
                    getImagePromptFromSentence(list.toMutableList(), viewModel, activity.videoMain!!, activity.videoAiPreferences)
                }
            }
            else -> {}
        }
    }
}
