package com.bribetra.video.webServies

import androidx.room.Database
import androidx.room.RoomDatabase
import com.bribetra.video.database.dao.VideoImagesDao
import com.bribetra.video.database.dao.VideoMainDao

@Database
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room generates the implementations of these DAO accessors.
     */
    abstract fun videoMainDao(): VideoMainDao
    abstract fun videoImagesDao(): VideoImagesDao
}
