/*
 * Yields a new FidgetSpinner transformer on every invocation, with no pager setup.
 */
package com.obnonex.types

import androidx.viewpager.widget.ViewPager
import com.obnonex.animations.FidgetSpinner

internal object FidgetSpinnerFactory: (ViewPager) -> ViewPager.PageTransformer?{
    override fun invoke(pager: ViewPager) = FidgetSpinner()
}
