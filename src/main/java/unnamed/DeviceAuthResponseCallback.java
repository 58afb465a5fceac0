/*
 * Receives a Graph API response for the device login dialog and forwards it, together with the
 * dialog, to one of two static dialog helpers.
 */
package unnamed;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.DeviceAuthDialog;

public final class DeviceAuthResponseCallback implements GraphRequest.Callback {
    public final int type;
    public final DeviceAuthDialog dialog;

    public DeviceAuthResponseCallback(DeviceAuthDialog deviceAuthDialog, int type) {
        this.type = type;
        this.dialog = deviceAuthDialog;
    }

    @Override
    public final void onCompleted(GraphResponse graphResponse) {
        // Type 0 calls helper n; every other type calls helper l.
        switch (this.type) {
            case 0:
                DeviceAuthDialog.n(this.dialog, graphResponse);
                return;
            default:
                DeviceAuthDialog.l(this.dialog, graphResponse);
                return;
        }
    }
}
