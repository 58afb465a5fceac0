/*
 * Creates a new FlipVertical transformer per call; the pager is passed in but ignored.
 */
package com.obnonex.types

import androidx.viewpager.widget.ViewPager
import com.obnonex.animations.FlipVertical

internal object FlipVerticalFactory : (ViewPager) -> ViewPager.PageTransformer? {
    override fun invoke(pager: ViewPager) = FlipVertical()
}
