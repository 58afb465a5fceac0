/*
 * A Guava Supplier that pairs a SimpleBasePlayer.State with one extra value and, on get, passes
 * both to a static SimpleBasePlayer method chosen by kind. The value is stored as Object and cast
 * in each branch to the type that method takes: a SurfaceView, MediaMetadata, SurfaceHolder, Size,
 * PlaybackParameters or TrackSelectionParameters.
 */
package unnamed;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.Size;
import com.google.common.base.Supplier;

public final class PlayerPropertySupplier implements Supplier {
    public final int kind;
    public final SimpleBasePlayer.State state;
    public final Object value;

    @Override
    public Object get() {
        // Kinds 0 to 4 have their own cases. Any other kind, such as 5, treats the value as
        // TrackSelectionParameters and calls h0.
        switch (this.kind) {
            case 0:
                return SimpleBasePlayer.V(this.state, (SurfaceView) this.value);
            case 1:
                return SimpleBasePlayer.c0(this.state, (MediaMetadata) this.value);
            case 2:
                return SimpleBasePlayer.B(this.state, (SurfaceHolder) this.value);
            case 3:
                return SimpleBasePlayer.H(this.state, (Size) this.value);
            case 4:
                return SimpleBasePlayer.f0(this.state, (PlaybackParameters) this.value);
            default:
                return SimpleBasePlayer.h0(this.state, (TrackSelectionParameters) this.value);
        }
    }

    /**
     * Nothing checks the value against the kind here, so a mismatch shows up only when get casts
     * it.
     */
    public PlayerPropertySupplier(SimpleBasePlayer.State state, Object obj, int i) {
        this.kind = i;
        this.state = state;
        this.value = obj;
    }
}
