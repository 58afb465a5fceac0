/*
 * BiConsumer that adds one element to a Guava immutable-collection builder, with the builder type
 * chosen by the kind given at construction: 0 is a list, 1 a set, 2 a range set, and any other
 * kind a sorted set.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.Range;

import java.util.function.BiConsumer;

public final class BuilderAdder
        implements BiConsumer
{

    public final int kind;

    public BuilderAdder(int n) {
        this.kind = n;
    }

    @Override
    public final void accept(Object builder, Object element) {
        switch (this.kind) {
            case 0: {
                ((ImmutableList.Builder)builder).add(element);
                return;
            }
            case 1: {
                ((ImmutableSet.Builder)builder).add(element);
                return;
            }
            // The range-set builder takes only Range values, so the element is cast as well; a
            // non-Range element throws ClassCastException here.
            case 2: {
                ((ImmutableRangeSet.Builder)builder).add((Range)element);
                return;
            }
        }
        ((ImmutableSortedSet.Builder)builder).add(element);
    }
}
