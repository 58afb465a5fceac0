/*
 * Runnable that runs one of three static LocalStore operations on the stored store, chosen by
 * kind: 0 and 1 each have their own operation and any other value runs the third.
 */
package unnamed;

import com.google.firebase.firestore.local.LocalStore;

public final class LocalStoreTask
        implements Runnable
{

    public final int kind;
    public final LocalStore localStore;

    public LocalStoreTask(LocalStore localStore, int n) {
        this.kind = n;
        this.localStore = localStore;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                LocalStore.e(this.localStore);
                return;
            }
            case 1: {
                LocalStore.o(this.localStore);
                return;
            }
        }
        LocalStore.r(this.localStore);
    }
}
