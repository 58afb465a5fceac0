/*
 * Reads at most one VideoMain row from the Room database and copies its columns onto a new
 * VideoMain object. The caller supplies a prepared RoomSQLiteQuery and the VideoMainDao_Impl whose
 * __db field is the database to run it against. call() runs the query and looks up every column
 * index up front. It then fills the entity from the first row, and its finally block closes the
 * cursor and releases the query. Because the query is released when call() ends, an instance
 * serves one execution only, and a null result means the query returned no rows.
 */
package com.bribetra.video.database.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import com.bribetra.video.database.models.entity.VideoMain
import java.util.concurrent.Callable

/**
 * Exposes the lookup as a Callable that returns a nullable VideoMain, so any code that accepts a
 * Callable can run it. It holds no state besides the two constructor values.
 */
internal class SingleVideoMainQuery(
    private val daoImpl: VideoMainDao_Impl,
    private val query: RoomSQLiteQuery
) : Callable<VideoMain?> {
    /**
     * Returns the entity built from the first row, or null when the cursor is empty, and ignores
     * any rows after the first. An exception from the query or from a missing column reaches the
     * caller only after the cursor is closed and the query released.
     */
    public override fun call(): VideoMain? {
        // The DAO implementation is needed here only for its __db field, and _query is the same
        // object as query, which the finally block releases.
        val _db: RoomDatabase = daoImpl.__db
        val _query: RoomSQLiteQuery = query
        // The third argument is false, so DBUtil is not asked to copy the cursor before returning
        // it.
        val _cursor: Cursor = DBUtil.query(_db, _query, false)
        // Everything that can fail once the cursor exists sits inside this try, so the finally
        // block below always closes the cursor.
        try {
            // All column indexes are resolved before the cursor moves. getColumnIndexOrThrow
            // throws IllegalArgumentException when a name is absent from the result set, so a
            // query that does not select every listed column fails here, before any VideoMain is
            // built.
            val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfVideoID: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "videoId")
            val _cursorIndexOfUserPrompt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "user_prompt")
            val _cursorIndexOfStoryPrompt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "story_prompt")
            val _cursorIndexOfFinalUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "final_url")
            val _cursorIndexOfVoiceId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "voice_id")
            val _cursorIndexOfDuration: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "duration")
            val _cursorIndexOfBgMusicUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "bg_music_url")
            val _cursorIndexOfVoiceStability: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "voice_stability")
            val _cursorIndexOfVoiceSimilarityBoost: Int =
                CursorUtil.getColumnIndexOrThrow(_cursor,
                "voice_similarity_boost")
            val _cursorIndexOfBackgroundMusicVolume: Int =
                CursorUtil.getColumnIndexOrThrow(_cursor,
                "background_music_volume")
            val _cursorIndexOfVoiceOverVolume: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "voiceover_volume")
            val _cursorIndexOfFontName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "font_name")
            val _cursorIndexOfColorCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "color_code")
            val _cursorIndexOfFolderName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "folder_name")
            val _cursorIndexOfDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "date")
            // The column isAWSVoice fills the property awsVoice and is read as a string, not as a
            // boolean.
            val _cursorIndexOfAwsVoice: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "isAWSVoice")
            val _cursorIndexOfImgStyle: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "img_style")
            val _cursorIndexOfServerVideoId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "server_video_id")
            val _cursorIndexOfServerBgMusicUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "server_bg_music_url")
            val _cursorIndexOfUserId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id")
            val _cursorIndexOfMusicId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "music_id")
            val _cursorIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfVoiceType: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "voice_type")
            val _cursorIndexOfServerUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "server_url")
            val _cursorIndexOfTitleXPos: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "title_x_pos")
            val _cursorIndexOfTitleYPos: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "title_y_pos")
            val _cursorIndexOfStyleCameraMotion: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "style_camera_motion")
            val _cursorIndexOfStyleCameraMotionStrength: Int =
                CursorUtil.getColumnIndexOrThrow(_cursor, "style_camera_motion_strength")
            val _cursorIndexOfStyleCFGScale: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "style_cfg_scale")
            val _cursorIndexOfStyleId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "style_id")
            // The column style_ken_burns feeds the property styleKenBurn, which is converted from
            // an integer further down.
            val _cursorIndexOfStyleKenBurn: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "style_ken_burns")
            val _cursorIndexOfStyleLoraName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "style_lora_name")
            val _cursorIndexOfStyleLoraWeight: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "style_lora_weight")
            val _cursorIndexOfStyleModel: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "style_model")
            val _cursorIndexOfStyleName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "style_name")
            val _cursorIndexOfStyleNegativePrompt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "style_negative_prompt")
            val _cursorIndexOfStylePrompt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "style_prompt")
            val _cursorIndexOfStyleSdDataId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "style_sddata_id")
            val _cursorIndexOfStyleSeed: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "style_seed")
            val _cursorIndexOfVideoSequence: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "video_sequence")
            val _cursorIndexOfStyleSteps: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "style_steps")
            val _cursorIndexOfStyleWidth: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "style_width")
            val _cursorIndexOfStyleHeight: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "style_height")
            // sd_data is the last column looked up, and each lookup here must have a matching read
            // block below for the value to reach the entity.
            val _cursorIndexOfSdData: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sd_data")
            val _result: VideoMain?
            if (_cursor.moveToFirst()) {
                // A fresh VideoMain is created with its no-argument constructor and then filled
                // field by field, so any field not assigned below keeps whatever default VideoMain
                // gives it.
                _result = VideoMain()
                // id is read with no null check, unlike every other column in this method, and is
                // assigned directly as a Long.
                _result.id = _cursor.getLong(_cursorIndexOfId)
                // The same null-or-value pattern repeats for every column below, so a new column
                // needs both its own index lookup above and its own block here.
                if (_cursor.isNull(_cursorIndexOfVideoID)) {
                    _result.videoID = null
                } else {
                    _result.videoID = _cursor.getString(_cursorIndexOfVideoID)
                }
                if (_cursor.isNull(_cursorIndexOfUserPrompt)) {
                    _result.userPrompt = null
                } else {
                    _result.userPrompt = _cursor.getString(_cursorIndexOfUserPrompt)
                }
                if (_cursor.isNull(_cursorIndexOfStoryPrompt)) {
                    _result.storyPrompt = null
                } else {
                    _result.storyPrompt = _cursor.getString(_cursorIndexOfStoryPrompt)
                }
                if (_cursor.isNull(_cursorIndexOfFinalUrl)) {
                    _result.finalUrl = null
                } else {
                    _result.finalUrl = _cursor.getString(_cursorIndexOfFinalUrl)
                }
                if (_cursor.isNull(_cursorIndexOfVoiceId)) {
                    _result.voiceId = null
                } else {
                    _result.voiceId = _cursor.getString(_cursorIndexOfVoiceId)
                }
                if (_cursor.isNull(_cursorIndexOfDuration)) {
                    _result.duration = null
                } else {
                    // duration, voiceStability and voiceSimilarityBoost are stored and read as
                    // strings, not numbers, so any numeric parsing of them happens outside this
                    // class.
                    _result.duration = _cursor.getString(_cursorIndexOfDuration)
                }
                if (_cursor.isNull(_cursorIndexOfBgMusicUrl)) {
                    _result.bgMusicUrl = null
                } else {
                    _result.bgMusicUrl = _cursor.getString(_cursorIndexOfBgMusicUrl)
                }
                if (_cursor.isNull(_cursorIndexOfVoiceStability)) {
                    _result.voiceStability = null
                } else {
                    _result.voiceStability = _cursor.getString(_cursorIndexOfVoiceStability)
                }
                if (_cursor.isNull(_cursorIndexOfVoiceSimilarityBoost)) {
                    _result.voiceSimilarityBoost = null
                } else {
                    _result.voiceSimilarityBoost =
                        _cursor.getString(_cursorIndexOfVoiceSimilarityBoost)
                }
                // Both volume columns are read with getFloat. The isNull check matters here
                // because getFloat returns a primitive, and without the check a NULL volume could
                // not be told apart from 0.0.
                if (_cursor.isNull(_cursorIndexOfBackgroundMusicVolume)) {
                    _result.backgroundMusicVolume = null
                } else {
                    _result.backgroundMusicVolume = _cursor.getFloat(_cursorIndexOfBackgroundMusicVolume)
                }
                if (_cursor.isNull(_cursorIndexOfVoiceOverVolume)) {
                    _result.voiceOverVolume = null
                } else {
                    _result.voiceOverVolume = _cursor.getFloat(_cursorIndexOfVoiceOverVolume)
                }
                if (_cursor.isNull(_cursorIndexOfFontName)) {
                    _result.fontName = null
                } else {
                    _result.fontName = _cursor.getString(_cursorIndexOfFontName)
                }
                if (_cursor.isNull(_cursorIndexOfColorCode)) {
                    _result.colorCode = null
                } else {
                    _result.colorCode = _cursor.getString(_cursorIndexOfColorCode)
                }
                if (_cursor.isNull(_cursorIndexOfFolderName)) {
                    _result.folderName = null
                } else {
                    _result.folderName = _cursor.getString(_cursorIndexOfFolderName)
                }
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _result.date = null
                } else {
                    _result.date = _cursor.getString(_cursorIndexOfDate)
                }
                if (_cursor.isNull(_cursorIndexOfAwsVoice)) {
                    _result.awsVoice = null
                } else {
                    _result.awsVoice = _cursor.getString(_cursorIndexOfAwsVoice)
                }
                if (_cursor.isNull(_cursorIndexOfImgStyle)) {
                    _result.imgStyle = null
                } else {
                    _result.imgStyle = _cursor.getString(_cursorIndexOfImgStyle)
                }
                if (_cursor.isNull(_cursorIndexOfServerVideoId)) {
                    _result.serverVideoId = null
                } else {
                    _result.serverVideoId = _cursor.getString(_cursorIndexOfServerVideoId)
                }
                if (_cursor.isNull(_cursorIndexOfServerBgMusicUrl)) {
                    _result.serverBgMusicUrl = null
                } else {
                    _result.serverBgMusicUrl = _cursor.getString(_cursorIndexOfServerBgMusicUrl)
                }
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _result.userId = null
                } else {
                    _result.userId = _cursor.getString(_cursorIndexOfUserId)
                }
                if (_cursor.isNull(_cursorIndexOfMusicId)) {
                    _result.musicId = null
                } else {
                    _result.musicId = _cursor.getString(_cursorIndexOfMusicId)
                }
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _result.name = null
                } else {
                    _result.name = _cursor.getString(_cursorIndexOfName)
                }
                if (_cursor.isNull(_cursorIndexOfVoiceType)) {
                    _result.voiceType = null
                } else {
                    _result.voiceType = _cursor.getString(_cursorIndexOfVoiceType)
                }
                if (_cursor.isNull(_cursorIndexOfServerUrl)) {
                    _result.serverUrl = null
                } else {
                    _result.serverUrl = _cursor.getString(_cursorIndexOfServerUrl)
                }
                // Title positions and the double-valued style settings use getDouble, while
                // styleId, styleSeed, videoSequence, styleSteps, styleWidth and styleHeight use
                // getInt. Those integer columns therefore read back unchanged only while they hold
                // values within Int range.
                if (_cursor.isNull(_cursorIndexOfTitleXPos)) {
                    _result.titleXPos = null
                } else {
                    _result.titleXPos = _cursor.getDouble(_cursorIndexOfTitleXPos)
                }
                if (_cursor.isNull(_cursorIndexOfTitleYPos)) {
                    _result.titleYPos = null
                } else {
                    _result.titleYPos = _cursor.getDouble(_cursorIndexOfTitleYPos)
                }
                if (_cursor.isNull(_cursorIndexOfStyleCameraMotion)) {
                    _result.styleCameraMotion = null
                } else {
                    _result.styleCameraMotion = _cursor.getString(_cursorIndexOfStyleCameraMotion)
                }
                if (_cursor.isNull(_cursorIndexOfStyleCameraMotionStrength)) {
                    _result.styleCameraMotionStrength = null
                } else {
                    _result.styleCameraMotionStrength = _cursor.getDouble(_cursorIndexOfStyleCameraMotionStrength)
                }
                if (_cursor.isNull(_cursorIndexOfStyleCFGScale)) {
                    _result.styleCFGScale = null
                } else {
                    _result.styleCFGScale = _cursor.getDouble(_cursorIndexOfStyleCFGScale)
                }
                if (_cursor.isNull(_cursorIndexOfStyleId)) {
                    _result.styleId = null
                } else {
                    _result.styleId = _cursor.getInt(_cursorIndexOfStyleId)
                }
                // _tmp holds the raw integer so that NULL stays separate from 0 before the value
                // is converted to Boolean.
                val _tmp: Int?
                if (_cursor.isNull(_cursorIndexOfStyleKenBurn)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfStyleKenBurn)
                }
                // Any nonzero value becomes true, 0 becomes false and NULL stays null, so a stored
                // 1 or 2 both read back as true. VideoMainUpdateAdapter writes this field only as
                // 1, 0 or NULL, so its writes come back exactly.
                _result.styleKenBurn = if (_tmp == null) null else _tmp != 0
                if (_cursor.isNull(_cursorIndexOfStyleLoraName)) {
                    _result.styleLoraName = null
                } else {
                    _result.styleLoraName = _cursor.getString(_cursorIndexOfStyleLoraName)
                }
                if (_cursor.isNull(_cursorIndexOfStyleLoraWeight)) {
                    _result.styleLoraWeight = null
                } else {
                    _result.styleLoraWeight = _cursor.getDouble(_cursorIndexOfStyleLoraWeight)
                }
                if (_cursor.isNull(_cursorIndexOfStyleModel)) {
                    _result.styleModel = null
                } else {
                    _result.styleModel = _cursor.getString(_cursorIndexOfStyleModel)
                }
                if (_cursor.isNull(_cursorIndexOfStyleName)) {
                    _result.styleName = null
                } else {
                    _result.styleName = _cursor.getString(_cursorIndexOfStyleName)
                }
                if (_cursor.isNull(_cursorIndexOfStyleNegativePrompt)) {
                    _result.styleNegativePrompt = null
                } else {
                    _result.styleNegativePrompt = _cursor.getString(_cursorIndexOfStyleNegativePrompt)
                }
                if (_cursor.isNull(_cursorIndexOfStylePrompt)) {
                    _result.stylePrompt = null
                } else {
                    _result.stylePrompt = _cursor.getString(_cursorIndexOfStylePrompt)
                }
                // styleSdDataId is read as a string, like sdData further down, even though its
                // name resembles the integer ids.
                if (_cursor.isNull(_cursorIndexOfStyleSdDataId)) {
                    _result.styleSdDataId = null
                } else {
                    _result.styleSdDataId = _cursor.getString(_cursorIndexOfStyleSdDataId)
                }
                if (_cursor.isNull(_cursorIndexOfStyleSeed)) {
                    _result.styleSeed = null
                } else {
                    _result.styleSeed = _cursor.getInt(_cursorIndexOfStyleSeed)
                }
                if (_cursor.isNull(_cursorIndexOfVideoSequence)) {
                    _result.videoSequence = null
                } else {
                    _result.videoSequence = _cursor.getInt(_cursorIndexOfVideoSequence)
                }
                if (_cursor.isNull(_cursorIndexOfStyleSteps)) {
                    _result.styleSteps = null
                } else {
                    _result.styleSteps = _cursor.getInt(_cursorIndexOfStyleSteps)
                }
                if (_cursor.isNull(_cursorIndexOfStyleWidth)) {
                    _result.styleWidth = null
                } else {
                    _result.styleWidth = _cursor.getInt(_cursorIndexOfStyleWidth)
                }
                if (_cursor.isNull(_cursorIndexOfStyleHeight)) {
                    _result.styleHeight = null
                } else {
                    _result.styleHeight = _cursor.getInt(_cursorIndexOfStyleHeight)
                }
                if (_cursor.isNull(_cursorIndexOfSdData)) {
                    _result.sdData = null
                } else {
                    _result.sdData = _cursor.getString(_cursorIndexOfSdData)
                }
            } else {
                // No row matched, so the caller receives null rather than an empty entity.
                _result = null
            }
            // _result is a val assigned exactly once in each branch of the if, so the compiler
            // guarantees that every path sets it before this return.
            return _result
        } finally {
            // The cursor is closed here even when mapping throws partway through a row.
            _cursor.close()
            // release hands the RoomSQLiteQuery back to Room for reuse, so neither query nor
            // _query may be used after this point, and this instance must not be called a second
            // time.
            query.release()
        }
    }
}
