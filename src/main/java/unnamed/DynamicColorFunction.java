/*
 * A java.util.function.Function whose behavior is fixed by the kind given at construction. Kinds 0
 * through 15 each map a DynamicScheme to the result of one static MaterialDynamicColors helper.
 * Every other kind instead treats the input as an ImmutableTable.Builder and returns the built
 * table.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.common.collect.ImmutableTable;

import java.util.function.Function;

public final class DynamicColorFunction implements Function {
    public final int kind;

    public DynamicColorFunction(int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.Function
    public final Object apply(Object input) {
        // The input must match the kind: kinds 0 to 15 cast it to DynamicScheme and any other kind
        // casts it to ImmutableTable.Builder. A mismatch throws ClassCastException rather than
        // returning null.
        switch (this.kind) {
            case 0:
                return MaterialDynamicColors.C1((DynamicScheme) input);
            case 1:
                return MaterialDynamicColors.R((DynamicScheme) input);
            case 2:
                return MaterialDynamicColors.t0((DynamicScheme) input);
            case 3:
                return MaterialDynamicColors.v0((DynamicScheme) input);
            case 4:
                return MaterialDynamicColors.L((DynamicScheme) input);
            case 5:
                return MaterialDynamicColors.Y1((DynamicScheme) input);
            case 6:
                return MaterialDynamicColors.P((DynamicScheme) input);
            case 7:
                return MaterialDynamicColors.d((DynamicScheme) input);
            case 8:
                return MaterialDynamicColors.K((DynamicScheme) input);
            case 9:
                return MaterialDynamicColors.S0((DynamicScheme) input);
            case 10:
                return MaterialDynamicColors.X0((DynamicScheme) input);
            case 11:
                return MaterialDynamicColors.p0((DynamicScheme) input);
            case 12:
                return MaterialDynamicColors.h0((DynamicScheme) input);
            case 13:
                return MaterialDynamicColors.W1((DynamicScheme) input);
            case 14:
                return MaterialDynamicColors.P1((DynamicScheme) input);
            case 15:
                return MaterialDynamicColors.h1((DynamicScheme) input);
            default:
                // Reached for kind 16 and equally for any negative or larger kind. For example,
                // kind 16 and kind -1 both land here and call build on the input.
                return ((ImmutableTable.Builder) input).build();
        }
    }
}
