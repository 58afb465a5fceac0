/*
 * Runs one settings fetch step for a context and two strings. The kind chosen at construction
 * decides whether gatekeepers, app settings or on-device processing receives them.
 */
package unnamed;

import android.content.Context;

import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager;
import com.facebook.internal.FetchedAppGateKeepersManager;
import com.facebook.internal.FetchedAppSettingsManager;

public final class SettingsRunnable implements Runnable {
    public final int kind;
    public final Context context;
    public final String firstValue;
    /**
     * Always the third argument of the target call, after context and firstValue.
     */
    public final String secondValue;

    public SettingsRunnable(int kind, Context context, String str, String str2) {
        this.kind = kind;
        this.context = context;
        this.firstValue = str;
        this.secondValue = str2;
    }

    /**
     * Equivalent to the four-argument constructor with kind 0, so it always builds the gatekeeper
     * variant.
     */
    public SettingsRunnable(Context context, String str, String str2) {
        this.kind = 0;
        this.firstValue = str;
        this.context = context;
        this.secondValue = str2;
    }

    @Override
    public final void run() {
        // Kind 0 calls FetchedAppGateKeepersManager.b, 1 calls FetchedAppSettingsManager.b, and
        // any other value calls OnDeviceProcessingManager.b.
        switch (this.kind) {
            case 0:
                FetchedAppGateKeepersManager.b(this.context, this.firstValue, this.secondValue);
                return;
            case 1:
                FetchedAppSettingsManager.b(this.context, this.firstValue, this.secondValue);
                return;
            default:
                OnDeviceProcessingManager.b(this.context, this.firstValue, this.secondValue);
                return;
        }
    }
}
