package com.bribetra.video.repository

import com.bribetra.video.database.models.entity.VideoMain
import com.bribetra.video.initializers.DatabaseInitializer

/**
 * Looks the DAO up on each call, so DatabaseInitializer.appDatabase must be initialized first.
 */
class VideoMainRepository {

    suspend fun getVideoMainById(id: Int) =
        DatabaseInitializer.appDatabase.videoMainDao().findVideoMainById(id)

    // The videos whose file is not on this device yet
    suspend fun getVideoMainById() =
        DatabaseInitializer.appDatabase.videoMainDao().getVideosWithoutFile()

    // The scene images whose file is not on this device yet
    suspend fun getVideoImagesList() =
        DatabaseInitializer.appDatabase.videoMainDao().getImagesWithoutFile()

    suspend fun getVideoByServerId(serverVideoId: Int) =
        DatabaseInitializer.appDatabase.videoMainDao().getVideoByServerId(serverVideoId)

    suspend fun getVideoMainDataByFolderName(folderName: String) =
        DatabaseInitializer.appDatabase.videoMainDao().getVideosByFolder(folderName)

    suspend fun getVideoMainDataByFolderId(id: Int) =
        DatabaseInitializer.appDatabase.videoMainDao().getVideosInFolderOf(id)

    suspend fun getVideoMainsByFolderId(id: Int) = getVideoMainDataByFolderId(id)

    // Returns the new row id of a new video, or the count of updated rows
    suspend fun saveVideoMain(value: VideoMain): Long {
        return DatabaseInitializer.appDatabase.videoMainDao()
            .saveVideoMain(value)
    }

    suspend fun deleteAllData() = DatabaseInitializer.appDatabase.videoMainDao().deleteAll()
}
