/*
 * Acts as a pager-to-transformer function that returns a new BackgroundToForeground on every call.
 */
package com.obnonex.types

import androidx.viewpager.widget.ViewPager
import com.obnonex.animations.BackgroundToForeground

internal object BackgroundToForegroundFactory : (ViewPager) -> ViewPager.PageTransformer? {
    override fun invoke(pager: ViewPager) = BackgroundToForeground()
}
