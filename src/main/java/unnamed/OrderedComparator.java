/*
 * A Comparator that wraps another comparator and passes it, with the two values, to a static
 * helper chosen by kind. Kind 0 uses Firestore's DocumentSet.a for Documents. The other kinds
 * compare Map.Entry pairs through ImmutableSortedMap.a or Firestore's Util.c.
 */
package unnamed;

import com.google.common.collect.ImmutableSortedMap;
import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentSet;
import com.google.firebase.firestore.util.Util;

import java.util.Comparator;
import java.util.Map;

public final class OrderedComparator implements Comparator {
    public final int kind;
    public final Comparator comparator;

    public OrderedComparator(Comparator comparator, int i) {
        this.kind = i;
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object obj, Object otherObj) {
        // The arguments are cast per kind, so a kind 0 instance accepts only Document pairs and
        // the others accept only Map.Entry pairs. A mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                return DocumentSet.a(this.comparator, (Document) obj, (Document) otherObj);
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                Map.Entry otherEntry = (Map.Entry) otherObj;
                return ImmutableSortedMap.a(this.comparator, entry, otherEntry);
            default:
                return Util.c(this.comparator, (Map.Entry) obj, (Map.Entry) otherObj);
        }
    }
}
