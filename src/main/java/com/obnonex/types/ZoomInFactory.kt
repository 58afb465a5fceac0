/*
 * Produces a new ZoomIn transformer on every call, ignoring the given pager.
 */
package com.obnonex.types

import androidx.viewpager.widget.ViewPager
import com.obnonex.animations.ZoomIn

internal object ZoomInFactory : (ViewPager) -> ViewPager.PageTransformer? {
    override fun invoke(pager: ViewPager) = ZoomIn()
}
