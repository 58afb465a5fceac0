/*
 * Animation listener that makes the given LinearLayout VISIBLE only after its animation ends; the
 * start and repeat callbacks are left empty on purpose.
 */
package com.bribetra.video.utils

import android.view.animation.Animation
import android.widget.LinearLayout
import com.bribetra.video.utils.Utils.show

class ShowBottomButtonsListener(private val view: LinearLayout) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        view.show()
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
