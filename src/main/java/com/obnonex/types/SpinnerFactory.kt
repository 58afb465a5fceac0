/*
 * Returns a new Spinner transformer each time it is called; the pager is ignored.
 */
package com.obnonex.types

import androidx.viewpager.widget.ViewPager
import com.obnonex.animations.Spinner

internal object SpinnerFactory : (ViewPager) -> ViewPager.PageTransformer? {
    override fun invoke(pager: ViewPager) = Spinner()
}
