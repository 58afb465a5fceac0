/*
 * Runnable that captures the arguments of one of two deferred static calls and makes that call
 * when run. Each constructor sets the kind and fills the shared receiver, value and three argument
 * slots with its own types: the LocalStore constructor sets kind 0 and the OfflineLicenseHelper
 * constructor sets kind 1. run casts the slots back to those types, so each constructor's slot
 * order must match its call.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.OfflineLicenseHelper;
import com.google.common.util.concurrent.SettableFuture;
import com.google.firebase.database.collection.ImmutableSortedSet;
import com.google.firebase.firestore.bundle.NamedQuery;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.local.TargetData;

public final class DeferredTask
        implements Runnable
{

    public final int kind;
    public final Object receiver;
    /**
     * Int argument for both calls: it goes fourth in the LocalStore call and second in the
     * OfflineLicenseHelper call.
     */
    public final int value;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public DeferredTask(OfflineLicenseHelper offlineLicenseHelper, int value, byte[] bytes, SettableFuture settableFuture, Format format) {
        this.kind = 1;
        this.receiver = offlineLicenseHelper;
        this.value = value;
        this.firstArg = bytes;
        this.secondArg = settableFuture;
        this.thirdArg = format;
    }

    public DeferredTask(LocalStore localStore, NamedQuery namedQuery, TargetData targetData, int value, ImmutableSortedSet immutableSortedSet) {
        this.kind = 0;
        this.receiver = localStore;
        this.firstArg = namedQuery;
        this.secondArg = targetData;
        this.value = value;
        this.thirdArg = immutableSortedSet;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                LocalStore.i((LocalStore)this.receiver, (NamedQuery)this.firstArg, (TargetData)this.secondArg, this.value, (ImmutableSortedSet)this.thirdArg);
                return;
            }
        }
        OfflineLicenseHelper.e((OfflineLicenseHelper)this.receiver, this.value, (byte[])this.firstArg, (SettableFuture)this.secondArg, (Format)this.thirdArg);
    }
}
