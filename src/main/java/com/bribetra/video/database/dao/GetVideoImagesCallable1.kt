/*
 * Maps the rows returned by a Room query into VideoImages objects and returns them as a list when
 * the Callable runs. The call first finds each column's position by name, using one lookup for
 * each of the seventeen columns. It then steps through the cursor row by row, turns SQL NULL into
 * Kotlin null for every optional column, and copies the values onto a new VideoImages. A finally
 * block closes the cursor and releases the query, whether mapping finishes or throws. Because the
 * query is released at the end, each instance serves a single call.
 */
package com.bribetra.video.database.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.bribetra.video.database.models.entity.VideoImages
import java.util.concurrent.Callable

/**
 * Holds the database to query and the prepared query whose rows are mapped. This object takes
 * ownership of the query and releases it when call finishes.
 */
internal class GetVideoImagesCallable1(
    private val database: RoomDatabase,
    private val query: RoomSQLiteQuery,
) : Callable<List<VideoImages>> {
    /**
     * Blocks the thread that invokes the Callable until every row has been read. A query that
     * matches nothing returns an empty list, not null.
     */
    override fun call(): List<VideoImages> {
        // The cursor is opened before the try block, so a failure here leaves no cursor to close
        // and skips the finally block.
        val cursor: Cursor = query(database, query, false)
        try {
            // Columns are found by name, so the SELECT may list them in any order. A missing
            // column makes getColumnIndexOrThrow throw IllegalArgumentException, and the finally
            // block still runs.
            val idIndex: Int = getColumnIndexOrThrow(cursor, "id")
            val imageIndex: Int = getColumnIndexOrThrow(cursor, "image")
            val mainVideoIdIndex: Int = getColumnIndexOrThrow(cursor, "main_video_id")
            val promptIndex: Int = getColumnIndexOrThrow(cursor, "prompt")
            // This string must match the result column name exactly, including the spelling
            // "sequece", or the lookup throws.
            val sequeceIndex: Int = getColumnIndexOrThrow(cursor, "sequece")
            val serverImgIdIndex: Int = getColumnIndexOrThrow(cursor, "server_img_id")
            val serverImgUrlIndex: Int = getColumnIndexOrThrow(cursor, "server_img_url")
            val audioTextTimeIndex: Int = getColumnIndexOrThrow(cursor, "audio_text_time")
            val audioUrlIndex: Int = getColumnIndexOrThrow(cursor, "audio_url")
            val serverAudioUrlIndex: Int = getColumnIndexOrThrow(cursor, "server_audio_url")
            val serverVideoUrlIndex: Int = getColumnIndexOrThrow(cursor, "server_video_url")
            val storyPromptIndex: Int = getColumnIndexOrThrow(cursor, "story_prompt")
            val imageAnimationIndex: Int = getColumnIndexOrThrow(cursor, "image_animation")
            val imageEffectIndex: Int = getColumnIndexOrThrow(cursor, "image_effect")
            val imageTransitionIndex: Int = getColumnIndexOrThrow(cursor, "image_transition")
            val imageKeywordIndex: Int = getColumnIndexOrThrow(cursor, "image_keyword")
            // The lower-case result column "videourl" is stored on the entity's videoUrl property
            // further down.
            val videoUrlIndex: Int = getColumnIndexOrThrow(cursor, "videourl")
            // The list is sized to the row count up front, so adding rows never has to grow it. A
            // count of 0 simply gives an empty list.
            val result: MutableList<VideoImages> = ArrayList<VideoImages>(cursor.getCount())
            // The cursor starts before the first row, so the first moveToNext lands on row one.
            // The loop ends when moveToNext returns false after the last row.
            while (cursor.moveToNext()) {
                val item: VideoImages
                val tmpId: Int
                val tmpImage: String?
                if (cursor.isNull(imageIndex)) {
                    tmpImage = null
                } else {
                    tmpImage = cursor.getString(imageIndex)
                }
                val tmpMainVideoId: String?
                if (cursor.isNull(mainVideoIdIndex)) {
                    tmpMainVideoId = null
                } else {
                    tmpMainVideoId = cursor.getString(mainVideoIdIndex)
                }
                val tmpImagePrompt: String?
                if (cursor.isNull(promptIndex)) {
                    tmpImagePrompt = null
                } else {
                    tmpImagePrompt = cursor.getString(promptIndex)
                }
                val tmpSequence: Int?
                if (cursor.isNull(sequeceIndex)) {
                    tmpSequence = null
                } else {
                    tmpSequence = cursor.getInt(sequeceIndex)
                }
                val tmpServerImgId: String?
                if (cursor.isNull(serverImgIdIndex)) {
                    tmpServerImgId = null
                } else {
                    tmpServerImgId = cursor.getString(serverImgIdIndex)
                }
                val tmpServerImgUrl: String?
                if (cursor.isNull(serverImgUrlIndex)) {
                    tmpServerImgUrl = null
                } else {
                    tmpServerImgUrl = cursor.getString(serverImgUrlIndex)
                }
                val tmpAudioTextTime: String?
                if (cursor.isNull(audioTextTimeIndex)) {
                    tmpAudioTextTime = null
                } else {
                    tmpAudioTextTime = cursor.getString(audioTextTimeIndex)
                }
                val tmpAudioUrl: String?
                if (cursor.isNull(audioUrlIndex)) {
                    tmpAudioUrl = null
                } else {
                    tmpAudioUrl = cursor.getString(audioUrlIndex)
                }
                val tmpServerAudioUrl: String?
                if (cursor.isNull(serverAudioUrlIndex)) {
                    tmpServerAudioUrl = null
                } else {
                    tmpServerAudioUrl = cursor.getString(serverAudioUrlIndex)
                }
                val tmpServerVideoUrl: String?
                if (cursor.isNull(serverVideoUrlIndex)) {
                    tmpServerVideoUrl = null
                } else {
                    tmpServerVideoUrl = cursor.getString(serverVideoUrlIndex)
                }
                val tmpStoryPrompt: String?
                if (cursor.isNull(storyPromptIndex)) {
                    tmpStoryPrompt = null
                } else {
                    tmpStoryPrompt = cursor.getString(storyPromptIndex)
                }
                val tmpImageAnimation: Int?
                if (cursor.isNull(imageAnimationIndex)) {
                    tmpImageAnimation = null
                } else {
                    tmpImageAnimation = cursor.getInt(imageAnimationIndex)
                }
                val tmpImageEffect: String?
                if (cursor.isNull(imageEffectIndex)) {
                    tmpImageEffect = null
                } else {
                    tmpImageEffect = cursor.getString(imageEffectIndex)
                }
                val tmpImageTransition: Int?
                if (cursor.isNull(imageTransitionIndex)) {
                    tmpImageTransition = null
                } else {
                    tmpImageTransition = cursor.getInt(imageTransitionIndex)
                }
                val tmpImage_keyword: String?
                if (cursor.isNull(imageKeywordIndex)) {
                    tmpImage_keyword = null
                } else {
                    tmpImage_keyword = cursor.getString(imageKeywordIndex)
                }
                val tmpVideoUrl: String?
                if (cursor.isNull(videoUrlIndex)) {
                    tmpVideoUrl = null
                } else {
                    tmpVideoUrl = cursor.getString(videoUrlIndex)
                }
                // A new VideoImages is built for each row, so no two list entries share an object.
                item = VideoImages()
                // id is read without an isNull check, so this mapping treats it as always present.
                // It is the only non-nullable value assigned.
                tmpId = cursor.getInt(idIndex)
                item.id = tmpId
                item.image = tmpImage
                item.mainVideoId = tmpMainVideoId
                item.imagePrompt = tmpImagePrompt
                item.sequence = tmpSequence
                item.serverImgId = tmpServerImgId
                item.serverImgUrl = tmpServerImgUrl
                item.audioTextTime = tmpAudioTextTime
                item.audioUrl = tmpAudioUrl
                item.serverAudioUrl = tmpServerAudioUrl
                item.serverVideoUrl = tmpServerVideoUrl
                item.storyPrompt = tmpStoryPrompt
                item.imageAnimation = tmpImageAnimation
                item.imageEffect = tmpImageEffect
                item.imageTransition = tmpImageTransition
                item.image_keyword = tmpImage_keyword
                item.videoUrl = tmpVideoUrl
                // Items keep the cursor's row order, which is whatever ordering the query itself
                // applied.
                result.add(item)
            }
            return result
        } finally {
            // The cursor is closed before the query is released. Both steps run even when a lookup
            // or a read throws.
            cursor.close()
            // Once released, the query must not be used again, so call should run only once per
            // instance.
            query.release()
        }
    }
}
