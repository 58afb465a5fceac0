/*
 * Runs a prepared Room query and maps at most its first row onto a new VideoMain, returning null
 * when the result has no rows. call() first records a column position for every mapped column
 * name. Then, on the first row only, it reads each column into a typed local, keeping SQL NULL as
 * Kotlin null, and finally copies those locals onto the entity's properties. The cursor is closed
 * and the RoomSQLiteQuery released in a finally block whether call() returns or throws, so each
 * instance is good for one call.
 */
package com.bribetra.video.database.dao

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import com.bribetra.video.database.models.entity.VideoMain
import java.util.concurrent.Callable

@Suppress(
    "DEPRECATION", "UNCHECKED_CAST",
    "REDUNDANT_PROJECTION"
)
/**
 * Uses the DAO only to reach its database. The query handed in is owned by this object from then
 * on: call() releases it at the end, so the caller must not run or rebind that same query
 * elsewhere.
 */
internal class VideoMainFirstQuery(
    private val dao: VideoMainDao_Impl,
    private val query: RoomSQLiteQuery,
) : Callable<VideoMain?> {
    /**
     * Rows after the first are never read, so if the SQL can match several rows, which one comes
     * back depends only on the ordering the query itself imposes. An exception from any lookup or
     * read reaches the caller after the cursor is closed and the query released.
     */
    override fun call(): VideoMain? {
        // The cursor is opened before the try, so the finally below covers every step from the
        // column lookups through to the return.
        val _cursor: Cursor = DBUtil.query(dao.database, query, false)
        try {
            // Each Int kept here is later passed as the column argument to isNull and the typed
            // getters for that field; positions are fixed once for the whole result rather than
            // looked up for every read.
            val _cursorIndexOfId: Int = CursorUtil.b("id", _cursor)
            // Column names are the SQL names and do not always match the property they fill:
            // videoId fills videoID here, and further down isAWSVoice fills awsVoice and
            // style_ken_burns fills styleKenBurn.
            val _cursorIndexOfVideoID: Int = CursorUtil.b("videoId", _cursor)
            val _cursorIndexOfUserPrompt: Int = CursorUtil.b("user_prompt", _cursor)
            val _cursorIndexOfStoryPrompt: Int = CursorUtil.b("story_prompt", _cursor)
            val _cursorIndexOfFinalUrl: Int = CursorUtil.b("final_url", _cursor)
            val _cursorIndexOfVoiceId: Int = CursorUtil.b("voice_id", _cursor)
            val _cursorIndexOfDuration: Int = CursorUtil.b("duration", _cursor)
            // bg_music_url and server_bg_music_url are separate columns, filling bgMusicUrl and
            // serverBgMusicUrl respectively.
            val _cursorIndexOfBgmusicUrl: Int = CursorUtil.b("bg_music_url", _cursor)
            val _cursorIndexOfVoiceStability: Int = CursorUtil.b("voice_stability", _cursor)
            val _cursorIndexOfVoiceSimilarityBoost: Int =
                CursorUtil.b("voice_similarity_boost", _cursor)
            // background_music_volume and voiceover_volume are the only two columns read as Float;
            // every other fractional column is read as Double.
            val _cursorIndexOfBackgroundMusicVolume: Int =
                CursorUtil.b("background_music_volume", _cursor)
            val _cursorIndexOfVoiceOverVolume: Int = CursorUtil.b("voiceover_volume", _cursor)
            val _cursorIndexOfFontName: Int = CursorUtil.b("font_name", _cursor)
            val _cursorIndexOfColorCode: Int = CursorUtil.b("color_code", _cursor)
            val _cursorIndexOfFolderName: Int = CursorUtil.b("folder_name", _cursor)
            val _cursorIndexOfDate: Int = CursorUtil.b("date", _cursor)
            val _cursorIndexOfAwsVoice: Int = CursorUtil.b("isAWSVoice", _cursor)
            val _cursorIndexOfImgStyle: Int = CursorUtil.b("img_style", _cursor)
            // server_video_id is the key that UpdateFieldsStatement matches in its WHERE clause
            // when it rewrites the folder, font, colour and sequence fields.
            val _cursorIndexOfServerVideoId: Int = CursorUtil.b("server_video_id", _cursor)
            val _cursorIndexOfServerBgMusicUrl: Int = CursorUtil.b("server_bg_music_url", _cursor)
            val _cursorIndexOfUserId: Int = CursorUtil.b("user_id", _cursor)
            val _cursorIndexOfMusicId: Int = CursorUtil.b("music_id", _cursor)
            val _cursorIndexOfName: Int = CursorUtil.b("name", _cursor)
            val _cursorIndexOfVoiceType: Int = CursorUtil.b("voice_type", _cursor)
            val _cursorIndexOfServerUrl: Int = CursorUtil.b("server_url", _cursor)
            val _cursorIndexOfTitleXPos: Int = CursorUtil.b("title_x_pos", _cursor)
            val _cursorIndexOfTitleYPos: Int = CursorUtil.b("title_y_pos", _cursor)
            val _cursorIndexOfStyleCameraMotion: Int = CursorUtil.b("style_camera_motion", _cursor)
            val _cursorIndexOfStyleCameraMotionStrength: Int =
                CursorUtil.b("style_camera_motion_strength", _cursor)
            val _cursorIndexOfStyleCFGScale: Int = CursorUtil.b("style_cfg_scale", _cursor)
            val _cursorIndexOfStyleId: Int = CursorUtil.b("style_id", _cursor)
            val _cursorIndexOfStyleKenBurn: Int = CursorUtil.b("style_ken_burns", _cursor)
            val _cursorIndexOfStyleLoraName: Int = CursorUtil.b("style_lora_name", _cursor)
            val _cursorIndexOfStyleLoraWeight: Int = CursorUtil.b("style_lora_weight", _cursor)
            val _cursorIndexOfStyleModel: Int = CursorUtil.b("style_model", _cursor)
            val _cursorIndexOfStyleName: Int = CursorUtil.b("style_name", _cursor)
            val _cursorIndexOfStyleNegativePrompt: Int =
                CursorUtil.b("style_negative_prompt", _cursor)
            val _cursorIndexOfStylePrompt: Int = CursorUtil.b("style_prompt", _cursor)
            // style_sddata_id fills styleSdDataId; sd_data, the last lookup, is a different column
            // that fills sdData.
            val _cursorIndexOfStyleSdDataId: Int = CursorUtil.b("style_sddata_id", _cursor)
            val _cursorIndexOfStyleSeed: Int = CursorUtil.b("style_seed", _cursor)
            // video_sequence is one of the four columns UpdateFieldsStatement sets, alongside
            // folder_name, font_name and color_code.
            val _cursorIndexOfVideoSequence: Int = CursorUtil.b("video_sequence", _cursor)
            val _cursorIndexOfStyleSteps: Int = CursorUtil.b("style_steps", _cursor)
            val _cursorIndexOfStyleWidth: Int = CursorUtil.b("style_width", _cursor)
            val _cursorIndexOfStyleHeight: Int = CursorUtil.b("style_height", _cursor)
            val _cursorIndexOfSdData: Int = CursorUtil.b("sd_data", _cursor)
            // Declared without a value; each branch of the if below assigns it once, so it cannot
            // be read unset.
            val _result: VideoMain?
            if (_cursor.moveToFirst()) {
                // Reached only when moveToFirst found a row; an empty result takes the else branch
                // instead. id is the one column read without an isNull check, straight into a
                // non-null Long.
                val _tmpId: Long
                _tmpId = _cursor.getLong(_cursorIndexOfId)
                // Every nullable field below follows this shape: an SQL NULL gives a null local,
                // and anything else goes through the typed getter. The check comes first because
                // getInt, getFloat and getDouble return primitives with no way to report NULL, and
                // the string columns use the same shape.
                val _tmpVideoID: String?
                if (_cursor.isNull(_cursorIndexOfVideoID)) {
                    _tmpVideoID = null
                } else {
                    _tmpVideoID = _cursor.getString(_cursorIndexOfVideoID)
                }
                val _tmpUserPrompt: String?
                if (_cursor.isNull(_cursorIndexOfUserPrompt)) {
                    _tmpUserPrompt = null
                } else {
                    _tmpUserPrompt = _cursor.getString(_cursorIndexOfUserPrompt)
                }
                val _tmpStoryPrompt: String?
                if (_cursor.isNull(_cursorIndexOfStoryPrompt)) {
                    _tmpStoryPrompt = null
                } else {
                    _tmpStoryPrompt = _cursor.getString(_cursorIndexOfStoryPrompt)
                }
                val _tmpFinalUrl: String?
                if (_cursor.isNull(_cursorIndexOfFinalUrl)) {
                    _tmpFinalUrl = null
                } else {
                    _tmpFinalUrl = _cursor.getString(_cursorIndexOfFinalUrl)
                }
                val _tmpVoiceId: String?
                if (_cursor.isNull(_cursorIndexOfVoiceId)) {
                    _tmpVoiceId = null
                } else {
                    _tmpVoiceId = _cursor.getString(_cursorIndexOfVoiceId)
                }
                // duration is carried as a String; nothing here parses it into a number, so
                // callers needing a numeric length must convert it themselves.
                val _tmpDuration: String?
                if (_cursor.isNull(_cursorIndexOfDuration)) {
                    _tmpDuration = null
                } else {
                    _tmpDuration = _cursor.getString(_cursorIndexOfDuration)
                }
                val _tmpBgMusicUrl: String?
                if (_cursor.isNull(_cursorIndexOfBgmusicUrl)) {
                    _tmpBgMusicUrl = null
                } else {
                    _tmpBgMusicUrl = _cursor.getString(_cursorIndexOfBgmusicUrl)
                }
                // voice_stability and voice_similarity_boost are also kept as Strings, unlike the
                // two volume columns read as Float just after them.
                val _tmpVoiceStability: String?
                if (_cursor.isNull(_cursorIndexOfVoiceStability)) {
                    _tmpVoiceStability = null
                } else {
                    _tmpVoiceStability = _cursor.getString(_cursorIndexOfVoiceStability)
                }
                val _tmpVoiceSimilarityBoost: String?
                if (_cursor.isNull(_cursorIndexOfVoiceSimilarityBoost)) {
                    _tmpVoiceSimilarityBoost = null
                } else {
                    _tmpVoiceSimilarityBoost = _cursor.getString(_cursorIndexOfVoiceSimilarityBoost)
                }
                // getFloat narrows the stored value to 32 bits: a stored 0.3 comes back as 0.3f,
                // which is about 0.30000001 when widened to Double again.
                val _tmpBackgroundMusicVolume: Float?
                if (_cursor.isNull(_cursorIndexOfBackgroundMusicVolume)) {
                    _tmpBackgroundMusicVolume = null
                } else {
                    _tmpBackgroundMusicVolume =
                        _cursor.getFloat(_cursorIndexOfBackgroundMusicVolume)
                }
                val _tmpVoiceOverVolume: Float?
                if (_cursor.isNull(_cursorIndexOfVoiceOverVolume)) {
                    _tmpVoiceOverVolume = null
                } else {
                    _tmpVoiceOverVolume = _cursor.getFloat(_cursorIndexOfVoiceOverVolume)
                }
                val _tmpFontName: String?
                if (_cursor.isNull(_cursorIndexOfFontName)) {
                    _tmpFontName = null
                } else {
                    _tmpFontName = _cursor.getString(_cursorIndexOfFontName)
                }
                val _tmpColorCode: String?
                if (_cursor.isNull(_cursorIndexOfColorCode)) {
                    _tmpColorCode = null
                } else {
                    _tmpColorCode = _cursor.getString(_cursorIndexOfColorCode)
                }
                val _tmpFolderName: String?
                if (_cursor.isNull(_cursorIndexOfFolderName)) {
                    _tmpFolderName = null
                } else {
                    _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName)
                }
                // date is passed through as stored text; no date parsing or validation happens in
                // this mapper.
                val _tmpDate: String?
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate)
                }
                // The isAWSVoice text reaches awsVoice unchanged; unlike style_ken_burns below, it
                // gets no Boolean conversion.
                val _tmpAwsVoice: String?
                if (_cursor.isNull(_cursorIndexOfAwsVoice)) {
                    _tmpAwsVoice = null
                } else {
                    _tmpAwsVoice = _cursor.getString(_cursorIndexOfAwsVoice)
                }
                val _tmpImgStyle: String?
                if (_cursor.isNull(_cursorIndexOfImgStyle)) {
                    _tmpImgStyle = null
                } else {
                    _tmpImgStyle = _cursor.getString(_cursorIndexOfImgStyle)
                }
                // A NULL server_video_id leaves serverVideoId null; such a row can never be hit by
                // UpdateFieldsStatement, because server_video_id = ? is not true for NULL in SQL.
                val _tmpServerVideoId: String?
                if (_cursor.isNull(_cursorIndexOfServerVideoId)) {
                    _tmpServerVideoId = null
                } else {
                    _tmpServerVideoId = _cursor.getString(_cursorIndexOfServerVideoId)
                }
                val _tmpServerBgMusicUrl: String?
                if (_cursor.isNull(_cursorIndexOfServerBgMusicUrl)) {
                    _tmpServerBgMusicUrl = null
                } else {
                    _tmpServerBgMusicUrl = _cursor.getString(_cursorIndexOfServerBgMusicUrl)
                }
                val _tmpUserId: String?
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
                }
                val _tmpMusicId: String?
                if (_cursor.isNull(_cursorIndexOfMusicId)) {
                    _tmpMusicId = null
                } else {
                    _tmpMusicId = _cursor.getString(_cursorIndexOfMusicId)
                }
                val _tmpName: String?
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName)
                }
                val _tmpVoiceType: String?
                if (_cursor.isNull(_cursorIndexOfVoiceType)) {
                    _tmpVoiceType = null
                } else {
                    _tmpVoiceType = _cursor.getString(_cursorIndexOfVoiceType)
                }
                val _tmpServerUrl: String?
                if (_cursor.isNull(_cursorIndexOfServerUrl)) {
                    _tmpServerUrl = null
                } else {
                    _tmpServerUrl = _cursor.getString(_cursorIndexOfServerUrl)
                }
                // Both title positions are read as 64-bit Doubles, so no precision is lost the way
                // it is for the Float volumes.
                val _tmpTitleXPos: Double?
                if (_cursor.isNull(_cursorIndexOfTitleXPos)) {
                    _tmpTitleXPos = null
                } else {
                    _tmpTitleXPos = _cursor.getDouble(_cursorIndexOfTitleXPos)
                }
                val _tmpTitleYPos: Double?
                if (_cursor.isNull(_cursorIndexOfTitleYPos)) {
                    _tmpTitleYPos = null
                } else {
                    _tmpTitleYPos = _cursor.getDouble(_cursorIndexOfTitleYPos)
                }
                val _tmpStyleCameraMotion: String?
                if (_cursor.isNull(_cursorIndexOfStyleCameraMotion)) {
                    _tmpStyleCameraMotion = null
                } else {
                    _tmpStyleCameraMotion = _cursor.getString(_cursorIndexOfStyleCameraMotion)
                }
                // Strength is numeric while style_camera_motion just above is text; the two
                // columns are read independently and either may be null.
                val _tmpStyleCameraMotionStrength: Double?
                if (_cursor.isNull(_cursorIndexOfStyleCameraMotionStrength)) {
                    _tmpStyleCameraMotionStrength = null
                } else {
                    _tmpStyleCameraMotionStrength =
                        _cursor.getDouble(_cursorIndexOfStyleCameraMotionStrength)
                }
                val _tmpStyleCFGScale: Double?
                if (_cursor.isNull(_cursorIndexOfStyleCFGScale)) {
                    _tmpStyleCFGScale = null
                } else {
                    _tmpStyleCFGScale = _cursor.getDouble(_cursorIndexOfStyleCFGScale)
                }
                // style_id, style_seed, video_sequence, style_steps, style_width and style_height
                // are all read with getInt into nullable Ints.
                val _tmpStyleId: Int?
                if (_cursor.isNull(_cursorIndexOfStyleId)) {
                    _tmpStyleId = null
                } else {
                    _tmpStyleId = _cursor.getInt(_cursorIndexOfStyleId)
                }
                // _tmp holds the raw integer from style_ken_burns; it exists only as the step
                // before the Boolean conversion below.
                val _tmp: Int?
                if (_cursor.isNull(_cursorIndexOfStyleKenBurn)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfStyleKenBurn)
                }
                // Converts the stored integer with ?.let: 0 gives false, any non-zero value such
                // as 1 or 2 gives true, and NULL stays null, so styleKenBurn has three possible
                // states.
                val _tmpStyleKenBurn: Boolean?
                _tmpStyleKenBurn = _tmp?.let { it != 0 }
                val _tmpStyleLoraName: String?
                if (_cursor.isNull(_cursorIndexOfStyleLoraName)) {
                    _tmpStyleLoraName = null
                } else {
                    _tmpStyleLoraName = _cursor.getString(_cursorIndexOfStyleLoraName)
                }
                // style_lora_weight is read as a Double and kept separate from the text
                // style_lora_name above it.
                val _tmpStyleLoraWeight: Double?
                if (_cursor.isNull(_cursorIndexOfStyleLoraWeight)) {
                    _tmpStyleLoraWeight = null
                } else {
                    _tmpStyleLoraWeight = _cursor.getDouble(_cursorIndexOfStyleLoraWeight)
                }
                val _tmpStyleModel: String?
                if (_cursor.isNull(_cursorIndexOfStyleModel)) {
                    _tmpStyleModel = null
                } else {
                    _tmpStyleModel = _cursor.getString(_cursorIndexOfStyleModel)
                }
                val _tmpStyleName: String?
                if (_cursor.isNull(_cursorIndexOfStyleName)) {
                    _tmpStyleName = null
                } else {
                    _tmpStyleName = _cursor.getString(_cursorIndexOfStyleName)
                }
                // style_negative_prompt and style_prompt are separate text columns; either may be
                // null on its own.
                val _tmpStyleNegativePrompt: String?
                if (_cursor.isNull(_cursorIndexOfStyleNegativePrompt)) {
                    _tmpStyleNegativePrompt = null
                } else {
                    _tmpStyleNegativePrompt = _cursor.getString(_cursorIndexOfStyleNegativePrompt)
                }
                val _tmpStylePrompt: String?
                if (_cursor.isNull(_cursorIndexOfStylePrompt)) {
                    _tmpStylePrompt = null
                } else {
                    _tmpStylePrompt = _cursor.getString(_cursorIndexOfStylePrompt)
                }
                val _tmpStyleSdDataId: String?
                if (_cursor.isNull(_cursorIndexOfStyleSdDataId)) {
                    _tmpStyleSdDataId = null
                } else {
                    _tmpStyleSdDataId = _cursor.getString(_cursorIndexOfStyleSdDataId)
                }
                val _tmpStyleSeed: Int?
                if (_cursor.isNull(_cursorIndexOfStyleSeed)) {
                    _tmpStyleSeed = null
                } else {
                    _tmpStyleSeed = _cursor.getInt(_cursorIndexOfStyleSeed)
                }
                // video_sequence uses the same nullable Int shape as the style integers around it,
                // so NULL stays null rather than becoming 0.
                val _tmpVideoSequence: Int?
                if (_cursor.isNull(_cursorIndexOfVideoSequence)) {
                    _tmpVideoSequence = null
                } else {
                    _tmpVideoSequence = _cursor.getInt(_cursorIndexOfVideoSequence)
                }
                val _tmpStyleSteps: Int?
                if (_cursor.isNull(_cursorIndexOfStyleSteps)) {
                    _tmpStyleSteps = null
                } else {
                    _tmpStyleSteps = _cursor.getInt(_cursorIndexOfStyleSteps)
                }
                val _tmpStyleWidth: Int?
                if (_cursor.isNull(_cursorIndexOfStyleWidth)) {
                    _tmpStyleWidth = null
                } else {
                    _tmpStyleWidth = _cursor.getInt(_cursorIndexOfStyleWidth)
                }
                val _tmpStyleHeight: Int?
                if (_cursor.isNull(_cursorIndexOfStyleHeight)) {
                    _tmpStyleHeight = null
                } else {
                    _tmpStyleHeight = _cursor.getInt(_cursorIndexOfStyleHeight)
                }
                // sd_data is the last column read; after it every local for this row is set.
                val _tmpSdData: String?
                if (_cursor.isNull(_cursorIndexOfSdData)) {
                    _tmpSdData = null
                } else {
                    _tmpSdData = _cursor.getString(_cursorIndexOfSdData)
                }
                // The entity is built with its no-argument constructor and filled through setters,
                // so each assigned property must stay a writable var whose nullable type matches
                // the local's type.
                _result = VideoMain()
                // Each property takes the local read from its own column above; adding a column
                // means a new lookup, a new local block and a new assignment here, all three kept
                // in step.
                _result.id = _tmpId
                _result.videoID = _tmpVideoID
                _result.userPrompt = _tmpUserPrompt
                _result.storyPrompt = _tmpStoryPrompt
                _result.finalUrl = _tmpFinalUrl
                _result.voiceId = _tmpVoiceId
                _result.duration = _tmpDuration
                _result.bgMusicUrl = _tmpBgMusicUrl
                _result.voiceStability = _tmpVoiceStability
                _result.voiceSimilarityBoost = _tmpVoiceSimilarityBoost
                // The Float locals go to backgroundMusicVolume and voiceOverVolume; a Double-typed
                // property there would not accept them.
                _result.backgroundMusicVolume = _tmpBackgroundMusicVolume
                _result.voiceOverVolume = _tmpVoiceOverVolume
                _result.fontName = _tmpFontName
                _result.colorCode = _tmpColorCode
                _result.folderName = _tmpFolderName
                _result.date = _tmpDate
                _result.awsVoice = _tmpAwsVoice
                _result.imgStyle = _tmpImgStyle
                _result.serverVideoId = _tmpServerVideoId
                _result.serverBgMusicUrl = _tmpServerBgMusicUrl
                _result.userId = _tmpUserId
                _result.musicId = _tmpMusicId
                _result.name = _tmpName
                _result.voiceType = _tmpVoiceType
                _result.serverUrl = _tmpServerUrl
                // titleXPos and titleYPos receive the Double locals read from title_x_pos and
                // title_y_pos.
                _result.titleXPos = _tmpTitleXPos
                _result.titleYPos = _tmpTitleYPos
                _result.styleCameraMotion = _tmpStyleCameraMotion
                _result.styleCameraMotionStrength = _tmpStyleCameraMotionStrength
                _result.styleCFGScale = _tmpStyleCFGScale
                _result.styleId = _tmpStyleId
                // styleKenBurn receives the converted Boolean?, not the raw integer left in _tmp.
                _result.styleKenBurn = _tmpStyleKenBurn
                _result.styleLoraName = _tmpStyleLoraName
                _result.styleLoraWeight = _tmpStyleLoraWeight
                _result.styleModel = _tmpStyleModel
                _result.styleName = _tmpStyleName
                _result.styleNegativePrompt = _tmpStyleNegativePrompt
                _result.stylePrompt = _tmpStylePrompt
                _result.styleSdDataId = _tmpStyleSdDataId
                _result.styleSeed = _tmpStyleSeed
                _result.videoSequence = _tmpVideoSequence
                _result.styleSteps = _tmpStyleSteps
                _result.styleWidth = _tmpStyleWidth
                _result.styleHeight = _tmpStyleHeight
                _result.sdData = _tmpSdData
            } else {
                // An empty result yields null rather than an exception or a blank VideoMain.
                _result = null
            }
            // Returning here still runs the finally block, so the cursor is closed and the query
            // released before the caller sees the value.
            return _result
        } finally {
            // Closing the cursor runs on the return path and on any exception from the lookups or
            // reads.
            _cursor.close()
            // release hands the RoomSQLiteQuery back to Room's shared pool; this instance must not
            // be bound or executed again afterwards, so a VideoMainFirstQuery serves a single
            // call.
            query.release()
        }
    }
}
