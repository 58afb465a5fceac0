/*
 * Produces a new FadePage transformer each time; pager properties stay unchanged here.
 */
package com.obnonex.types

import androidx.viewpager.widget.ViewPager
import com.obnonex.animations.FadePage

internal object FadePageFactory : (ViewPager) -> ViewPager.PageTransformer? {
    override fun invoke(pager: ViewPager) = FadePage()
}
