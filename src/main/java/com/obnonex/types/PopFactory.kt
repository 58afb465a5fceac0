/*
 * Creates a new Pop transformer per call, ignoring the pager argument.
 */
package com.obnonex.types

import androidx.viewpager.widget.ViewPager
import com.obnonex.animations.Pop

internal object PopFactory : (ViewPager) -> ViewPager.PageTransformer? {
    override fun invoke(pager: ViewPager) = Pop()
}
