/*
 * Supplies a new ClockSpin transformer each time it is invoked; the pager is unused.
 */
package com.obnonex.types

import androidx.viewpager.widget.ViewPager
import com.obnonex.animations.ClockSpin

internal object ClockSpinFactory : (ViewPager) -> ViewPager.PageTransformer? {
    override fun invoke(pager: ViewPager) = ClockSpin()
}
