/*
 * Makes cursors for SQLiteDatabase queries in one of two ways, chosen by mode. Mode 0 binds a
 * SupportSQLiteQuery's arguments onto the compiled query and returns a plain SQLiteCursor. Other
 * modes pass all four arguments to a stored function that builds the cursor.
 */
package unnamed

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram

class QueryCursorFactory(
    private val f: Any,
    private val mode: Int
) : SQLiteDatabase.CursorFactory {

    override fun newCursor(
        db: SQLiteDatabase?,
        masterQuery: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?
    ): Cursor {
        when (mode) {
            0 -> {
                (f as SupportSQLiteQuery).bindTo(
                    FrameworkSQLiteProgram(query!!)
                )
                // In mode 0, query must not be null, or the !! throws before any cursor exists.
                // Binding comes first, so the cursor runs with the query's arguments.
                return SQLiteCursor(masterQuery, editTable, query)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                return (f as Function4<SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?, Cursor>)
                    .invoke(db, masterQuery, editTable, query)
            }
        }
    }
}
