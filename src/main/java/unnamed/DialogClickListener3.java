/*
 * Dialog button listener shared by the device login dialog and the login button; the stored
 * target's class must match the type.
 */
package unnamed;

import android.content.DialogInterface;

import com.facebook.login.DeviceAuthDialog;
import com.facebook.login.LoginManager;
import com.facebook.login.widget.LoginButton;

public final class DialogClickListener3 implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickListener3(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Type 0 casts target to DeviceAuthDialog and any other type to LoginManager, so a
        // mismatched pair throws ClassCastException on click; the dialog and button index pass
        // through unchanged.
        switch (this.type) {
            case 0:
                DeviceAuthDialog.j((DeviceAuthDialog) this.target, dialogInterface, i);
                return;
            default:
                LoginButton.LoginClickListener.a((LoginManager) this.target, dialogInterface, i);
                return;
        }
    }
}
