/*
 * Supplies Room with a reusable update of four VideoMain columns for rows matching
 * server_video_id; callers bind placeholders 1–4 in SET order, then 5.
 */
package com.bribetra.video.database.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress("DEPRECATION", "UNCHECKED_CAST")
internal class UpdateFieldsStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String {
        val query: String = "UPDATE videomain SET folder_name = ? , font_name = ? , color_code = ? , video_sequence = ? WHERE server_video_id = ?"
        return query
    }
}
