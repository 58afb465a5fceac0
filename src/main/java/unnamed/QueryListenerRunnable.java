/*
 * Defers a call that pairs a FirestoreClient with a QueryListener, so it can run later on
 * whichever executor receives the runnable.
 */
package unnamed;

import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.QueryListener;

/**
 * Runnable: passes the client and a QueryListener to a FirestoreClient static method, selected by kind.
 */
public final class QueryListenerRunnable implements Runnable {

    public final int kind;
    public final FirestoreClient client;
    public final QueryListener listener;

    @Override
    public void run() {
        // Kind 0 calls FirestoreClient.r and every other kind calls FirestoreClient.o, both with
        // the same client and listener.
        switch (kind) {
            case 0:
                FirestoreClient.r(client, listener);
                break;
            default:
                FirestoreClient.o(client, listener);
                break;
        }
    }

    public QueryListenerRunnable(FirestoreClient client, QueryListener listener, int kind) {
        this.kind = kind;
        this.client = client;
        this.listener = listener;
    }
}
