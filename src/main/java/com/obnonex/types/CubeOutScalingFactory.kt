/*
 * Supplies a new CubeOutScaling transformer per call without configuring the pager.
 */
package com.obnonex.types

import androidx.viewpager.widget.ViewPager
import com.obnonex.animations.CubeOutScaling

internal object CubeOutScalingFactory : (ViewPager) -> ViewPager.PageTransformer? {
    override fun invoke(pager: ViewPager) = CubeOutScaling()
}
