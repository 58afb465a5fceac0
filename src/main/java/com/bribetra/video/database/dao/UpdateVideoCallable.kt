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
        // _db.c() precedes the try, and _db.f() runs on every path. _db.p() is reached only after
        // bind and _stmt.q() return normally.
        val _db: RoomDatabase = dao.database
        _db.c()
        try {
            val _adapter = dao.updateAdapter
            val _stmt: SupportSQLiteStatement = _adapter.a()
            val _total: Int
            try {
                // The statement is released here even if binding or execution throws.
                _adapter.bind(_stmt, video)
                _total = _stmt.q()
            } finally {
                _adapter.release(_stmt)
            }
            _db.p()
            return _total
        } finally {
            _db.f()
        }
    }
}
