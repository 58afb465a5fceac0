// Stand-in for Firebase Authentication's FirebaseUser (com.google.firebase:firebase-auth, not
// served): the anonymous user that the FirebaseAuth stand-in signs in.
package com.google.firebase.auth;

public class FirebaseUser {

    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
