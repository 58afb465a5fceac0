// Stand-in for Google Sign-In's GoogleSignInClient (com.google.android.gms:play-services-auth):
// gives the intent that starts the sign-in screen; see GoogleSignIn for its result.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

public class GoogleSignInClient {

    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(context.getPackageName());
    }
}
