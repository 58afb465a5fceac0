// Stand-in for Cloud Firestore's FirebaseFirestore (com.google.firebase:firebase-firestore, not
// served): a small in-memory document store, one per FirebaseApp, that starts empty and lives as
// long as the process. It holds no licence key: a lookup finds only what the app itself wrote.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseApp;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseFirestore {

    private static final Map<FirebaseApp, FirebaseFirestore> instances = new IdentityHashMap<>();

    /** Documents by path ("collection/id"), each a map of field to value. */
    final Map<String, Map<String, Object>> documents = new ConcurrentHashMap<>();

    private FirebaseFirestore() {
    }

    /** Throws IllegalStateException, as FirebaseApp.getInstance does, while no FirebaseApp is set up. */
    public static FirebaseFirestore getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static synchronized FirebaseFirestore getInstance(FirebaseApp app) {
        return instances.computeIfAbsent(app, key -> new FirebaseFirestore());
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }
}
