/*
 * Builds a new FlipHorizontal transformer per call and does nothing with the pager.
 */
package com.obnonex.types

import androidx.viewpager.widget.ViewPager
import com.obnonex.animations.FlipHorizontal

internal object FlipHorizontalFactory : (ViewPager) -> ViewPager.PageTransformer? {
    override fun invoke(pager: ViewPager) = FlipHorizontal()
}
