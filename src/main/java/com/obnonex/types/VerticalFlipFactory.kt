/*
 * Returns a new VerticalFlip transformer per call and leaves the pager as given.
 */
package com.obnonex.types

import androidx.viewpager.widget.ViewPager
import com.obnonex.animations.VerticalFlip

internal object VerticalFlipFactory : (ViewPager) -> ViewPager.PageTransformer? {
    override fun invoke(pager: ViewPager) = VerticalFlip()
}
