/*
 * Hands back a new RotateDown transformer each call; the pager goes unused.
 */
package com.obnonex.types

import androidx.viewpager.widget.ViewPager
import com.obnonex.animations.RotateDown

internal object RotateDownFactory : (ViewPager) -> ViewPager.PageTransformer? {
    override fun invoke(pager: ViewPager) = RotateDown()
}
