/*
 * Creates a new CubeOut transformer per call; the pager argument goes unused.
 */
package com.obnonex.types

import androidx.viewpager.widget.ViewPager
import com.obnonex.animations.CubeOut

internal object CubeOutFactory : (ViewPager) -> ViewPager.PageTransformer? {
    override fun invoke(pager: ViewPager) = CubeOut()
}
