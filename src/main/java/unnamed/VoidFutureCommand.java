/*
 * Async command that does no work and returns a future that has already completed, so anything
 * waiting on it can continue at once.
 */
package unnamed;

import androidx.media3.session.ConnectedControllersManager;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class VoidFutureCommand implements ConnectedControllersManager.AsyncCommand {
    @Override // androidx.media3.session.ConnectedControllersManager.AsyncCommand
    public final ListenableFuture run() {
        // The future has already succeeded with a null value, so callers never wait and never get
        // an exception from it.
        return Futures.immediateVoidFuture();
    }
}
