// Stand-in for Firebase Authentication's FirebaseAuth (com.google.firebase:firebase-auth, not
// served). Sign-in services are not rebuilt: anonymous sign-in succeeds at once with a new local
// user id, one user per FirebaseApp, so that the app's code runs.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {

    private static final Map<FirebaseApp, FirebaseAuth> instances = new IdentityHashMap<>();

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    /** Throws IllegalStateException, as FirebaseApp.getInstance does, while no FirebaseApp is set up. */
    public static synchronized FirebaseAuth getInstance() {
        return instances.computeIfAbsent(FirebaseApp.getInstance(), key -> new FirebaseAuth());
    }

    /** Null until signed in. */
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Keeps the signed-in user, else signs in a new anonymous one. */
    public synchronized Task<AuthResult> signInAnonymously() {
        if (currentUser == null) {
            currentUser = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""));
        }
        FirebaseUser user = currentUser;
        return Tasks.forResult(() -> user);
    }
}
