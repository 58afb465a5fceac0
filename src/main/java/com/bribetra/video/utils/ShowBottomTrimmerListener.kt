/*
 * Animation listener that makes the given RelativeLayout VISIBLE only once its animation has
 * ended; the start and repeat callbacks do nothing at all.
 */
package com.bribetra.video.utils

import android.view.animation.Animation
import android.widget.RelativeLayout
import com.bribetra.video.utils.Utils.show

class ShowBottomTrimmerListener(private val view: RelativeLayout) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        view.show()
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
