package com.bribetra.video.database.dao

import android.database.Cursor

import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil

import com.bribetra.video.database.models.entity.VideoMain

import java.util.concurrent.Callable

/**
 * Loads at most one VideoMain from a prepared Room query. The statement is released when call
 * finishes, so each instance answers one call only; a second call would run a statement that has
 * already been handed back.
 */
class VideoMainQueryCallable(
    private val dao: VideoMainDao_Impl,
    private val statement: RoomSQLiteQuery
) : Callable<VideoMain?> {

    override fun call(): VideoMain? {
        // The query runs on dao.__db. The cursor opened here is closed in the finally block on
        // every path, including when a later lookup or read throws.
        val cursor_videoMain: Cursor = DBUtil.query(dao.__db, statement, false)
        try {
            // These column names must match the names in the insert statement of
            // VideoMainInsertionAdapter, so renaming a column means changing both files. The
            // indexes are taken before moving to any row, so they are computed even when the
            // result is empty.
            val cursor_getColumnIndexOrThrow_id: Int = CursorUtil.b("id", cursor_videoMain)
            val cursor_getColumnIndexOrThrow_videoID: Int = CursorUtil.b("videoId", cursor_videoMain)
            val cursor_getColumnIndexOrThrow_userPrompt: Int = CursorUtil.b("user_prompt", cursor_videoMain)
            val cursor_getColumnIndexOrThrow_storyPrompt: Int = CursorUtil.b("story_prompt", cursor_videoMain)
            val cursor_getColumnIndexOrThrow_finalUrl: Int = CursorUtil.b("final_url", cursor_videoMain)
            val cursor_getColumnIndexOrThrow_voiceId: Int = CursorUtil.b("voice_id", cursor_videoMain)
            val cursor_getColumnIndexOrThrow_duration: Int = CursorUtil.b("duration", cursor_videoMain)
            val cursor_getColumnIndexOrThrow_bgMusicUrl: Int = CursorUtil.b("bg_music_url", cursor_videoMain)
            val cursor_getColumnIndexOrThrow_voiceStability: Int = CursorUtil.b("voice_stability", cursor_videoMain)
            val cursor_getColumnIndexOrThrow_voiceSimilarityBoost: Int = CursorUtil.b("voice_similarity_boost", cursor_videoMain)
            val cursor_getColumnIndexOrThrow_backgroundMusicVolume: Int = CursorUtil.b("background_music_volume", cursor_videoMain)
            val cursor_getColumnIndexOrThrow_voiceOverVolume: Int = CursorUtil.b("voiceover_volume", cursor_videoMain)
            val cursor_getColumnIndexOrThrow_fontName: Int = CursorUtil.b("font_name", cursor_videoMain)
            val cursor_getColumnIndexOrThrow_colorCode: Int = CursorUtil.b("color_code", cursor_videoMain)
            val cursor_getColumnIndexOrThrow_folderName: Int = CursorUtil.b("folder_name", cursor_videoMain)
            val cursor_getColumnIndexOrThrow_date: Int = CursorUtil.b("date", cursor_videoMain)
            val cursor_getColumnIndexOrThrow_awsVoice: Int = CursorUtil.b("isAWSVoice", cursor_videoMain)
            val cursor_getColumnIndexOrThrow_imgStyle: Int = CursorUtil.b("img_style", cursor_videoMain)
            val cursor_getColumnIndexOrThrow_serverVideoId: Int = CursorUtil.b("server_video_id", cursor_videoMain)
            val cursor_getColumnIndexOrThrow_serverBgMusicUrl: Int = CursorUtil.b("server_bg_music_url", cursor_videoMain)
            val cursor_getColumnIndexOrThrow_userId: Int = CursorUtil.b("user_id", cursor_videoMain)
            val cursor_getColumnIndexOrThrow_musicId: Int = CursorUtil.b("music_id", cursor_videoMain)
            val cursor_getColumnIndexOrThrow_name: Int = CursorUtil.b("name", cursor_videoMain)
            val cursor_getColumnIndexOrThrow_voiceType: Int = CursorUtil.b("voice_type", cursor_videoMain)
            val cursor_getColumnIndexOrThrow_serverUrl: Int = CursorUtil.b("server_url", cursor_videoMain)
            val cursor_getColumnIndexOrThrow_titleXPos: Int = CursorUtil.b("title_x_pos", cursor_videoMain)
            val cursor_getColumnIndexOrThrow_titleYPos: Int = CursorUtil.b("title_y_pos", cursor_videoMain)
            val cursor_getColumnIndexOrThrow_styleCameraMotion: Int = CursorUtil.b("style_camera_motion", cursor_videoMain)
            val cursor_getColumnIndexOrThrow_styleCameraMotionStrength: Int = CursorUtil.b("style_camera_motion_strength", cursor_videoMain)
            val cursor_getColumnIndexOrThrow_styleCFGScale: Int = CursorUtil.b("style_cfg_scale", cursor_videoMain)
            val cursor_getColumnIndexOrThrow_styleId: Int = CursorUtil.b("style_id", cursor_videoMain)
            val cursor_getColumnIndexOrThrow_styleKenBurn: Int = CursorUtil.b("style_ken_burns", cursor_videoMain)
            val cursor_getColumnIndexOrThrow_styleLoraName: Int = CursorUtil.b("style_lora_name", cursor_videoMain)
            val cursor_getColumnIndexOrThrow_styleLoraWeight: Int = CursorUtil.b("style_lora_weight", cursor_videoMain)
            val cursor_getColumnIndexOrThrow_styleModel: Int = CursorUtil.b("style_model", cursor_videoMain)
            val cursor_getColumnIndexOrThrow_styleName: Int = CursorUtil.b("style_name", cursor_videoMain)
            val cursor_getColumnIndexOrThrow_styleNegativePrompt: Int = CursorUtil.b("style_negative_prompt", cursor_videoMain)
            val cursor_getColumnIndexOrThrow_stylePrompt: Int = CursorUtil.b("style_prompt", cursor_videoMain)
            val cursor_getColumnIndexOrThrow_styleSdDataId: Int = CursorUtil.b("style_sddata_id", cursor_videoMain)
            val cursor_getColumnIndexOrThrow_styleSeed: Int = CursorUtil.b("style_seed", cursor_videoMain)
            val cursor_getColumnIndexOrThrow_videoSequence: Int = CursorUtil.b("video_sequence", cursor_videoMain)
            val cursor_getColumnIndexOrThrow_styleSteps: Int = CursorUtil.b("style_steps", cursor_videoMain)
            val cursor_getColumnIndexOrThrow_styleWidth: Int = CursorUtil.b("style_width", cursor_videoMain)
            val cursor_getColumnIndexOrThrow_styleHeight: Int = CursorUtil.b("style_height", cursor_videoMain)
            val cursor_getColumnIndexOrThrow_sdData: Int = CursorUtil.b("sd_data", cursor_videoMain)

            // Only the first row is read. No rows gives null, and any rows after the first are
            // ignored, so a query matching several rows still yields one object.
            val videoMain: VideoMain? = if (cursor_videoMain.moveToFirst()) {
                VideoMain().apply {
                    // id is read as a long with no isNull check. Every other column checks isNull
                    // first, so a stored NULL maps back to a null field, matching the NULL the
                    // adapter binds for absent values.
                    id = cursor_videoMain.getLong(cursor_getColumnIndexOrThrow_id)
                    videoID = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_videoID)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_videoID)
                    userPrompt = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_userPrompt)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_userPrompt)
                    storyPrompt = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_storyPrompt)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_storyPrompt)
                    finalUrl = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_finalUrl)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_finalUrl)
                    voiceId = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_voiceId)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_voiceId)
                    duration = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_duration)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_duration)
                    bgMusicUrl = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_bgMusicUrl)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_bgMusicUrl)
                    voiceStability = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_voiceStability)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_voiceStability)
                    voiceSimilarityBoost = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_voiceSimilarityBoost)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_voiceSimilarityBoost)
                    // Both volumes are read back as Float, the type they had before being widened
                    // to double for binding.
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
                    // The title positions and the style strength, scale and weight are read as
                    // Double, so their stored values come back at full double precision.
                    titleXPos = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_titleXPos)) null else cursor_videoMain.getDouble(cursor_getColumnIndexOrThrow_titleXPos)
                    titleYPos = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_titleYPos)) null else cursor_videoMain.getDouble(cursor_getColumnIndexOrThrow_titleYPos)
                    styleCameraMotion = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_styleCameraMotion)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_styleCameraMotion)
                    styleCameraMotionStrength = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_styleCameraMotionStrength)) null else cursor_videoMain.getDouble(cursor_getColumnIndexOrThrow_styleCameraMotionStrength)
                    styleCFGScale = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_styleCFGScale)) null else cursor_videoMain.getDouble(cursor_getColumnIndexOrThrow_styleCFGScale)
                    styleId = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_styleId)) null else cursor_videoMain.getInt(cursor_getColumnIndexOrThrow_styleId)

                    // The integer column turns back into a Boolean: NULL gives null, 0 gives
                    // false, and any other value, such as 1 or 2, gives true.
                    val tmpKenBurn: Int? = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_styleKenBurn)) null else cursor_videoMain.getInt(cursor_getColumnIndexOrThrow_styleKenBurn)
                    styleKenBurn = if (tmpKenBurn == null) null else (tmpKenBurn != 0)

                    styleLoraName = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_styleLoraName)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_styleLoraName)
                    styleLoraWeight = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_styleLoraWeight)) null else cursor_videoMain.getDouble(cursor_getColumnIndexOrThrow_styleLoraWeight)
                    styleModel = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_styleModel)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_styleModel)
                    styleName = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_styleName)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_styleName)
                    styleNegativePrompt = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_styleNegativePrompt)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_styleNegativePrompt)
                    stylePrompt = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_stylePrompt)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_stylePrompt)
                    styleSdDataId = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_styleSdDataId)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_styleSdDataId)
                    // Seed, sequence, steps, width and height are read with getInt, while the
                    // adapter binds them as longs.
                    styleSeed = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_styleSeed)) null else cursor_videoMain.getInt(cursor_getColumnIndexOrThrow_styleSeed)
                    videoSequence = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_videoSequence)) null else cursor_videoMain.getInt(cursor_getColumnIndexOrThrow_videoSequence)
                    styleSteps = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_styleSteps)) null else cursor_videoMain.getInt(cursor_getColumnIndexOrThrow_styleSteps)
                    styleWidth = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_styleWidth)) null else cursor_videoMain.getInt(cursor_getColumnIndexOrThrow_styleWidth)
                    styleHeight = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_styleHeight)) null else cursor_videoMain.getInt(cursor_getColumnIndexOrThrow_styleHeight)
                    sdData = if (cursor_videoMain.isNull(cursor_getColumnIndexOrThrow_sdData)) null else cursor_videoMain.getString(cursor_getColumnIndexOrThrow_sdData)
                }
            } else {
                null
            }
            // The return value is fixed before the finally block runs, so closing the cursor and
            // releasing the statement cannot change the object handed back.
            return videoMain
        } finally {
            // The cursor is closed before the statement is released, and both steps run even when
            // an exception leaves the try block.
            cursor_videoMain.close()
            // After release the statement must not be bound or run again. Callers build a new
            // statement for each lookup.
            statement.release()
        }
    }
}
