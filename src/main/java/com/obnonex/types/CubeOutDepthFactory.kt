/*
 * Returns a new CubeOutDepth transformer on every invocation, ignoring the pager it receives.
 */
package com.obnonex.types

import androidx.viewpager.widget.ViewPager
import com.obnonex.animations.CubeOutDepth

internal object CubeOutDepthFactory : (ViewPager) -> ViewPager.PageTransformer? {
    override fun invoke(pager: ViewPager) = CubeOutDepth()
}
