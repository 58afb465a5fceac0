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
     * outer finally, after _db.f() has run.
     */
    @Throws(Exception::class)
    override fun call() {
        val _stmt: SharedSQLiteStatement = dao.deleteByIdStatement
        val _db: RoomDatabase = dao.database
        val _stmtAcquired: SupportSQLiteStatement = _stmt.a()
        var _argIndex: Int = 1
        // Index 1 is the single ? in the delete-by-id query.
        _stmtAcquired.q0(_argIndex, value.toLong())
        try {
            _db.c()
            try {
                _stmtAcquired.q()
                _db.p()
            } finally {
                _db.f()
            }
        } finally {
            _stmt.release(_stmtAcquired)
        }
    }
}
