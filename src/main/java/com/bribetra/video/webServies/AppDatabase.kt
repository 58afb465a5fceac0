/*
 * Room database holding the VideoImages and VideoMain tables, reached through one DAO per table.
 */
package com.bribetra.video.webServies

import androidx.room.Database
import androidx.room.RoomDatabase
import com.bribetra.video.database.dao.VideoImagesDao
import com.bribetra.video.database.dao.VideoMainDao
import com.bribetra.video.database.models.entity.VideoImages
import com.bribetra.video.database.models.entity.VideoMain

/**
 * Any schema change needs a higher version; exportSchema=false means no schema JSON is written.
 */
@Database(entities = [VideoImages::class, VideoMain::class], version = 3, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun videoMainDao(): VideoMainDao
    abstract fun videoImagesDao(): VideoImagesDao
}
