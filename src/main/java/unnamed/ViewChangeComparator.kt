/*
 * Compares two items by kind. Kind 0 passes payload, as an array of selectors, to compareValuesBy;
 * any other kind calls View.a with payload as the View.
 */
package unnamed

import com.google.firebase.firestore.core.DocumentViewChange
import com.google.firebase.firestore.core.View

class ViewChangeComparator(
    val payload: Any,
    val kind: Int
) : Comparator<Any?> {

    override fun compare(left: Any?, right: Any?): Int {
        return when (kind) {
            0 -> compareValuesBy(left, right, *payload as Array<(Any?) -> Comparable<*>?>)
            else -> View.a(payload as View, left as DocumentViewChange, right as DocumentViewChange)
        }
    }
}
