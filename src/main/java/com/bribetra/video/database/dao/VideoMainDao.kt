package com.bribetra.video.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.bribetra.video.database.models.entity.VideoMain

@Dao
interface VideoMainDao {

    /**
     * Returns the new rowid, or -1 when IGNORE skips a conflicting insert.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertVideo(video: VideoMain): Long

    @Update
    suspend fun updateVideo(video: VideoMain)

    @Query("DELETE FROM videomain WHERE id = :id")
    suspend fun deleteVideo(id: Int)

    /**
     * Rows with a NULL title are also left out, because a comparison with NULL is never true.
     */
    @Query("select * from videomain where title != ''")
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
}
