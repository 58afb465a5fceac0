package com.bribetra.video.view.activity

import com.bribetra.video.R
import com.bribetra.video.utils.Utils

/**
 * UI steps of the effect editor posted to its thread; kind 0: the effects could not be loaded.
 */
class ActivityDispatchRunnable(private val activity: EffectEditActivity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                Utils.hideLoader()
                if (!activity.isFinishing) {
                    activity.showValidationDialog(activity.getString(R.string.something_went_wrong), true)
                }
            }
        }
    }
}
