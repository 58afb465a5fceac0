/*
 * Updates the row for one VideoMain through the DAO's update adapter inside a transaction and
 * returns the number of rows the statement changed.
 */
package com.bribetra.video.database.dao

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bribetra.video.database.models.entity.VideoMain
import java.util.concurrent.Callable

@Suppress("DEPRECATION", "UNCHECKED_CAST")
internal class UpdateVideoCallable(
    private val dao: VideoMainDao_Impl,
    private val video: VideoMain,
) : Callable<Int> {
    @Throws(Exception::class)
    override fun call(): Int {
        // _db.beginTransaction() precedes the try, and _db.endTransaction() runs on every path.
        // _db.setTransactionSuccessful() is reached only after bind and _stmt.executeUpdateDelete()
        // return normally.
        val _db: RoomDatabase = dao.database
        _db.beginTransaction()
        try {
            val _adapter = dao.updateAdapter
            val _stmt: SupportSQLiteStatement = _adapter.acquire()
            val _total: Int
            try {
                _adapter.bind(_stmt, video)
                // executeUpdateDelete gives the count of changed rows; 0 means nothing matched,
                // and that result is still committed as a successful transaction.
                _total = _stmt.executeUpdateDelete()
            } finally {
                // Release runs before setTransactionSuccessful, on success and on failure, so the
                // adapter's statement never stays acquired.
                _adapter.release(_stmt)
            }
            _db.setTransactionSuccessful()
            return _total
        } finally {
            _db.endTransaction()
        }
    }
}
