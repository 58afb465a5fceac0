/*
 * A Firestore EventListener that forwards each snapshot event, with two TaskCompletionSources and
 * a Source, to a static helper. The helper is on DocumentReference for kind 0 and on Query for any
 * other kind. The snapshot is cast to DocumentSnapshot in the first case and to QuerySnapshot in
 * the second. The exception, which may be null, is passed on unchanged.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Source;

public final class SourceSnapshotListener implements EventListener {
    public final int kind;
    public final TaskCompletionSource resultTaskSource;
    public final TaskCompletionSource listenerTaskSource;
    public final Source source;

    @Override
    public final void onEvent(Object obj, FirebaseFirestoreException firebaseFirestoreException) {
        // Both branches read the same three fields. Only the snapshot type and the helper differ.
        switch (this.kind) {
            case 0:
                {
                    TaskCompletionSource resultTaskSource = this.resultTaskSource;
                    TaskCompletionSource listenerTaskSource = this.listenerTaskSource;
                    Source source = this.source;
                    DocumentReference.a(resultTaskSource, listenerTaskSource, source, (DocumentSnapshot) obj, firebaseFirestoreException);
                    return;
                }
            default:
                {
                    TaskCompletionSource resultTaskSource = this.resultTaskSource;
                    TaskCompletionSource listenerTaskSource = this.listenerTaskSource;
                    Source source = this.source;
                    Query.b(resultTaskSource, listenerTaskSource, source, (QuerySnapshot) obj, firebaseFirestoreException);
                    return;
                }
        }
    }

    /**
     * The first completion source is stored as resultTaskSource and the second as
     * listenerTaskSource, and the helpers receive them in that same order. Swapping them at the
     * call site therefore swaps which source each helper parameter gets.
     */
    public SourceSnapshotListener(TaskCompletionSource taskCompletionSource, TaskCompletionSource otherTaskCompletionSource, Source source, int i) {
        this.kind = i;
        this.resultTaskSource = taskCompletionSource;
        this.listenerTaskSource = otherTaskCompletionSource;
        this.source = source;
    }
}
