/*
 * When run, calls database.c.a(). Modes 0 to 2 and every other value make this same single call,
 * so the mode has no effect.
 */
package unnamed

import androidx.room.QueryInterceptorDatabase

class QueryInterceptorCloseRunnable(
    private val database: QueryInterceptorDatabase,
    private val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                database.c.a()
            }
            1 -> {
                database.c.a()
            }
            2 -> {
                database.c.a()
            }
            else -> {
                database.c.a()
            }
        }
    }
}
