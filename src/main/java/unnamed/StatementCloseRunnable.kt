/*
 * Runs the same call on the statement's c member for every kind, so kind has no effect on what
 * happens.
 */
package unnamed

import androidx.room.QueryInterceptorStatement

class StatementCloseRunnable(val statement: QueryInterceptorStatement, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> this.statement.c.a()
            1 -> this.statement.c.a()
            2 -> this.statement.c.a()
            3 -> this.statement.c.a()
            else -> this.statement.c.a()
        }
    }
}
