/*
 * Handles a scene id passed as a string to EditVideoActivity. It checks or sets up billing, stops
 * dotsRunnable, and then either resets playback and loads that scene's video or stores the id in
 * pendingValue until a video is loaded. In both cases it selects the scene and observes
 * sceneLiveData.
 */
package com.bribetra.video.view.video

import androidx.lifecycle.Observer
import com.bribetra.video.utils.Utils.makeInvisible
import com.bribetra.video.utils.Utils.show
import com.bribetra.video.view.videoTrimmer.utils.SubscriptionManager
import unnamed.EditVideoActivityCallback

class EditVideoCallback(
    private val activity: EditVideoActivity
) : (String) -> Unit {

    /**
     * One lazily built Observer is reused by every invoke; LiveData ignores a second observe with
     * the same observer and owner, so repeat calls add no duplicate callbacks.
     */
    private val sceneObserver by lazy {
        Observer(
            EditVideoActivityCallback(
                activity
            )
        )
    }

    override fun invoke(value: String) {

        // The ?: branch runs whenever the left side yields null, including when no manager exists
        // yet; it then only starts billing setup, with an empty callback.
        activity.subscriptionManager?.checkSubscriptionStatus({ billingResult, purchases ->
            activity.isSubScribed(billingResult, purchases)
        }, null)
            ?: run {
                activity.subscriptionManager = SubscriptionManager(activity, activity)
                activity.subscriptionManager?.startBillingSetup({ billingResult, subscriptionProductDetailsList, ->

                })
            }
        activity.handler?.removeCallbacks(activity.dotsRunnable)

        if (activity.isVideoLoaded) {
            activity.selectedIndex = -1
            activity.playbackPosition = 0
            activity.resetState()
            activity.binding.toolbarBinding.root.makeInvisible()
            activity.binding.videoTrimmerView.show()
            activity.playbackController.setPosition(activity.viewModel.startPosition)
            // toInt throws NumberFormatException unless value is a decimal integer, which happens
            // before loadVideo runs.
            activity.sceneId = value.toInt()
            activity.loadVideo(value.toInt())
        } else {
            // Not loaded yet: remember the value for later
            activity.sceneId = value.toInt()
            activity.pendingValue = value
        }

        activity.viewModel.selectScene(activity.sceneId)
        activity.viewModel.sceneLiveData.observe(
            activity,
            sceneObserver
        )
    }
}
