package com.bribetra.video.database.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

@Suppress("DEPRECATION", "UNCHECKED_CAST")
internal class DeleteVideoByIdCallable(
    private val dao: VideoMainDao_Impl,
    private val `value`: Int,
) : Callable<Unit> {
    /**
     * value is widened to Long for the one placeholder. The shared statement is released in the
     * outer finally, after _db.endTransaction() has run.
     */
    @Throws(Exception::class)
    override fun call() {
        val _stmt: SharedSQLiteStatement = dao.deleteByIdStatement
        val _db: RoomDatabase = dao.database
        val _stmtAcquired: SupportSQLiteStatement = _stmt.acquire()
        var _argIndex: Int = 1
        // Index 1 is the single ? in the delete-by-id query.
        _stmtAcquired.bindLong(_argIndex, value.toLong())
        try {
            _db.beginTransaction()
            try {
                _stmtAcquired.executeUpdateDelete()
                _db.setTransactionSuccessful()
            } finally {
                _db.endTransaction()
            }
        } finally {
            _stmt.release(_stmtAcquired)
        }
    }
}
