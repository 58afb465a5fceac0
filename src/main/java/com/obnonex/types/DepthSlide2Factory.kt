package com.obnonex.types

import androidx.viewpager.widget.ViewPager
import com.obnonex.animations.DepthSlide2

internal object DepthSlide2Factory : (ViewPager) -> ViewPager.PageTransformer? {
    /**
     * Unlike most factories, this one also changes the pager's layout settings, and later
     * factories do not undo them.
     */
    override fun invoke(pager: ViewPager) = DepthSlide2().also {
        pager.clipChildren = false // Don't clip the pages to the pager's bounds
        pager.clipToPadding = false // Let pages draw into the pager's padding
        // Keeps three pages attached on each side so the neighbours stay drawn in the padding.
        pager.offscreenPageLimit = 3
        // Side padding leaves room for the neighbouring pages.
        pager.setPadding(55, 0, 55, 0)
    }
}
