// Stand-in for Google Sign-In's GoogleSignIn (com.google.android.gms:play-services-auth). Sign-in
// services are not rebuilt: there is no Google account service here, so the sign-in screen's
// result carries the account that a test set with StandInGoogleSignIn.setAccount, and otherwise
// fails as cancelled. GoogleSignInAccount and GoogleSignInOptions are play-services-base's own.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    /** The status code of a sign-in that the user cancelled. */
    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context);
    }

    /** data is the sign-in screen's result intent. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = StandInGoogleSignIn.account();
        if (account == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED, "Sign in cancelled")));
        }
        return Tasks.forResult(account);
    }
}
