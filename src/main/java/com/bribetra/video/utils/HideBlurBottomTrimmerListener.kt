/*
 * Animation listener that, once the animation ends, sets the given RelativeLayout to INVISIBLE so
 * it stays hidden but keeps its layout space; start and repeat do nothing.
 */
package com.bribetra.video.utils

import android.view.animation.Animation
import android.widget.RelativeLayout
import com.bribetra.video.utils.Utils.makeInvisible

class HideBlurBottomTrimmerListener(private val view: RelativeLayout) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        view.makeInvisible()
        view.makeInvisible()
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
