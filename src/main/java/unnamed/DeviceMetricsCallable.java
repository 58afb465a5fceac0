/*
 * A Callable that reads one device figure from a DeviceDataCollector, chosen by a kind code. Kind
 * 0 returns the usable space reported by the collector's e, as a Long. Every other kind returns
 * total memory, or null. Total memory comes from ActivityManager.MemoryInfo when an
 * ActivityManager is available; otherwise it comes from a reflective call whose failure yields
 * null.
 */
package unnamed;

import android.app.ActivityManager;

import com.bugsnag.android.ContextExtensionsKt;
import com.bugsnag.android.DeviceDataCollector;

import java.util.concurrent.Callable;

import kotlin.Result;
import kotlin.ResultKt;

public final class DeviceMetricsCallable implements Callable {
    public final int kind;
    public final DeviceDataCollector collector;

    @Override
    public final Object call() {
        Object invoke;
        switch (this.kind) {
            case 0:
                return Long.valueOf(this.collector.e.getUsableSpace());
            default:
                DeviceDataCollector deviceDataCollector = this.collector;
                // ContextExtensionsKt.a is given the collector's b. A null result skips straight
                // to the reflective fallback.
                ActivityManager activityManager = ContextExtensionsKt.a(deviceDataCollector.b);
                Long result = null;
                Long totalMemory = null;
                if (activityManager != null) {
                    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                    activityManager.getMemoryInfo(memoryInfo);
                    totalMemory = memoryInfo.totalMem;
                }
                // totalMemory stays null only when no ActivityManager was obtained, because the
                // assignment above autoboxes a primitive long.
                if (totalMemory != null) {
                    return totalMemory;
                }
                // Without an ActivityManager value, fall back to the hidden Process.getTotalMemory()
                try {
                    invoke = (Long) android.os.Process.class.getDeclaredMethod("getTotalMemory", new Class[0]).invoke(null, new Object[0]);
                } catch (Throwable throwable) {
                    invoke = ResultKt.a(throwable);
                }
                // Only a non-failure value is kept. When the reflective call threw, result stays
                // null and the callable returns null.
                if (!(invoke instanceof Result.Failure)) {
                    result = (Long) invoke;
                }
                return result;
        }
    }

    public DeviceMetricsCallable(DeviceDataCollector deviceDataCollector, int i) {
        this.kind = i;
        this.collector = deviceDataCollector;
    }
}
