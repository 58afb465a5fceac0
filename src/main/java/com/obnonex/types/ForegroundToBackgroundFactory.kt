/*
 * Works as a pager-to-transformer function that returns a new ForegroundToBackground every call.
 */
package com.obnonex.types

import androidx.viewpager.widget.ViewPager
import com.obnonex.animations.ForegroundToBackground

internal object ForegroundToBackgroundFactory : (ViewPager) -> ViewPager.PageTransformer? {
    override fun invoke(pager: ViewPager) = ForegroundToBackground()
}
