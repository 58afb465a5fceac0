/*
 * A Firestore EventListener that wraps a caller's listener together with either a
 * DocumentReference or a Query. Each event is a ViewSnapshot plus a possible
 * FirebaseFirestoreException. It is forwarded, with the target and the wrapped listener, to
 * DocumentReference.c when kind is 0, or to Query.c otherwise.
 */
package unnamed;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.core.ViewSnapshot;

public final class QueryEventListener implements EventListener {
    public final int kind;
    public final EventListener listener;
    public final Object target;

    @Override
    public final void onEvent(Object obj, FirebaseFirestoreException firebaseFirestoreException) {
        switch (this.kind) {
            case 0:
                {
                    // The target is held as Object, so the kind must match what was passed in: a
                    // DocumentReference for kind 0 and a Query for any other kind. A mismatch
                    // throws ClassCastException on the first event.
                    DocumentReference documentReference = (DocumentReference) this.target;
                    EventListener eventListener = this.listener;
                    DocumentReference.c(documentReference, eventListener, (ViewSnapshot) obj, firebaseFirestoreException);
                    return;
                }
            default:
                {
                    Query query = (Query) this.target;
                    EventListener eventListener = this.listener;
                    Query.c(query, eventListener, (ViewSnapshot) obj, firebaseFirestoreException);
                    return;
                }
        }
    }

    public QueryEventListener(Object obj, EventListener eventListener, int i) {
        this.kind = i;
        this.target = obj;
        this.listener = eventListener;
    }
}
