/*
 * Returns a new FanTransformation transformer per call; its pager parameter is unused.
 */
package com.obnonex.types

import androidx.viewpager.widget.ViewPager
import com.obnonex.animations.FanTransformation

internal object FanTransformationFactory : (ViewPager) -> ViewPager.PageTransformer? {
    override fun invoke(pager: ViewPager) = FanTransformation()
}
