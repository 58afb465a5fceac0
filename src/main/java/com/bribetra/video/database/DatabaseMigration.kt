/*
 * Room migrations take the VideoMain and VideoImages tables from schema version 1 to 3. Each
 * object changes only the tables and adds columns with ALTER TABLE. In SQLite, an added column
 * gets its DEFAULT value in every existing row. The 2→3 step then rewrites two of those columns
 * row by row, so that old videos end up with distinct identifiers.
 */
package com.bribetra.video.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.UUID

class DatabaseMigration {
    companion object {
        /**
         * Existing videos come out of this step with 30 steps and a 640 by 1152 size, taken from
         * the column defaults.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER table VideoMain ADD COLUMN style_steps INTEGER DEFAULT 30")
                database.execSQL("ALTER TABLE VideoMain ADD COLUMN style_width INTEGER DEFAULT 640")
                database.execSQL("ALTER TABLE VideoMain ADD COLUMN style_height INTEGER DEFAULT 1152")
            }
        }

        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Add new columns to VideoMain table
                val randomUUID = UUID.randomUUID().toString()
                // randomUUID is computed once. Used as a DEFAULT, it gives every existing row the
                // same videoId until the loop below replaces it.
                database.execSQL("ALTER TABLE VideoMain ADD COLUMN videoId TEXT DEFAULT '$randomUUID'")
                database.execSQL("ALTER table VideoMain ADD COLUMN background_music_volume FLOAT DEFAULT 0.07")
                database.execSQL("ALTER table VideoMain ADD COLUMN voiceover_volume FLOAT DEFAULT 1.0")
                database.execSQL("ALTER table VideoMain ADD COLUMN font_name TEXT DEFAULT 'Arial Rounded MT Bold'")
                database.execSQL("ALTER table VideoMain ADD COLUMN color_code TEXT DEFAULT '&HFFFFFF'") // 16777215 equivalents in Hex
                // This is the same UUID as videoId, so right after this statement each old row has
                // equal videoId and folder_name values.
                database.execSQL("ALTER table VideoMain ADD COLUMN folder_name TEXT DEFAULT '$randomUUID'")
                // Old videos start at sequence 1.
                database.execSQL("ALTER table VideoMain ADD COLUMN video_sequence INTEGER DEFAULT 1")
                // Old videos get a title position of 0.0 on both axes until one is set.
                database.execSQL("ALTER TABLE VideoMain ADD COLUMN title_x_pos DOUBLE DEFAULT 0.0")
                database.execSQL("ALTER TABLE VideoMain ADD COLUMN title_y_pos DOUBLE DEFAULT 0.0")

                // Add new columns to VideoImages table
                database.execSQL("ALTER TABLE VideoImages ADD COLUMN image_animation INTEGER DEFAULT 0")
                database.execSQL("ALTER TABLE VideoImages ADD COLUMN image_effect TEXT DEFAULT none")
                database.execSQL("ALTER TABLE VideoImages ADD COLUMN image_transition INTEGER DEFAULT 0")
                database.execSQL("ALTER TABLE VideoImages ADD COLUMN image_keyword TEXT DEFAULT NULL")
                database.execSQL("ALTER table VideoImages ADD COLUMN videourl TEXT DEFAULT NULL")
                database.execSQL("ALTER table VideoMain ADD COLUMN sd_data TEXT DEFAULT NULL")

                // Generating videoId and folder_name for existing rows
                val cursor = database.query("SELECT id FROM VideoMain")
                // use closes the cursor when the loop ends, even if an UPDATE throws.
                cursor.use {
                    while (it.moveToNext()) {
                        val id = it.getLong(it.getColumnIndex("id"))
                        // Two separate UUIDs are drawn per row, so videoId and folder_name stop
                        // matching. For three old rows, this runs three UPDATEs with six fresh
                        // UUIDs.
                        val newVideoId = UUID.randomUUID().toString()
                        val newFolderName = UUID.randomUUID().toString()

                        database.execSQL(
                            "UPDATE VideoMain " +
                                    "SET videoId = '$newVideoId', folder_name = '$newFolderName' " +
                                    "WHERE id = $id"
                        )
                    }
                }
            }
        }
    }

}
