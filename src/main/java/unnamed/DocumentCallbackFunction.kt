/*
 * Turns a Firestore document read into a String callback. Kind 0 passes the "key" field, or null
 * when the document or its data is missing, and needs a non-null callback. Other kinds pass a
 * fixed string.
 */
package unnamed

class DocumentCallbackFunction(val kind: Int, val callback: kotlin.Function1<kotlin.String?, kotlin.Unit>?) : kotlin.Function1<kotlin.Any?, kotlin.Unit> {
    override fun invoke(value: kotlin.Any?) {
        when (kind) {
            0 -> {
                val document = value as com.google.firebase.firestore.DocumentSnapshot
                if (document.exists()) {
                    val data = document.data
                    if (data != null) callback!!(data.get("key") as String?)
                    else callback!!(null)
                } else {
                    callback!!(null)
                }
            }
            else -> {
                if (callback != null) callback("Week_Test")
            }
        }
    }
}
