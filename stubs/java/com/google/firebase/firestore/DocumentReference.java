// Stand-in for Cloud Firestore's DocumentReference (com.google.firebase:firebase-firestore, not
// served): reads and writes one document of the in-memory FirebaseFirestore stand-in. The tasks
// are complete when returned; their listeners run on the main thread.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;

public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String path;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String path, String id) {
        this.firestore = firestore;
        this.path = path;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public Task<DocumentSnapshot> get() {
        Map<String, Object> fields = firestore.documents.get(path);
        return Tasks.forResult(new DocumentSnapshot(id, fields == null ? null : new HashMap<>(fields)));
    }

    /** Replaces the document with data, a map of field to value. */
    @SuppressWarnings("unchecked")
    public Task<Void> set(Object data) {
        Map<String, Object> fields = new HashMap<>();
        for (Map.Entry<String, Object> field : ((Map<String, Object>) data).entrySet()) {
            fields.put(field.getKey(), stored(field.getValue()));
        }
        firestore.documents.put(path, fields);
        return Tasks.forResult(null);
    }

    /** Sets the given fields of an existing document; fails when there is none. */
    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> fields = new HashMap<>();
        fields.put(field, stored(value));
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            fields.put((String) moreFieldsAndValues[i], stored(moreFieldsAndValues[i + 1]));
        }
        if (firestore.documents.computeIfPresent(path, (key, old) -> {
            Map<String, Object> updated = new HashMap<>(old);
            updated.putAll(fields);
            return updated;
        }) == null) {
            return Tasks.forException(new IllegalStateException("NOT_FOUND: No document to update: " + path));
        }
        return Tasks.forResult(null);
    }

    /** Firestore keeps whole numbers as Long and other numbers as Double. */
    private static Object stored(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        return value;
    }
}
