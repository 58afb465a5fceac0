/*
 * Reads one VideoMain row back from the database, using a query that the DAO implementation
 * prepares and passes in as a RoomSQLiteQuery. call runs the statement against the DAO's database
 * and looks up the position of each expected column by name. If the cursor has a row, it copies
 * the first row into a new VideoMain, turning SQL NULL into Kotlin null field by field, and an
 * empty result gives null. The cursor is closed and the statement released in a finally block, so
 * each instance serves a single call.
 */
package com.bribetra.video.database.dao

import android.database.Cursor

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

import com.bribetra.video.database.models.entity.VideoMain

import java.util.concurrent.Callable

/**
 * As a Callable, the query runs on whatever thread or executor the caller picks. The constructor
 * only stores the DAO and the bound query, and nothing touches the database until call.
 */
class VideoMainQueryCallable(
    private val dao: VideoMainDao_Impl,
    private val statement: RoomSQLiteQuery
) : Callable<VideoMain?> {

    /**
     * Returns the first matching row or null. Any exception from the lookups or reads still passes
     * through the finally block below before it reaches the caller.
     */
    override fun call(): VideoMain? {
        // Runs statement against the database held by the DAO; its arguments must already be
        // bound, since nothing here binds them.
        val cursor_videoMain: Cursor = query(dao.__db, statement, false)
        try {
            // All 45 column indexes are looked up by name before the cursor moves. A result set
            // missing any expected column, such as a SELECT that names only some columns,
            // therefore fails with an exception and never returns a partly filled object. Looking
            // each index up once also means the reads below do not depend on the column order of
            // the SELECT.
            val cursor_getColumnIndexOrThrow_id: Int = getColumnIndexOrThrow(cursor_videoMain, "id")
            val cursor_getColumnIndexOrThrow_videoID: Int = getColumnIndexOrThrow(cursor_videoMain, "videoId")
            val cursor_getColumnIndexOrThrow_userPrompt: Int = getColumnIndexOrThrow(cursor_videoMain, "user_prompt")
            val cursor_getColumnIndexOrThrow_storyPrompt: Int = getColumnIndexOrThrow(cursor_videoMain, "story_prompt")
            val cursor_getColumnIndexOrThrow_finalUrl: Int = getColumnIndexOrThrow(cursor_videoMain, "final_url")
            val cursor_getColumnIndexOrThrow_voiceId: Int = getColumnIndexOrThrow(cursor_videoMain, "voice_id")
            val cursor_getColumnIndexOrThrow_duration: Int = getColumnIndexOrThrow(cursor_videoMain, "duration")
            val cursor_getColumnIndexOrThrow_bgMusicUrl: Int = getColumnIndexOrThrow(cursor_videoMain, "bg_music_url")
            val cursor_getColumnIndexOrThrow_voiceStability: Int = getColumnIndexOrThrow(cursor_videoMain, "voice_stability")
            val cursor_getColumnIndexOrThrow_voiceSimilarityBoost: Int = getColumnIndexOrThrow(cursor_videoMain, "voice_similarity_boost")
            val cursor_getColumnIndexOrThrow_backgroundMusicVolume: Int = getColumnIndexOrThrow(cursor_videoMain, "background_music_volume")
            val cursor_getColumnIndexOrThrow_voiceOverVolume: Int = getColumnIndexOrThrow(cursor_videoMain, "voiceover_volume")
            val cursor_getColumnIndexOrThrow_fontName: Int = getColumnIndexOrThrow(cursor_videoMain, "font_name")
            val cursor_getColumnIndexOrThrow_colorCode: Int = getColumnIndexOrThrow(cursor_videoMain, "color_code")
            val cursor_getColumnIndexOrThrow_folderName: Int = getColumnIndexOrThrow(cursor_videoMain, "folder_name")
            val cursor_getColumnIndexOrThrow_date: Int = getColumnIndexOrThrow(cursor_videoMain, "date")
            // The property awsVoice is read as text from the column named isAWSVoice, matching the
            // insert side, which binds it as a string.
            val cursor_getColumnIndexOrThrow_awsVoice: Int = getColumnIndexOrThrow(cursor_videoMain, "isAWSVoice")
            val cursor_getColumnIndexOrThrow_imgStyle: Int = getColumnIndexOrThrow(cursor_videoMain, "img_style")
            val cursor_getColumnIndexOrThrow_serverVideoId: Int = getColumnIndexOrThrow(cursor_videoMain, "server_video_id")
            val cursor_getColumnIndexOrThrow_serverBgMusicUrl: Int = getColumnIndexOrThrow(cursor_videoMain, "server_bg_music_url")
            val cursor_getColumnIndexOrThrow_userId: Int = getColumnIndexOrThrow(cursor_videoMain, "user_id")
            val cursor_getColumnIndexOrThrow_musicId: Int = getColumnIndexOrThrow(cursor_videoMain, "music_id")
            val cursor_getColumnIndexOrThrow_name: Int = getColumnIndexOrThrow(cursor_videoMain, "name")
            val cursor_getColumnIndexOrThrow_voiceType: Int = getColumnIndexOrThrow(cursor_videoMain, "voice_type")
            val cursor_getColumnIndexOrThrow_serverUrl: Int = getColumnIndexOrThrow(cursor_videoMain, "server_url")
            val cursor_getColumnIndexOrThrow_titleXPos: Int = getColumnIndexOrThrow(cursor_videoMain, "title_x_pos")
            val cursor_getColumnIndexOrThrow_titleYPos: Int = getColumnIndexOrThrow(cursor_videoMain, "title_y_pos")
            val cursor_getColumnIndexOrThrow_styleCameraMotion: Int = getColumnIndexOrThrow(cursor_videoMain, "style_camera_motion")
            val cursor_getColumnIndexOrThrow_styleCameraMotionStrength: Int = getColumnIndexOrThrow(cursor_videoMain, "style_camera_motion_strength")
            val cursor_getColumnIndexOrThrow_styleCFGScale: Int = getColumnIndexOrThrow(cursor_videoMain, "style_cfg_scale")
            val cursor_getColumnIndexOrThrow_styleId: Int = getColumnIndexOrThrow(cursor_videoMain, "style_id")
            // The Boolean styleKenBurn lives in the column style_ken_burns and is decoded from an
            // integer further down.
            val cursor_getColumnIndexOrThrow_styleKenBurn: Int = getColumnIndexOrThrow(cursor_videoMain, "style_ken_burns")
            val cursor_getColumnIndexOrThrow_styleLoraName: Int = getColumnIndexOrThrow(cursor_videoMain, "style_lora_name")
            val cursor_getColumnIndexOrThrow_styleLoraWeight: Int = getColumnIndexOrThrow(cursor_videoMain, "style_lora_weight")
            val cursor_getColumnIndexOrThrow_styleModel: Int = getColumnIndexOrThrow(cursor_videoMain, "style_model")
            val cursor_getColumnIndexOrThrow_styleName: Int = getColumnIndexOrThrow(cursor_videoMain, "style_name")
            val cursor_getColumnIndexOrThrow_styleNegativePrompt: Int = getColumnIndexOrThrow(cursor_videoMain, "style_negative_prompt")
            val cursor_getColumnIndexOrThrow_stylePrompt: Int = getColumnIndexOrThrow(cursor_videoMain, "style_prompt")
            val cursor_getColumnIndexOrThrow_styleSdDataId: Int = getColumnIndexOrThrow(cursor_videoMain, "style_sddata_id")
            val cursor_getColumnIndexOrThrow_styleSeed: Int = getColumnIndexOrThrow(cursor_videoMain, "style_seed")
            val cursor_getColumnIndexOrThrow_videoSequence: Int = getColumnIndexOrThrow(cursor_videoMain, "video_sequence")
            val cursor_getColumnIndexOrThrow_styleSteps: Int = getColumnIndexOrThrow(cursor_videoMain, "style_steps")
            val cursor_getColumnIndexOrThrow_styleWidth: Int = getColumnIndexOrThrow(cursor_videoMain, "style_width")
            val cursor_getColumnIndexOrThrow_styleHeight: Int = getColumnIndexOrThrow(cursor_videoMain, "style_height")
            val cursor_getColumnIndexOrThrow_sdData: Int = getColumnIndexOrThrow(cursor_videoMain, "sd_data")

            // Only the first row is used. moveToFirst returns false on an empty result, which
            // yields null, and any further rows are ignored, so a query for one video has to
            // select that row itself.
            val videoMain: VideoMain? = if (cursor_videoMain.moveToFirst()) {
                // VideoMain is built with its no-argument constructor and filled through property
                // setters inside apply, so every mapped property needs a writable setter.
                VideoMain().apply {
                    // id is read with getLong and has no null check, unlike each of the other
                    // columns.
                    id = cursor_videoMain.getLong(cursor_getColumnIndexOrThrow_id)
                    // Each nullable column is read the same way: isNull is checked first and gives
                    // null for SQL NULL; otherwise the getter matching the property's type is
                    // used.
                    videoID = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_videoID)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_videoID)
                    userPrompt = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_userPrompt)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_userPrompt)
                    storyPrompt = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_storyPrompt)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_storyPrompt)
                    finalUrl = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_finalUrl)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_finalUrl)
                    voiceId = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_voiceId)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_voiceId)
                    duration = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_duration)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_duration)
                    bgMusicUrl = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_bgMusicUrl)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_bgMusicUrl)
                    voiceStability = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_voiceStability)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_voiceStability)
                    voiceSimilarityBoost = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_voiceSimilarityBoost)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_voiceSimilarityBoost)
                    // The volume columns are written through bindDouble and read back with
                    // getFloat, so a stored 0.8 becomes 0.8f. titleXPos and the other Double
                    // properties use getDouble.
                    backgroundMusicVolume = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_backgroundMusicVolume)) null else cursor_videoMain.getFloat(cursor_getColumnIndexOrThrow_backgroundMusicVolume)
                    voiceOverVolume = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_voiceOverVolume)) null else cursor_videoMain.getFloat(cursor_getColumnIndexOrThrow_voiceOverVolume)
                    fontName = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_fontName)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_fontName)
                    colorCode = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_colorCode)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_colorCode)
                    folderName = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_folderName)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_folderName)
                    date = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_date)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_date)
                    awsVoice = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_awsVoice)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_awsVoice)
                    imgStyle = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_imgStyle)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_imgStyle)
                    serverVideoId = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_serverVideoId)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_serverVideoId)
                    serverBgMusicUrl = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_serverBgMusicUrl)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_serverBgMusicUrl)
                    userId = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_userId)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_userId)
                    musicId = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_musicId)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_musicId)
                    name = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_name)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_name)
                    voiceType = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_voiceType)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_voiceType)
                    serverUrl = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_serverUrl)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_serverUrl)
                    titleXPos = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_titleXPos)) null else cursor_videoMain.getDouble(cursor_getColumnIndexOrThrow_titleXPos)
                    titleYPos = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_titleYPos)) null else cursor_videoMain.getDouble(cursor_getColumnIndexOrThrow_titleYPos)
                    styleCameraMotion = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_styleCameraMotion)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_styleCameraMotion)
                    styleCameraMotionStrength = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_styleCameraMotionStrength)) null else cursor_videoMain.getDouble(cursor_getColumnIndexOrThrow_styleCameraMotionStrength)
                    styleCFGScale = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_styleCFGScale)) null else cursor_videoMain.getDouble(cursor_getColumnIndexOrThrow_styleCFGScale)
                    // styleId is read with getInt, so an INTEGER written through bindLong comes
                    // back as an Int; a stored 12 becomes 12.
                    styleId = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_styleId)) null else cursor_videoMain.getInt(cursor_getColumnIndexOrThrow_styleId)

                    // style_ken_burns holds 1, 0 or NULL. It is read as Int first so that NULL
                    // stays distinct from false.
                    val tmpKenBurn: Int? = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_styleKenBurn)) null else cursor_videoMain.getInt(cursor_getColumnIndexOrThrow_styleKenBurn)
                    // Any nonzero value counts as true: 1 gives true, 0 gives false, 2 would also
                    // give true, and NULL stays null.
                    styleKenBurn = if (tmpKenBurn == null) null else (tmpKenBurn != 0)

                    styleLoraName = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_styleLoraName)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_styleLoraName)
                    styleLoraWeight = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_styleLoraWeight)) null else cursor_videoMain.getDouble(cursor_getColumnIndexOrThrow_styleLoraWeight)
                    styleModel = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_styleModel)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_styleModel)
                    styleName = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_styleName)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_styleName)
                    styleNegativePrompt = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_styleNegativePrompt)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_styleNegativePrompt)
                    stylePrompt = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_stylePrompt)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_stylePrompt)
                    styleSdDataId = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_styleSdDataId)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_styleSdDataId)
                    styleSeed = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_styleSeed)) null else cursor_videoMain.getInt(cursor_getColumnIndexOrThrow_styleSeed)
                    videoSequence = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_videoSequence)) null else cursor_videoMain.getInt(cursor_getColumnIndexOrThrow_videoSequence)
                    styleSteps = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_styleSteps)) null else cursor_videoMain.getInt(cursor_getColumnIndexOrThrow_styleSteps)
                    styleWidth = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_styleWidth)) null else cursor_videoMain.getInt(cursor_getColumnIndexOrThrow_styleWidth)
                    styleHeight = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_styleHeight)) null else cursor_videoMain.getInt(cursor_getColumnIndexOrThrow_styleHeight)
                    // sd_data is the last column mapped, matching position 45 on the insert side.
                    // A new column needs both an index lookup above and a read here.
                    sdData = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_sdData)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_sdData)
                }
            } else {
                null
            }
            // null is returned only for an empty result; a failed lookup or read throws instead.
            return videoMain
        } finally {
            // The cursor is closed on every path, including when getColumnIndexOrThrow throws, and
            // this happens before the statement is released.
            cursor_videoMain.close()
            // release hands the RoomSQLiteQuery back to Room's shared pool. It must not be read or
            // rebound after this point, so each VideoMainQueryCallable supports one call.
            statement.release()
        }
    }
}
