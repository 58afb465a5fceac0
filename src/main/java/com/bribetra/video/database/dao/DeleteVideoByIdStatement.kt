/*
 * Supplies Room with a reusable compiled delete for VideoMain rows whose id equals its one
 * placeholder; SQLite matches the lowercase table name case-insensitively.
 */
package com.bribetra.video.database.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress("DEPRECATION", "UNCHECKED_CAST")
internal class DeleteVideoByIdStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String {
        val query: String = "Delete from videomain where id = ?"
        return query
    }
}
