/*
 * Defers delivery of one Realtime Database snapshot into a Runnable that holds the coroutine
 * producer scope and the snapshot. The type selects one of four listener helpers spread over two
 * packages and two listener classes.
 */
package unnamed;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseKt$childEvents$1$listener$1;
import com.google.firebase.database.ktx.DatabaseKt$snapshots$1$listener$1;

import kotlinx.coroutines.channels.ProducerScope;

public final class SnapshotEventRunnable implements Runnable {
    public final int type;
    public final ProducerScope scope;
    public final DataSnapshot snapshot;

    public SnapshotEventRunnable(ProducerScope producerScope, DataSnapshot dataSnapshot, int type) {
        this.type = type;
        this.scope = producerScope;
        this.snapshot = dataSnapshot;
    }

    @Override
    public final void run() {
        // Case 0 calls b on the base childEvents class; case 1 calls a on the ktx childEvents
        // class, case 2 calls a on the ktx snapshots class, and the default calls a on the base
        // snapshots class.
        switch (this.type) {
            case 0:
                DatabaseKt$childEvents$1$listener$1.b(this.scope, this.snapshot);
                return;
            case 1:
                com.google.firebase.database.ktx.DatabaseKt$childEvents$1$listener$1.a(this.scope, this.snapshot);
                return;
            case 2:
                DatabaseKt$snapshots$1$listener$1.a(this.scope, this.snapshot);
                return;
            default:
                com.google.firebase.database.DatabaseKt$snapshots$1$listener$1.a(this.scope, this.snapshot);
                return;
        }
    }
}
