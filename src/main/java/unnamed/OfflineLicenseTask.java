/*
 * A Runnable that passes a DrmSession, an OfflineLicenseHelper and a SettableFuture to one of
 * three static OfflineLicenseHelper methods, chosen by kind. The four-argument constructor lets
 * the caller choose the kind, while the three-argument constructor always uses kind 2.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.OfflineLicenseHelper;
import com.google.common.util.concurrent.SettableFuture;

public final class OfflineLicenseTask implements Runnable {
    public final int kind;
    public final OfflineLicenseHelper helper;
    public final DrmSession session;
    public final SettableFuture future;

    public OfflineLicenseTask(OfflineLicenseHelper offlineLicenseHelper, SettableFuture settableFuture, DrmSession drmSession, int i) {
        this.kind = i;
        this.helper = offlineLicenseHelper;
        this.session = drmSession;
        this.future = settableFuture;
    }

    @Override
    public final void run() {
        // Kind 0 calls a and kind 1 calls c. Every other value calls b, including the 2 set by the
        // second constructor.
        switch (this.kind) {
            case 0:
                OfflineLicenseHelper.a(this.session, this.helper, this.future);
                return;
            case 1:
                OfflineLicenseHelper.c(this.session, this.helper, this.future);
                return;
            default:
                OfflineLicenseHelper.b(this.session, this.helper, this.future);
                return;
        }
    }

    /**
     * The argument order differs from the other constructor: the session comes first and the
     * future comes last.
     */
    public OfflineLicenseTask(DrmSession drmSession, OfflineLicenseHelper offlineLicenseHelper, SettableFuture settableFuture) {
        this.kind = 2;
        this.helper = offlineLicenseHelper;
        this.session = drmSession;
        this.future = settableFuture;
    }
}
