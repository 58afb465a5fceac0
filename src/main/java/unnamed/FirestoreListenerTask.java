/*
 * Runnable that passes a stored FirestoreClient and EventListener to one of two static
 * FirestoreClient methods: n when type is 0 and u for any other type. The choice is fixed when the
 * task is built, and nothing runs until run is called.
 */
package unnamed;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.core.FirestoreClient;

public final class FirestoreListenerTask implements Runnable {
    public final int type;
    public final FirestoreClient client;
    public final EventListener listener;

    public FirestoreListenerTask(FirestoreClient firestoreClient, EventListener eventListener, int type) {
        this.type = type;
        this.client = firestoreClient;
        this.listener = eventListener;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                FirestoreClient.n(this.client, this.listener);
                return;
            default:
                FirestoreClient.u(this.client, this.listener);
                return;
        }
    }
}
