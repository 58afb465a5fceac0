/*
 * Guava Supplier that, on each get, passes the stored bandwidth meter to a static
 * ExoPlayer.Builder helper and returns that result. Kind 0 picks s, and every other kind picks o.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.common.base.Supplier;

public final class BandwidthMeterSupplier implements Supplier {

    public final int kind;
    public final BandwidthMeter bandwidthMeter;

    public BandwidthMeterSupplier(BandwidthMeter bandwidthMeter, int kind) {
        this.kind = kind;
        this.bandwidthMeter = bandwidthMeter;
    }


    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return ExoPlayer.Builder.s(this.bandwidthMeter);
            default:
                return ExoPlayer.Builder.o(this.bandwidthMeter);
        }
    }
}
