/*
 * Creates a new DepthZoomOut transformer on every call; the pager is not read.
 */
package com.obnonex.types

import androidx.viewpager.widget.ViewPager
import com.obnonex.animations.DepthZoomOut

internal object DepthZoomOutFactory : (ViewPager) -> ViewPager.PageTransformer? {
    override fun invoke(pager: ViewPager) = DepthZoomOut()
}
