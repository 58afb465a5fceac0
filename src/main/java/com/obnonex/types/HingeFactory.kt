/*
 * Supplies a new Hinge transformer per call; nothing is read from the pager.
 */
package com.obnonex.types

import androidx.viewpager.widget.ViewPager
import com.obnonex.animations.Hinge

internal object HingeFactory : (ViewPager) -> ViewPager.PageTransformer? {
    override fun invoke(pager: ViewPager) = Hinge()
}
