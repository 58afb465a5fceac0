/*
 * Supplies a new ZoomFade transformer per call; the pager parameter goes unused.
 */
package com.obnonex.types

import androidx.viewpager.widget.ViewPager
import com.obnonex.animations.ZoomFade

internal object ZoomFadeFactory: (ViewPager) -> ViewPager.PageTransformer? {
    override fun invoke(pager: ViewPager) = ZoomFade()
}
