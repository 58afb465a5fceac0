/*
 * Maps any pager to a new AntiClockSpin transformer, ignoring the pager argument entirely.
 */
package com.obnonex.types

import androidx.viewpager.widget.ViewPager
import com.obnonex.animations.AntiClockSpin

internal object AntiClockSpinFactory : (ViewPager) -> ViewPager.PageTransformer? {
    override fun invoke(pager: ViewPager) = AntiClockSpin()
}
