package com.bribetra.video.view.activity

import androidx.lifecycle.lifecycleScope
import com.bribetra.video.database.models.entity.VideoImages
import com.bribetra.video.utils.BaseActivity
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.video.EditVideoActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Deferred work posted by EffectEditActivity and OnboardingActivity. Distinguished by [kind]:
 *  - kind 0 (EffectEditActivity): hide the overlay, show the progress dialog and save the effect video
 *  - other (OnboardingActivity): pause the player and check for an app update
 */
class DeferredActivityTask(
    private val activity: BaseActivity, private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // The cast follows the kind: kind 0 must only be posted by an EffectEditActivity,
                // or this throws ClassCastException.
                val activity = activity as EffectEditActivity
                Utils.hide(activity.binding.videoViewOverlay)
                Utils.showProgressDialog(activity)
                // Takes the value of whichever entry the map yields first, and is null when the
                // map is empty.
                val useAIOverlapsList = EditVideoActivity.useAiOverlapsMap.entries.firstOrNull()?.value
                // Scenes grouped by their story prompt, in adapter order
                val effectVideoList = activity.animSeekbarAdapter.itemList.groupBy { (it as VideoImages).storyPrompt }
                // The save runs on the IO dispatcher in a scope not tied to the activity, so it
                // keeps running after the activity finishes.
                CoroutineScope(Dispatchers.IO).launch {
                    downloadEffectVideoClickToSave(effectVideoList, activity, ArrayList(), useAIOverlapsList)
                }
            }

            else -> {
                val activity = activity as OnboardingActivity
                activity.player.pause()
                // The update check is tied to the activity's lifecycle and is cancelled when the
                // activity is destroyed.
                activity.lifecycleScope.launch {
                    checkForAppUpdate(activity)
                }
            }
        }
    }
}
