/*
 * Yields a new VerticalShut transformer on each call, never reading the pager.
 */
package com.obnonex.types

import androidx.viewpager.widget.ViewPager
import com.obnonex.animations.VerticalShut

internal object VerticalShutFactory: (ViewPager) -> ViewPager.PageTransformer? {
    override fun invoke(pager: ViewPager) = VerticalShut()
}
