/*
 * Runnable whose run calls b on the held query and then a on database.c. Both branches of the type
 * switch make these same two calls in this order.
 */
package unnamed

import androidx.room.QueryInterceptorDatabase
import androidx.room.QueryInterceptorProgram
import androidx.sqlite.db.SupportSQLiteQuery

class QueryInterceptorTask(
    val database: QueryInterceptorDatabase,
    val query: SupportSQLiteQuery,
    val queryInterceptorProgram: QueryInterceptorProgram,
    val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                query.b()
                database.c.a()
            }
            else -> {
                query.b()
                database.c.a()
            }
        }
    }
}
