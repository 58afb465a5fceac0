// Part of the Google Sign-In stand-in (com.google.android.gms:play-services-auth): the account that
// only a test may set, which the sign-in screen's result then carries. No app code calls it.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;
import java.util.ArrayList;

public final class StandInGoogleSignIn {

    private static GoogleSignInAccount account;

    private StandInGoogleSignIn() {
    }

    /** For tests only: the next sign-ins give this account. */
    public static synchronized void setAccount(String id, String email, String givenName, String familyName) {
        account = new GoogleSignInAccount(3, id, null, email, givenName + " " + familyName, null, null,
                System.currentTimeMillis() / 1000 + 3600, id, new ArrayList<Scope>(), givenName, familyName);
    }

    /** For tests only: sign-ins are cancelled again. */
    public static synchronized void clear() {
        account = null;
    }

    static synchronized GoogleSignInAccount account() {
        return account;
    }
}
