/*
 * Hands out a new FadeOut transformer per call, ignoring the pager argument.
 */
package com.obnonex.types

import androidx.viewpager.widget.ViewPager
import com.obnonex.animations.FadeOut

internal object FadeOutFactory : (ViewPager) -> ViewPager.PageTransformer? {
    override fun invoke(pager: ViewPager) = FadeOut()
}
