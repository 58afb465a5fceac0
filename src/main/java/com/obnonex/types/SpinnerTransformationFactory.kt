/*
 * Acts as a pager-to-transformer function giving a new SpinnerTransformation on every call.
 */
package com.obnonex.types

import androidx.viewpager.widget.ViewPager
import com.obnonex.animations.SpinnerTransformation

internal object SpinnerTransformationFactory : (ViewPager) -> ViewPager.PageTransformer? {
    override fun invoke(pager: ViewPager) = SpinnerTransformation()
}
