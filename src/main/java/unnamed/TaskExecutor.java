/*
 * Executor whose behaviour depends on the type given at construction. Type 0 runs the task
 * synchronously on the calling thread, type 1 hands it to ArchTaskExecutor's disk IO executor, and
 * any other value returns without running the task.
 */
package unnamed;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class TaskExecutor implements Executor {
    public final int type;

    public TaskExecutor(int type) {
        this.type = type;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.type) {
            case 0:
                runnable.run();
                return;
            case 1:
                ArchTaskExecutor.getInstance().executeOnDiskIO(runnable);
                return;
            default:
                return;
        }
    }

    private final void ignore(Runnable runnable) {
    }
}
