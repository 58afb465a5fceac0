/*
 * Hands out a new ZoomOut transformer per call without touching the pager.
 */
package com.obnonex.types

import androidx.viewpager.widget.ViewPager
import com.obnonex.animations.ZoomOut

internal object ZoomOutFactory : (ViewPager) -> ViewPager.PageTransformer? {
    override fun invoke(pager: ViewPager) = ZoomOut()
}
