/*
 * Implements a Guava Predicate over untyped input, and apply casts the input to the type its kind
 * expects.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.common.base.Predicate;
import com.google.common.reflect.ClassPath;

import java.util.Map;

// Guava Predicate whose test is selected by kind.
public final class FilterPredicate implements Predicate {

    public final int kind;

    public FilterPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean apply(Object input) {
        // Kind 0 keeps top-level ClassInfo entries, 1 map entries with a non-null key, and 2 any
        // non-null input. Any kind below 0 or above 3 tests for interfaces. A null input makes
        // kinds 0, 1 and the default throw NullPointerException.
        switch (kind) {
            case 0:
                return ((ClassPath.ClassInfo) input).isTopLevel();
            case 1:
                return ((Map.Entry) input).getKey() != null;
            case 2:
                return input != null;
            case 3:
                return HttpDataSource.a((String) input);
            default:
                return ((Class) input).isInterface();
        }
    }
}
