/*
 * Wraps a WorkManager system-alarm DelayMetCommandHandler as a Runnable, so one of two handler
 * steps can be posted to a thread or executor.
 */
package unnamed;

import androidx.work.impl.background.systemalarm.DelayMetCommandHandler;

public final class DelayMetCommandRunner implements Runnable {
    public final int type;
    public final DelayMetCommandHandler handler;

    public DelayMetCommandRunner(DelayMetCommandHandler delayMetCommandHandler, int type) {
        this.type = type;
        this.handler = delayMetCommandHandler;
    }

    @Override
    public final void run() {
        // Type 0 runs helper b; every other type runs helper c, each given the stored handler.
        switch (this.type) {
            case 0:
                DelayMetCommandHandler.b(this.handler);
                return;
            default:
                DelayMetCommandHandler.c(this.handler);
                return;
        }
    }
}
