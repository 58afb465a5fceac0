/*
 * A Runnable that holds a time and a name. When run, it passes both to one of two static
 * ActivityLifecycleTracker methods, chosen by the kind code fixed at construction.
 */
package unnamed;

import com.facebook.appevents.internal.ActivityLifecycleTracker;

public final class ActivityLifecycleTask implements Runnable {
    public final int kind;
    public final String name;
    public final long time;

    @Override
    public final void run() {
        // Kind 0 calls e. Every other value, including negative ones, calls b.
        switch (this.kind) {
            case 0:
                ActivityLifecycleTracker.e(this.time, this.name);
                return;
            default:
                ActivityLifecycleTracker.b(this.time, this.name);
                return;
        }
    }

    public ActivityLifecycleTask(int i, String str, long j) {
        this.kind = i;
        this.time = j;
        this.name = str;
    }
}
