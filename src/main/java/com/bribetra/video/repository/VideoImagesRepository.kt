package com.bribetra.video.repository

import com.bribetra.video.database.models.entity.VideoImages
import com.bribetra.video.initializers.DatabaseInitializer

/**
 * Every call resolves the DAO from DatabaseInitializer.appDatabase, so that database must be
 * initialized before any call here.
 */
object VideoImagesRepository {

    suspend fun getImageById(id: Int) = DatabaseInitializer.appDatabase.videoImagesDao()
        .findImageById(id)

    suspend fun saveImage(value: VideoImages) {
        DatabaseInitializer.appDatabase.videoImagesDao()
            .saveImage(value)
    }

    suspend fun saveImages(value: List<VideoImages>) {
        DatabaseInitializer.appDatabase.videoImagesDao()
            .saveImages(value)
    }

}
