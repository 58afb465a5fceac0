/*
 * Runs the DAO's shared delete-all statement inside a database transaction, then releases the
 * statement back to the DAO so it can be reused.
 */
package com.bribetra.video.database.dao

import java.util.concurrent.Callable

@Suppress("unused")
class VideoMainDaoImplDeleteAll(val dao:VideoMainDao_Impl) : Callable<Unit> {
    override fun call() {
        val stmt = dao.deleteAllStatement.acquire()
        try {
            dao.database.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                // Without this mark, endTransaction rolls the delete back.
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
            }
        } finally {
            dao.deleteAllStatement.release(stmt)
        }
    }
}
