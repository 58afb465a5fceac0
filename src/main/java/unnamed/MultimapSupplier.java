/*
 * Supplier that produces a collection from the stored source on each get. Kind 0 builds a list
 * multimap and kind 1 a set multimap from a MultimapBuilder. Any other kind passes the source as a
 * Comparator to a static ImmutableSortedMultiset method and returns its result.
 */
package unnamed;

import com.google.common.collect.ImmutableSortedMultiset;
import com.google.common.collect.MultimapBuilder;

import java.util.Comparator;
import java.util.function.Supplier;

public final class MultimapSupplier
        implements Supplier
{

    public final int kind;
    public final Object source;

    public MultimapSupplier(Object source, int n) {
        this.kind = n;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                return ((MultimapBuilder.ListMultimapBuilder)this.source).build();
            }
            case 1: {
                return ((MultimapBuilder.SetMultimapBuilder)this.source).build();
            }
        }
        return ImmutableSortedMultiset.b((Comparator)this.source);
    }
}
