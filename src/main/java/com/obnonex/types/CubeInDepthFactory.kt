/*
 * Hands back a new CubeInDepth transformer per call, leaving the pager as given.
 */
package com.obnonex.types

import androidx.viewpager.widget.ViewPager
import com.obnonex.animations.CubeInDepth

internal object CubeInDepthFactory : (ViewPager) -> ViewPager.PageTransformer? {
    override fun invoke(pager: ViewPager) = CubeInDepth()
}
