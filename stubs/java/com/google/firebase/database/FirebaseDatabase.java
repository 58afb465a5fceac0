// Stand-in for the Firebase Realtime Database's FirebaseDatabase (com.google.firebase:firebase-database,
// not served). The app only turns its disk persistence on; nothing reads or writes it, so this
// holds that setting and no data.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;
import java.util.IdentityHashMap;
import java.util.Map;

public class FirebaseDatabase {

    private static final Map<FirebaseApp, FirebaseDatabase> instances = new IdentityHashMap<>();

    private boolean persistenceEnabled;

    private FirebaseDatabase() {
    }

    /** Throws IllegalStateException, as FirebaseApp.getInstance does, while no FirebaseApp is set up. */
    public static synchronized FirebaseDatabase getInstance() {
        return instances.computeIfAbsent(FirebaseApp.getInstance(), key -> new FirebaseDatabase());
    }

    public synchronized void setPersistenceEnabled(boolean isEnabled) {
        persistenceEnabled = isEnabled;
    }
}
