/*
 * Runnable that links a SettableFuture to a source ListenableFuture. Kind 0 hands both to a static
 * Util helper. Any other kind cancels the source once the settable future has been cancelled.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

public final class FutureCompletionTask implements Runnable {

    public final int kind;
    public final SettableFuture settableFuture;
    public final ListenableFuture sourceFuture;

    public FutureCompletionTask(SettableFuture settableFuture, ListenableFuture listenableFuture, int kind) {
        this.kind = kind;
        this.settableFuture = settableFuture;
        this.sourceFuture = listenableFuture;
    }


    @Override
    public final void run() {
        ListenableFuture listenableFuture = this.sourceFuture;
        SettableFuture settableFuture = this.settableFuture;
        switch (this.kind) {
            case 0:
                Util.a(settableFuture, listenableFuture);
                return;
            default:
                int ignored = androidx.media3.common.util.Util.a;
                // Propagate cancellation to the source future
                if (settableFuture.isCancelled()) {
                    // Passing false lets the source finish work already running rather than
                    // interrupting its thread. If the settable future is not cancelled, the task
                    // does nothing.
                    listenableFuture.cancel(false);
                    return;
                }
                return;
        }
    }
}
