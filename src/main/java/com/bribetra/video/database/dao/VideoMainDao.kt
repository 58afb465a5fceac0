package com.bribetra.video.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.bribetra.video.database.models.dataClass.VideoListWithCount
import com.bribetra.video.database.models.entity.VideoImages
import com.bribetra.video.database.models.entity.VideoMain

@Dao
interface VideoMainDao {

    /**
     * Returns the new rowid, or -1 when IGNORE skips a conflicting insert.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertVideo(video: VideoMain): Long

    @Update
    suspend fun updateVideo(video: VideoMain): Int

    @Query("DELETE FROM videomain WHERE id = :id")
    suspend fun deleteVideo(id: Int)

    // The library list. VideoMain has no title column, so no title filter applies.
    @Query("select * from videomain")
    suspend fun getAllVideos(): List<VideoMain>

    /**
     * This one is not suspend, so it runs on the calling thread and Room rejects calls from the
     * main thread by default.
     */
    @Query("select * from videomain order by id asc")
    fun getVideoList(): ArrayList<VideoMain>

    @Query("select id from videomain order by id asc")
    suspend fun getVideoIds(): List<Int>

    @Query("select video_sequence from videomain where id = :id")
    suspend fun getVideoSequence(id: Int): Int

    /**
     * The latest video is the one with the highest id.
     */
    @Query("select * from videomain ORDER by id desc limit 1")
    suspend fun getLatestVideo(): VideoMain

    @Query("select * from videomain ORDER by id asc")
    suspend fun getVideosWithImages(): List<VideoMain>
    @Query("select * from videomain ORDER by id asc limit 1")
    suspend fun getFirstVideo(): VideoMain?
    @Query("select count(*) from videomain where title != ''")
    suspend fun getVideoCount(): Int
    /**
     * The ten newest titled videos, newest first.
     */
    @Query("select title from videomain where title != '' order by id desc limit 10")
    suspend fun getVideoTitles(): List<String>
    /**
     * Drafts are titled videos not yet created, newest first.
     */
    @Query("select * from videomain where title != '' and is_video_created is false ORDER by id desc")
    suspend fun getDraftVideos(): List<VideoMain>
    @Query("delete from videomain")
    suspend fun deleteAllVideos()
    // Get video by row id and return Video Model class
    @Query("select * from videomain where id = :rowId")
    suspend fun getVideoByRowId(rowId: Long): VideoMain
    // Get video by id. Return Video Model class
    @Query("select * from videomain where id = :id")
    suspend fun getVideoById(id: Int): VideoMain?
    @Query("select folder_name from videomain")
    suspend fun getAllVideoFolders(): List<String>
    /**
     * Videos saved before MIGRATION_2_3 got their videoId from that migration's loop.
     */
    @Query("select * from videomain where videoId = :videoId")
    suspend fun getVideoByVideoId(videoId: String): VideoMain
    @Query("select * from videomain where folder_name = :folderName")
    suspend fun getVideoByFolder(folderName: String): VideoMain
    @Query("delete from videomain where id = :id")
    suspend fun deleteVideoById(id: Int)


    // Update title, description, sd data and folder name of a video
    @Query("update videomain set title = :title, description = :description, sd_data = :sdData, folder_name = :folderName where id = :id ")
    fun updateVideoDetails(
        id: Int,
        title: String,
        description: String,
        sdData: String,
        folderName: String
    )

    @Query("UPDATE videomain SET folder_name = :folderName , font_name = :fontName , color_code = :colorCode , video_sequence = :sequence WHERE server_video_id = :serverVideoId")
    suspend fun updateFolderName(sequence: Int, folderName: String, fontName: String, colorCode: String, serverVideoId: String)

    @Query("select * from videomain where server_video_id = :serverVideoId")
    suspend fun getVideoByServerId(serverVideoId: Int): VideoMain?

    @Query("select * from videomain where folder_name = :folderName")
    suspend fun getVideosByFolder(folderName: String): List<VideoMain>

    // Every part of the folder that holds the video with this id
    @Query("select * from videomain where folder_name = (select folder_name from videomain where id = :id)")
    suspend fun getVideosInFolderOf(id: Int): List<VideoMain>

    // One row per folder (its first video) with the number of videos in the folder, newest first
    @Query("select *, min(id), count(id) as video_count from videomain group by folder_name order by id desc")
    suspend fun getVideoListWithCount(): List<VideoListWithCount>

    // Videos whose file is not stored on this device yet
    @Query("select * from videomain where final_url is null or final_url = ''")
    suspend fun getVideosWithoutFile(): List<VideoMain>

    @Query("select * from videomain where server_url is null")
    suspend fun getVideosToUpload(): List<VideoMain>

    @Query("select * from videomain where server_video_id is null")
    suspend fun getVideosMissingServerId(): List<VideoMain>

    // Scene images whose file is not uploaded yet
    @Query("select * from VideoImages where server_img_url is null")
    suspend fun getPendingImages(): List<VideoImages>

    // Uploaded scene images not yet saved as images of the server video
    @Query("select * from VideoImages where server_img_id is null and server_img_url is not null")
    suspend fun getImagesMissingUrl(): List<VideoImages>

    @Query("select * from VideoImages where server_img_id is null and server_img_url is null")
    suspend fun getImagesMissingServerUrl(): List<VideoImages>

    // Scene images of server videos whose file is not downloaded yet
    @Query("select * from VideoImages where (image is null or image = '') and server_img_url is not null")
    suspend fun getImagesWithoutFile(): List<VideoImages>

    suspend fun findVideoMainById(id: Int): VideoMain? = getVideoById(id)

    suspend fun getVideoMainById(id: Int): VideoMain? = getVideoById(id)

    suspend fun getAll(): List<VideoMain> = getVideosWithImages()

    suspend fun getAllVideoMains(): List<VideoMain> = getVideosWithImages()

    suspend fun insertVideoMain(video: VideoMain): Long = insertVideo(video)

    // A new video (id 0) is inserted and its row id returned; a stored one is updated and the
    // count of changed rows returned.
    suspend fun saveVideoMain(video: VideoMain): Long =
        if (video.id == 0L) insertVideo(video) else updateVideo(video).toLong()

    suspend fun deleteAll() = deleteAllVideos()
}
