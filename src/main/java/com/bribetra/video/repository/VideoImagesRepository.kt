/*
 * Gives suspend access to the videoImagesDao of the database held by DatabaseInitializer. Each
 * call looks up the DAO again and forwards its argument unchanged, so the DAO queries decide all
 * results.
 */
package com.bribetra.video.repository

import com.bribetra.video.database.models.entity.VideoImages
import com.bribetra.video.initializers.DatabaseInitializer

class VideoImagesRepository {

    // The scene images of the video with this id
    suspend fun getImageById(id: Int) = DatabaseInitializer.appDatabase.videoImagesDao()
        .findImageById(id)

    suspend fun saveImage(image: VideoImages) {
        DatabaseInitializer.appDatabase.videoImagesDao()
            .saveImage(image)
    }

    /**
     * Passes the whole list to the DAO in a single call.
     */
    suspend fun saveImages(value: List<VideoImages>) {
        DatabaseInitializer.appDatabase.videoImagesDao()
            .saveImages(value)
    }

    /**
     * Runs the same DAO query as getImageById, treating the id as a video id.
     */
    suspend fun getVideoImageFromVideoId(videoId: Int) = getImageById(videoId)

    suspend fun getVideoImagesFromFolderName(folderName: String) =
        DatabaseInitializer.appDatabase.videoImagesDao().getImagesOfFolder(folderName)

    /**
     * Removes every stored video image row, not just one folder's.
     */
    suspend fun deleteAllVideoImages() = DatabaseInitializer.appDatabase.videoImagesDao().deleteAll()

}
