/*
 * A Guava Supplier that holds only a SimpleBasePlayer.State. On each get, it returns the result of
 * one of nine static SimpleBasePlayer methods, chosen by kind.
 */
package unnamed;

import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.common.base.Supplier;

public final class PlayerStateSupplier implements Supplier {
    public final int kind;
    public final SimpleBasePlayer.State state;

    @Override
    public Object get() {
        // Kinds 0 to 7 have their own cases. Every other value, for example 8 or -1, falls through
        // to z.
        switch (this.kind) {
            case 0:
                return SimpleBasePlayer.M(this.state);
            case 1:
                return SimpleBasePlayer.c(this.state);
            case 2:
                return SimpleBasePlayer.i0(this.state);
            case 3:
                return SimpleBasePlayer.i(this.state);
            case 4:
                return SimpleBasePlayer.t(this.state);
            case 5:
                return SimpleBasePlayer.L(this.state);
            case 6:
                return SimpleBasePlayer.X(this.state);
            case 7:
                return SimpleBasePlayer.x(this.state);
            default:
                return SimpleBasePlayer.z(this.state);
        }
    }

    public PlayerStateSupplier(SimpleBasePlayer.State state, int i) {
        this.kind = i;
        this.state = state;
    }
}
