/*
 * Runs one of two actions on a Room MultiInstanceInvalidationClient, chosen by kind. Kind 0 calls
 * the client's service only when client.f is set, and logs a RemoteException as a warning instead
 * of throwing it. Other kinds make one call on client.b.
 */
package unnamed

class InvalidationRunnable(val client: androidx.room.MultiInstanceInvalidationClient, val kind: Int) : java.lang.Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                try {
                    client.f?.let { service ->
                        client.d = service.d0(client.g, client.a)
                        client.b.a(client.e)
                    }
                } catch (e: android.os.RemoteException) {
                    android.util.Log.w(androidx.room.Room.LOG_TAG, "Cannot register multi-instance invalidation callback", e)
                }
            }
            else -> {
                client.b.c(client.e)
            }
        }
    }
}
