/*
 * Acts as a pager-to-transformer function returning a new DepthTransformation instance per
 * invocation.
 */
package com.obnonex.types

import androidx.viewpager.widget.ViewPager
import com.obnonex.animations.DepthTransformation

internal object DepthTransformationFactory : (ViewPager) -> ViewPager.PageTransformer? {
    override fun invoke(pager: ViewPager) = DepthTransformation()
}
