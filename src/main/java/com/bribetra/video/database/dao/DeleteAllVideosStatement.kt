/*
 * Supplies Room with a reusable compiled statement that deletes every row from the VideoMain
 * table, with no parameters.
 */
package com.bribetra.video.database.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress("DEPRECATION", "UNCHECKED_CAST")
internal class DeleteAllVideosStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String {
        val query: String = "DELETE FROM VideoMain"
        return query
    }
}
