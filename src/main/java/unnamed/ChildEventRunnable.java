/*
 * Defers one Realtime Database child event into a Runnable that carries the coroutine producer
 * scope, the snapshot and the child name captured when the event arrived. The type fixed at
 * construction selects which listener helper receives those three values when run() executes. The
 * helpers sit in two same-named classes, one in the ktx package and one in the base database
 * package.
 */
package unnamed;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ktx.DatabaseKt$childEvents$1$listener$1;

import kotlinx.coroutines.channels.ProducerScope;

public final class ChildEventRunnable implements Runnable {
    public final int type;
    public final ProducerScope scope;
    public final DataSnapshot snapshot;
    public final String childName;

    public ChildEventRunnable(ProducerScope producerScope, DataSnapshot dataSnapshot, String childName, int type) {
        this.type = type;
        this.scope = producerScope;
        this.snapshot = dataSnapshot;
        this.childName = childName;
    }

    @Override
    public final void run() {
        // Cases 0, 2 and 4 call the ktx class (c, b, d); cases 1 and 3 and the default call the
        // base class (d, a, c), so an unlisted type such as 5 or -1 reaches the base c helper.
        switch (this.type) {
            case 0:
                DatabaseKt$childEvents$1$listener$1.c(this.scope, this.snapshot, this.childName);
                return;
            case 1:
                com.google.firebase.database.DatabaseKt$childEvents$1$listener$1.d(this.scope, this.snapshot, this.childName);
                return;
            case 2:
                DatabaseKt$childEvents$1$listener$1.b(this.scope, this.snapshot, this.childName);
                return;
            case 3:
                com.google.firebase.database.DatabaseKt$childEvents$1$listener$1.a(this.scope, this.snapshot, this.childName);
                return;
            case 4:
                DatabaseKt$childEvents$1$listener$1.d(this.scope, this.snapshot, this.childName);
                return;
            default:
                com.google.firebase.database.DatabaseKt$childEvents$1$listener$1.c(this.scope, this.snapshot, this.childName);
                return;
        }
    }
}
