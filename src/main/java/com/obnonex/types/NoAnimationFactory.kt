/*
 * Provides no transformer: invoke returns null for every pager and never touches it.
 */
package com.obnonex.types

import androidx.viewpager.widget.ViewPager

internal object NoAnimationFactory: (ViewPager) -> ViewPager.PageTransformer? {
    override fun invoke(pager: ViewPager): ViewPager.PageTransformer? = null
}
