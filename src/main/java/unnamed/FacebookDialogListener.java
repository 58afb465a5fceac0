/*
 * Adapts a web dialog's completion callback to one of two static handlers on the fragment it was
 * built with. The choice depends on kind.
 */
package unnamed;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.internal.FacebookDialogFragment;
import com.facebook.internal.WebDialog;

public final class FacebookDialogListener implements WebDialog.OnCompleteListener {
    public final int kind;
    /**
     * Passed unchanged with the result bundle and exception to whichever handler kind selects.
     */
    public final FacebookDialogFragment fragment;

    public FacebookDialogListener(FacebookDialogFragment facebookDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = facebookDialogFragment;
    }

    @Override
    public final void onComplete(Bundle bundle, FacebookException facebookException) {
        // Kind 0 forwards to FacebookDialogFragment.i, and every other value forwards to
        // FacebookDialogFragment.h.
        switch (this.kind) {
            case 0:
                FacebookDialogFragment.i(this.fragment, bundle, facebookException);
                return;
            default:
                FacebookDialogFragment.h(this.fragment, bundle, facebookException);
                return;
        }
    }
}
