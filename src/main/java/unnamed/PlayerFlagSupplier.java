/*
 * A Guava Supplier that computes a value from a SimpleBasePlayer.State and a boolean flag. It
 * calls SimpleBasePlayer's O, A or e for kinds 0 to 2, and G for any other kind.
 */
package unnamed;

import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.common.base.Supplier;

public final class PlayerFlagSupplier implements Supplier {
    public final int kind;
    public final boolean flag;
    public final SimpleBasePlayer.State state;

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                return SimpleBasePlayer.O(this.state, this.flag);
            case 1:
                return SimpleBasePlayer.A(this.state, this.flag);
            case 2:
                return SimpleBasePlayer.e(this.state, this.flag);
            default:
                return SimpleBasePlayer.G(this.state, this.flag);
        }
    }

    /**
     * The state and flag are fixed at construction, and every call to get reuses them.
     */
    public PlayerFlagSupplier(SimpleBasePlayer.State state, boolean z, int i) {
        this.kind = i;
        this.state = state;
        this.flag = z;
    }
}
