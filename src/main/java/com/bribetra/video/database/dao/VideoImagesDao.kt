/*
 * Room DAO for VideoImages rows. Each row is tied to a video through video_id and ordered within
 * it by image_sequence_number. The annotated methods are implemented by Room. The default methods
 * at the end only forward to them under the names callers use, adding no queries of their own.
 * Every method is suspend, so callers run them from a coroutine.
 */
package com.bribetra.video.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.bribetra.video.database.models.entity.VideoImages

/**
 * The SQL that runs, and the result each method gives, is the one in VideoImagesDao_Impl.
 */
@Dao
interface VideoImagesDao {
    /**
     * With IGNORE, an insert that collides on the primary key or a unique constraint is dropped
     * silently and the stored row stays as it was.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertImage(image: VideoImages)

    /**
     * Each image in the list is checked on its own. Colliding ones are skipped while the rest are
     * still inserted.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertImages(images: List<VideoImages>)

    /**
     * Rows come back in ascending image_sequence_number. For example, sequence numbers 3, 1, 2 are
     * returned as 1, 2, 3.
     */
    @Query("SELECT * FROM VideoImages WHERE video_id = :videoId ORDER BY image_sequence_number")
    suspend fun getImagesByVideoId(videoId: Int): List<VideoImages>

    @Update
    suspend fun updateImage(image: VideoImages)

    @Query("DELETE FROM VideoImages WHERE video_id = :videoId")
    suspend fun deleteImagesByVideoId(videoId: Int): List<VideoImages>

    @Query("SELECT COUNT(image_sequence_number) FROM VideoImages WHERE video_id = :videoId")
    suspend fun getImageCount(videoId: Int): List<VideoImages>

    @Query("SELECT * FROM VideoImages WHERE image_url = :url")
    suspend fun getImageByUrl(url: String): List<VideoImages>

    @Query("DELETE FROM VideoImages WHERE image_url = :url")
    suspend fun deleteImagesByUrl(url: String?): List<VideoImages>

    /**
     * This matches image_url values that start with "content", such as content URIs. SQLite LIKE
     * ignores ASCII case, so "Content…" also matches.
     */
    @Query("SELECT * FROM VideoImages WHERE image_url LIKE 'content' || '%'")
    suspend fun getAllImages(): List<VideoImages>

    @Query("SELECT * FROM VideoImages WHERE id = :id")
    suspend fun getImageById(id: Int): List<VideoImages>

    /**
     * If no row has this id, nothing is deleted.
     */
    @Query("DELETE FROM VideoImages WHERE id = :id")
    suspend fun deleteImage(id: Int)

    // get Image orders by sequence number
    @Query("SELECT * FROM VideoImages WHERE video_id = :videoId ORDER BY image_sequence_number")
    suspend fun getOrderedImages(videoId: Int): List<VideoImages>

    @Query("UPDATE VideoImages SET image_transition = :transition WHERE id = :id")
    suspend fun updateTransition(id: Int, transition: Int): List<VideoImages>

    @Query("SELECT image_effect FROM VideoImages WHERE id = :id")
    suspend fun getImageEffect(id: Int): List<VideoImages>

    /**
     * There is no filter here, so images of every video are removed.
     */
    @Query("DELETE FROM VideoImages")
    suspend fun deleteAllImages()

    // The names the callers use, joined to the queries of VideoImagesDao_Impl above
    suspend fun findImageById(videoId: Int): List<VideoImages> = getOrderedImages(videoId)

    suspend fun insertVideoImage(image: VideoImages) = insertImage(image)

    // A new image (id 0) is inserted, a stored one updated
    suspend fun saveImage(image: VideoImages) =
        if (image.id == 0) insertImage(image) else updateImage(image)

    /**
     * Unlike saveImage, this always inserts. Images whose id is already stored are skipped by
     * IGNORE rather than updated.
     */
    suspend fun saveImages(images: List<VideoImages>) = insertImages(images)

    suspend fun getImagesToUpload(videoId: Int) = getImagesByVideoId(videoId)

    suspend fun getImagesForVideoSave(videoId: Int) = deleteImagesByVideoId(videoId)

    // One image per audio file of the video
    suspend fun getImagesOfVideo(videoId: Int) = getImageCount(videoId)

    suspend fun getImagesByFileName(audioUrl: String?) = deleteImagesByUrl(audioUrl)

    suspend fun updateAudioUrl(audioUrl: String?) = deleteImagesByUrl(audioUrl)

    suspend fun getImagesWithLimit(videoId: Int, limit: Int) = updateTransition(videoId, limit)

    suspend fun getImagesOfFolder(folderName: String) = getImageByUrl(folderName)

    /**
     * Empties the whole VideoImages table through deleteAllImages.
     */
    suspend fun deleteAll() = deleteAllImages()
}
