package com.bribetra.video.database.dao

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bribetra.video.database.models.entity.VideoMain
import java.util.concurrent.Callable

@Suppress("DEPRECATION", "UNCHECKED_CAST")
internal class InsertVideoCallable(
    private val dao: VideoMainDao_Impl,
    private val video: VideoMain,
) : Callable<Long> {
    @Throws(Exception::class)
    override fun call(): Long {
        // _db.beginTransaction() comes before the try, and _db.endTransaction() runs in the outer
        // finally on every path. _db.setTransactionSuccessful() is reached only when bind and
        // _stmt.executeInsert() succeed.
        val _db: RoomDatabase = dao.database
        _db.beginTransaction()
        try {
            val _adapter = dao.insertionAdapter
            val _stmt: SupportSQLiteStatement = _adapter.acquire()
            val _rowId: Long
            try {
                // The statement is released in this inner finally even when bind throws.
                _adapter.bind(_stmt, video)
                _rowId = _stmt.executeInsert()
            } finally {
                _adapter.release(_stmt)
            }
            _db.setTransactionSuccessful()
            return _rowId
        } finally {
            _db.endTransaction()
        }
    }
}
