/*
 * Builds a new TabletSlide transformer per call, applying nothing to the pager.
 */
package com.obnonex.types

import androidx.viewpager.widget.ViewPager
import com.obnonex.animations.TabletSlide

internal object TabletSlideFactory : (ViewPager) -> ViewPager.PageTransformer? {
    override fun invoke(pager: ViewPager) = TabletSlide()
}
