/*
 * Returns a new DepthSlide transformer each call and leaves pager settings as they are.
 */
package com.obnonex.types

import androidx.viewpager.widget.ViewPager
import com.obnonex.animations.DepthSlide

internal object DepthSlideFactory : (ViewPager) -> ViewPager.PageTransformer? {
    override fun invoke(pager: ViewPager) = DepthSlide()
}
