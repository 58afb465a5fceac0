/*
 * Network-type listener that forwards each reported network type, with the stored source, to a
 * static helper on one of two bandwidth meter classes chosen by kind.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.experimental.ExperimentalBandwidthMeter;
import com.google.android.exoplayer2.util.NetworkTypeObserver;

public final class NetworkTypeListener implements NetworkTypeObserver.Listener {

    public final int kind;
    public final Object source;

    public NetworkTypeListener(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }


    @Override
    public final void onNetworkTypeChanged(int networkType) {
        switch (this.kind) {
            case 0:
                // Kind 0 expects a DefaultBandwidthMeter source and any other kind an
                // ExperimentalBandwidthMeter. The source is cast on every call, so a mismatch
                // throws ClassCastException at the first network change.
                DefaultBandwidthMeter.a((DefaultBandwidthMeter) this.source, networkType);
                return;
            default:
                ExperimentalBandwidthMeter.a((ExperimentalBandwidthMeter) this.source, networkType);
                return;
        }
    }
}
