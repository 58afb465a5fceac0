/*
 * Runnable that calls one of two static DashMediaSource methods on the stored source: selector 0
 * calls b, and every other value calls a.
 */
package unnamed;

import com.google.android.exoplayer2.source.dash.DashMediaSource;

public final class DashSourceRunnable implements Runnable {
    public final DashMediaSource source;
    public final int switchingField;

    public DashSourceRunnable(DashMediaSource dashMediaSource, int i) {
        this.switchingField = i;
        this.source = dashMediaSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The selector is fixed, so an instance posted several times repeats the same call each
        // time.
        switch (this.switchingField) {
            case 0:
                DashMediaSource.b(this.source);
                return;
            default:
                DashMediaSource.a(this.source);
                return;
        }
    }
}
