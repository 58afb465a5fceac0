/*
 * Returns a new Gate transformer on each call, leaving the given pager untouched.
 */
package com.obnonex.types

import androidx.viewpager.widget.ViewPager
import com.obnonex.animations.Gate

internal object GateFactory : (ViewPager) -> ViewPager.PageTransformer? {
    override fun invoke(pager: ViewPager) = Gate()
}
