/*
 * ToIntFunction that passes each object to ImmutableMultiset.a (selector 0) or
 * ImmutableSortedMultiset.d (any other selector) and returns the int that helper gives.
 */
package unnamed;

import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.ImmutableSortedMultiset;

import java.util.function.ToIntFunction;

public final class MultisetSizeFunction implements ToIntFunction {
    public final int switchingField;

    public MultisetSizeFunction(int i) {
        this.switchingField = i;
    }

    @Override // java.util.function.ToIntFunction
    public final int applyAsInt(Object obj) {
        // The selector is fixed at construction, so one instance uses the same helper for every
        // call.
        switch (this.switchingField) {
            case 0:
                return ImmutableMultiset.a(obj);
            default:
                return ImmutableSortedMultiset.d(obj);
        }
    }
}
