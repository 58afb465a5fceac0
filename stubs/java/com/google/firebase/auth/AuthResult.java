// Stand-in for Firebase Authentication's AuthResult (com.google.firebase:firebase-auth, not
// served): the outcome of a sign-in of the FirebaseAuth stand-in.
package com.google.firebase.auth;

public interface AuthResult {

    FirebaseUser getUser();
}
