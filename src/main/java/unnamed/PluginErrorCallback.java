/*
 * Error callback whose verdict for each event comes from a static AnrPlugin method when kind is 0
 * and from a static NdkPlugin method otherwise.
 */
package unnamed;

import com.bugsnag.android.AnrPlugin;
import com.bugsnag.android.Event;
import com.bugsnag.android.NdkPlugin;
import com.bugsnag.android.OnErrorCallback;

public final class PluginErrorCallback
        implements OnErrorCallback
{

    public final int kind;

    public PluginErrorCallback(int n) {
        this.kind = n;
    }

    @Override
    public final boolean onError(Event event) {
        switch (this.kind) {
            case 0: {
                return AnrPlugin.b(event);
            }
        }
        return NdkPlugin.a(event);
    }
}
