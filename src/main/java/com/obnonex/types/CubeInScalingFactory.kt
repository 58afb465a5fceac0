/*
 * Builds a new CubeInScaling transformer per call, applying no setup to the pager.
 */
package com.obnonex.types

import androidx.viewpager.widget.ViewPager
import com.obnonex.animations.CubeInScaling

internal object CubeInScalingFactory : (ViewPager) -> ViewPager.PageTransformer? {
    override fun invoke(pager: ViewPager) = CubeInScaling()
}
