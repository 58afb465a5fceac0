/*
 * A Runnable that hands a FirebaseMessaging instance and a TaskCompletionSource to one of three
 * static FirebaseMessaging methods, chosen by a kind code. This class never completes the source
 * itself. It only passes the source on, so any task the caller obtained from it depends on the
 * chosen method.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingTask implements Runnable {
    public final int kind;
    public final TaskCompletionSource taskSource;
    public final FirebaseMessaging messaging;

    @Override
    public final void run() {
        // Kind 0 goes to o, kind 1 goes to e, and any other value, for example 2, goes to f.
        switch (this.kind) {
            case 0:
                {
                    FirebaseMessaging firebaseMessaging = this.messaging;
                    TaskCompletionSource taskCompletionSource = this.taskSource;
                    FirebaseMessaging.o(firebaseMessaging, taskCompletionSource);
                    return;
                }
            case 1:
                {
                    FirebaseMessaging firebaseMessaging = this.messaging;
                    TaskCompletionSource taskCompletionSource = this.taskSource;
                    FirebaseMessaging.e(firebaseMessaging, taskCompletionSource);
                    return;
                }
            default:
                {
                    FirebaseMessaging firebaseMessaging = this.messaging;
                    TaskCompletionSource taskCompletionSource = this.taskSource;
                    FirebaseMessaging.f(firebaseMessaging, taskCompletionSource);
                    return;
                }
        }
    }

    /**
     * The kind is the last argument. The instance and the source are stored in the same fields
     * whatever the kind.
     */
    public MessagingTask(FirebaseMessaging firebaseMessaging, TaskCompletionSource taskCompletionSource, int i) {
        this.kind = i;
        this.messaging = firebaseMessaging;
        this.taskSource = taskCompletionSource;
    }
}
