/*
 * Serves as a pager-to-transformer function giving a new CubeOutRotation on each call.
 */
package com.obnonex.types

import androidx.viewpager.widget.ViewPager
import com.obnonex.animations.CubeOutRotation

internal object CubeOutRotationFactory : (ViewPager) -> ViewPager.PageTransformer? {
    override fun invoke(pager: ViewPager) = CubeOutRotation()
}
