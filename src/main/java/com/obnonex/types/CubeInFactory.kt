/*
 * Produces a new CubeIn transformer on every call and ignores its pager argument.
 */
package com.obnonex.types

import androidx.viewpager.widget.ViewPager
import com.obnonex.animations.CubeIn

internal object CubeInFactory : (ViewPager) -> ViewPager.PageTransformer? {
    override fun invoke(pager: ViewPager) = CubeIn()
}
