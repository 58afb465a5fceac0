/*
 * Firestore Consumer that applies one FieldIndex to an IndexManager: kind 0 adds the index and any
 * other kind deletes it.
 */
package unnamed;

import com.google.firebase.firestore.local.IndexManager;
import com.google.firebase.firestore.model.FieldIndex;
import com.google.firebase.firestore.util.Consumer;

public final class FieldIndexConsumer
        implements Consumer
{

    public final int kind;
    /**
     * Index manager that every accepted index is added to or deleted from. The kind is final, so a
     * given instance only adds or only deletes.
     */
    public final IndexManager indexManager;

    public FieldIndexConsumer(IndexManager indexManager, int n) {
        this.kind = n;
        this.indexManager = indexManager;
    }

    @Override
    public final void accept(Object fieldIndex) {
        switch (this.kind) {
            case 0: {
                this.indexManager.addFieldIndex((FieldIndex)fieldIndex);
                return;
            }
        }
        this.indexManager.deleteFieldIndex((FieldIndex)fieldIndex);
    }
}
