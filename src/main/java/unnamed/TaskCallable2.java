/*
 * Callable whose owner, first and second slots are read differently per type. Types 0 and 1
 * forward to Firestore transaction helpers, and the default gathers WorkManager tag data for one
 * work-spec id and returns a second lookup on that id.
 */
package unnamed;

import androidx.work.impl.Processor;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkTagDao;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Transaction;
import com.google.firebase.firestore.TransactionOptions;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.util.Function;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TaskCallable2 implements Callable {
    public final int type;
    public final Object owner;
    public final Object first;
    public final Object second;

    public TaskCallable2(Object owner, int type, Object first, Object second) {
        this.type = type;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                // Type 0 needs owner FirebaseFirestore, first a Transaction.Function and second a
                // core Transaction; type 1 needs FirestoreClient, TransactionOptions and a
                // Function.
                return FirebaseFirestore.e((FirebaseFirestore) this.owner, (Transaction.Function) this.first,
                        (com.google.firebase.firestore.core.Transaction) this.second);
            case 1:
                return FirestoreClient.b((FirestoreClient) this.owner, (TransactionOptions) this.first, (Function) this.second);
            default:
                // Default case: owner is a Processor, second is the work-spec id string, and first
                // is an ArrayList that receives the list the tag DAO returns for that id.
                WorkDatabase workDatabase = ((Processor) this.owner).e;
                WorkTagDao workTagDao = workDatabase.x();
                String workSpecId = (String) this.second;
                ArrayList tags = workTagDao.a(workSpecId);
                ((ArrayList) this.first).addAll(tags);
                // Tags are appended, so earlier list items remain, and the returned value comes
                // from another DAO queried with the same id.
                return workDatabase.w().j(workSpecId);
        }
    }
}
