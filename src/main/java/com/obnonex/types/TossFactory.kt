/*
 * Creates a new Toss transformer on each invocation; the pager argument is unused.
 */
package com.obnonex.types

import androidx.viewpager.widget.ViewPager
import com.obnonex.animations.Toss

internal object TossFactory : (ViewPager) -> ViewPager.PageTransformer? {
    override fun invoke(pager: ViewPager) = Toss()
}
