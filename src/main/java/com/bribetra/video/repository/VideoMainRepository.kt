package com.bribetra.video.repository

import com.bribetra.video.database.models.entity.VideoMain
import com.bribetra.video.initializers.DatabaseInitializer

/**
 * Looks the DAO up on each call, so DatabaseInitializer.appDatabase must be initialized first.
 */
object VideoMainRepository {

    suspend fun getVideoMainById(id: Int) =
        DatabaseInitializer.appDatabase.videoMainDao().findVideoMainById(id)

    suspend fun saveVideoMain(value: VideoMain) {
        DatabaseInitializer.appDatabase.videoMainDao()
            .saveVideoMain(value)
    }
}
