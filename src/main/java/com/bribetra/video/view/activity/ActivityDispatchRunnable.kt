package com.bribetra.video.view.activity

import com.bribetra.video.R
import com.bribetra.video.utils.BaseActivity
import com.bribetra.video.utils.Utils

/**
 * UI work posted by the effect editor (kind 0, its only kind): the effect list could not be
 * loaded, so the loader goes and the user is told.
 */
class ActivityDispatchRunnable(private val activity: BaseActivity, private val kind: Int) : Runnable {
    override fun run() {
        Utils.hideLoader()
        activity.showValidationDialog(activity.getString(R.string.something_went_wrong), true)
    }
}
