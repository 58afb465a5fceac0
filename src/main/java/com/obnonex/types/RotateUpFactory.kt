/*
 * Produces a new RotateUp transformer per invocation without changing the pager.
 */
package com.obnonex.types

import androidx.viewpager.widget.ViewPager
import com.obnonex.animations.RotateUp

internal object RotateUpFactory: (ViewPager) -> ViewPager.PageTransformer? {
    override fun invoke(pager: ViewPager) = RotateUp()
}
