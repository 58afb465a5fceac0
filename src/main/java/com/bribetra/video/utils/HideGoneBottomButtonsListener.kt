/*
 * Animation listener that sets the given LinearLayout to GONE when its animation ends, so it stops
 * taking layout space; start and repeat events are ignored.
 */
package com.bribetra.video.utils

import android.view.animation.Animation
import android.widget.LinearLayout
import com.bribetra.video.utils.Utils.hide

class HideGoneBottomButtonsListener(private val view: LinearLayout) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        view.hide()
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
