/*
 * Supplier that asks a stored LocalStore for the current user's index manager (selector 0) or
 * local documents view (any other selector). Each get() calls the store again rather than keeping
 * an earlier result.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.firebase.firestore.local.LocalStore;

public final class LocalStoreSupplier implements Supplier {
    public final LocalStore localStore;
    public final int switchingField;

    public LocalStoreSupplier(LocalStore localStore, int i) {
        this.switchingField = i;
        this.localStore = localStore;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.switchingField) {
            case 0:
                return this.localStore.getIndexManagerForCurrentUser();
            default:
                return this.localStore.getLocalDocumentsForCurrentUser();
        }
    }
}
