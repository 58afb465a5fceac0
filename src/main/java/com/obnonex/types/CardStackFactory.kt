/*
 * Returns a new CardStack transformer per invocation without reading or changing the pager.
 */
package com.obnonex.types

import androidx.viewpager.widget.ViewPager
import com.obnonex.animations.CardStack

internal object CardStackFactory : (ViewPager) -> ViewPager.PageTransformer? {
    override fun invoke(pager: ViewPager) = CardStack()
}
