/*
 * Adapts a java.util.function.Function to several colour and collection helpers, with a target
 * fixed at construction and a mode choosing the helper. Each apply call casts the target and the
 * incoming value to the types that mode expects.
 */
package unnamed

import com.google.android.material.color.utilities.DynamicColor
import com.google.android.material.color.utilities.DynamicScheme
import com.google.android.material.color.utilities.Hct
import com.google.android.material.color.utilities.TemperatureCache
import com.google.android.material.color.utilities.TonalPalette
import com.google.common.collect.ImmutableSortedMultiset
import com.google.common.collect.Multiset

import java.util.Comparator
import java.util.function.Function

class ColorFunction(private val target: Any?, private val mode: Int) : Function<Any?, Any?> {
    override fun apply(value: Any?): Any? {
        return when (mode) {
            // In mode 0 the target is a Kotlin function and the value is passed to it unchanged. A
            // target of any other type throws ClassCastException.
            0 -> (target as (Any?) -> Any?).invoke(value)
            1 -> DynamicColor.b(target as TonalPalette, value as DynamicScheme)
            2 -> DynamicColor.a(target as Hct, value as DynamicScheme)
            3 -> ImmutableSortedMultiset.f(target as Comparator<Any?>, value as Multiset<*>)
            else -> TemperatureCache.a(target as TemperatureCache, value as Hct)
        }
    }
}
