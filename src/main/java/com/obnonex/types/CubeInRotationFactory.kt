/*
 * Yields a new CubeInRotation transformer per call; the pager parameter is never read.
 */
package com.obnonex.types

import androidx.viewpager.widget.ViewPager
import com.obnonex.animations.CubeInRotation

internal object CubeInRotationFactory : (ViewPager) -> ViewPager.PageTransformer? {
    override fun invoke(pager: ViewPager) = CubeInRotation()
}
