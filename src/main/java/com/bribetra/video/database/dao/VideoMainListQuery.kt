/*
 * Runs a prepared Room query and maps every row of its result onto a new VideoMain, collecting
 * them in row order into an ArrayList that is empty, never null, when nothing matches. call()
 * looks up the position of each mapped column once. It then walks the cursor with moveToNext,
 * reading each column of the current row into a typed local with SQL NULL kept as null, and copies
 * the locals onto a fresh entity per row. The cursor is closed and the RoomSQLiteQuery released in
 * a finally block on every path, so one instance serves one call.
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
 * Uses the DAO only to reach its database and takes over the query it is given: call() releases
 * that query when it finishes, so it must not be run again through this object or elsewhere.
 */
internal class VideoMainListQuery(
    private val dao: VideoMainDao_Impl,
    private val query: RoomSQLiteQuery,
) : Callable<ArrayList<VideoMain>> {
    /**
     * Builds one VideoMain per result row, in cursor order. If any lookup or read throws, the
     * exception reaches the caller and no partial list is returned, though the cursor is still
     * closed and the query released.
     */
    override fun call(): ArrayList<VideoMain> {
        // Opened ahead of the try, so the finally below guards everything from the first column
        // lookup to the return of the list.
        val _cursor: Cursor = DBUtil.query(dao.database, query, false)
        try {
            // These Ints are resolved once for the whole result and reused on every row in the
            // loop as the column argument to isNull and the typed getters.
            val _cursorIndexOfId: Int = CursorUtil.b("id", _cursor)
            // SQL column names and property names differ in places: videoId fills videoID,
            // voiceover_volume fills voiceOverVolume, isAWSVoice fills awsVoice and
            // style_ken_burns fills styleKenBurn.
            val _cursorIndexOfVideoID: Int = CursorUtil.b("videoId", _cursor)
            val _cursorIndexOfUserPrompt: Int = CursorUtil.b("user_prompt", _cursor)
            val _cursorIndexOfStoryPrompt: Int = CursorUtil.b("story_prompt", _cursor)
            val _cursorIndexOfFinalUrl: Int = CursorUtil.b("final_url", _cursor)
            val _cursorIndexOfVoiceId: Int = CursorUtil.b("voice_id", _cursor)
            val _cursorIndexOfDuration: Int = CursorUtil.b("duration", _cursor)
            val _cursorIndexOfBgmusicUrl: Int = CursorUtil.b("bg_music_url", _cursor)
            val _cursorIndexOfVoiceStability: Int = CursorUtil.b("voice_stability", _cursor)
            val _cursorIndexOfVoiceSimilarityBoost: Int =
                CursorUtil.b("voice_similarity_boost", _cursor)
            // Only background_music_volume and voiceover_volume are read as Float; the other
            // fractional columns use Double.
            val _cursorIndexOfBackgroundMusicVolume: Int =
                CursorUtil.b("background_music_volume", _cursor)
            val _cursorIndexOfVoiceOverVolume: Int = CursorUtil.b("voiceover_volume", _cursor)
            val _cursorIndexOfFontName: Int = CursorUtil.b("font_name", _cursor)
            val _cursorIndexOfColorCode: Int = CursorUtil.b("color_code", _cursor)
            val _cursorIndexOfFolderName: Int = CursorUtil.b("folder_name", _cursor)
            val _cursorIndexOfDate: Int = CursorUtil.b("date", _cursor)
            val _cursorIndexOfAwsVoice: Int = CursorUtil.b("isAWSVoice", _cursor)
            val _cursorIndexOfImgStyle: Int = CursorUtil.b("img_style", _cursor)
            // server_video_id is the column UpdateFieldsStatement matches when it updates folder,
            // font, colour and sequence values, so it identifies rows for that statement.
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
            // style_sddata_id, which fills styleSdDataId, and sd_data, which fills sdData, are two
            // distinct columns.
            val _cursorIndexOfStyleSdDataId: Int = CursorUtil.b("style_sddata_id", _cursor)
            val _cursorIndexOfStyleSeed: Int = CursorUtil.b("style_seed", _cursor)
            val _cursorIndexOfVideoSequence: Int = CursorUtil.b("video_sequence", _cursor)
            val _cursorIndexOfStyleSteps: Int = CursorUtil.b("style_steps", _cursor)
            val _cursorIndexOfStyleWidth: Int = CursorUtil.b("style_width", _cursor)
            val _cursorIndexOfStyleHeight: Int = CursorUtil.b("style_height", _cursor)
            val _cursorIndexOfSdData: Int = CursorUtil.b("sd_data", _cursor)
            // The row count only sizes the list's starting capacity: 3 rows reserve room for 3
            // items before any add. With 0 rows the loop never runs and an empty list, not null,
            // is returned.
            val _result: ArrayList<VideoMain> = ArrayList<VideoMain>(_cursor.count)
            // moveToNext begins before the first row, so its first true lands on row 0, and it
            // returns false once past the last row. The locals are declared inside the loop, so no
            // value carries over from one row to the next.
            while (_cursor.moveToNext()) {
                // Assigned only after every column of the current row has been read.
                val _item: VideoMain
                val _tmpId: Long
                // id is read with no isNull check into a non-null Long, unlike every other column.
                _tmpId = _cursor.getLong(_cursorIndexOfId)
                // Every nullable column follows the same shape: SQL NULL gives a null local, and
                // anything else goes through the typed getter, because getInt, getFloat and
                // getDouble return primitives that cannot express NULL.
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
                // duration, voice_stability and voice_similarity_boost are all kept as Strings; no
                // number parsing happens in this mapper.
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
                // getFloat narrows to 32 bits: a stored 0.7 comes back as 0.7f, roughly 0.69999999
                // when widened to Double again.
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
                // date is copied as stored text without parsing.
                val _tmpDate: String?
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate)
                }
                // The isAWSVoice text goes to awsVoice unchanged; only style_ken_burns below is
                // turned into a Boolean.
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
                // A NULL here leaves serverVideoId null, and SQL's server_video_id = ? never
                // matches NULL, so UpdateFieldsStatement cannot reach that row.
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
                // Title positions keep full Double precision, unlike the Float volumes.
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
                // The numeric strength and the text style_camera_motion above are independent
                // columns; either may be null.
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
                // The integer style fields, along with video_sequence, are read via getInt into
                // nullable Ints, so NULL stays null instead of becoming 0.
                val _tmpStyleId: Int?
                if (_cursor.isNull(_cursorIndexOfStyleId)) {
                    _tmpStyleId = null
                } else {
                    _tmpStyleId = _cursor.getInt(_cursorIndexOfStyleId)
                }
                // _tmp is the raw style_ken_burns integer for the current row, held only until the
                // Boolean conversion below.
                val _tmp: Int?
                if (_cursor.isNull(_cursorIndexOfStyleKenBurn)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfStyleKenBurn)
                }
                // 0 becomes false, any non-zero value such as 1 or 5 becomes true, and NULL passes
                // through ?.let as null, giving three possible states.
                val _tmpStyleKenBurn: Boolean?
                _tmpStyleKenBurn = _tmp?.let { it != 0 }
                val _tmpStyleLoraName: String?
                if (_cursor.isNull(_cursorIndexOfStyleLoraName)) {
                    _tmpStyleLoraName = null
                } else {
                    _tmpStyleLoraName = _cursor.getString(_cursorIndexOfStyleLoraName)
                }
                // style_lora_weight is a Double, independent of the text style_lora_name.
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
                // style_negative_prompt and style_prompt are separate text columns; each may be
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
                // video_sequence is one of the four columns UpdateFieldsStatement can rewrite for
                // a given server_video_id.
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
                // sd_data is the final column read for the row.
                val _tmpSdData: String?
                if (_cursor.isNull(_cursorIndexOfSdData)) {
                    _tmpSdData = null
                } else {
                    _tmpSdData = _cursor.getString(_cursorIndexOfSdData)
                }
                // A new VideoMain per iteration: reusing one instance would leave every list entry
                // pointing at the same object holding the last row's values.
                _item = VideoMain()
                // Each property takes the local from its own column; a new column needs a lookup
                // above, a local block in the loop and an assignment here, kept together.
                _item.id = _tmpId
                _item.videoID = _tmpVideoID
                _item.userPrompt = _tmpUserPrompt
                _item.storyPrompt = _tmpStoryPrompt
                _item.finalUrl = _tmpFinalUrl
                _item.voiceId = _tmpVoiceId
                _item.duration = _tmpDuration
                _item.bgMusicUrl = _tmpBgMusicUrl
                _item.voiceStability = _tmpVoiceStability
                _item.voiceSimilarityBoost = _tmpVoiceSimilarityBoost
                // The two Float locals must land in Float? properties; the entity's types have to
                // follow these getter choices.
                _item.backgroundMusicVolume = _tmpBackgroundMusicVolume
                _item.voiceOverVolume = _tmpVoiceOverVolume
                _item.fontName = _tmpFontName
                _item.colorCode = _tmpColorCode
                _item.folderName = _tmpFolderName
                _item.date = _tmpDate
                _item.awsVoice = _tmpAwsVoice
                _item.imgStyle = _tmpImgStyle
                _item.serverVideoId = _tmpServerVideoId
                _item.serverBgMusicUrl = _tmpServerBgMusicUrl
                _item.userId = _tmpUserId
                _item.musicId = _tmpMusicId
                _item.name = _tmpName
                _item.voiceType = _tmpVoiceType
                _item.serverUrl = _tmpServerUrl
                _item.titleXPos = _tmpTitleXPos
                _item.titleYPos = _tmpTitleYPos
                _item.styleCameraMotion = _tmpStyleCameraMotion
                _item.styleCameraMotionStrength = _tmpStyleCameraMotionStrength
                _item.styleCFGScale = _tmpStyleCFGScale
                _item.styleId = _tmpStyleId
                // styleKenBurn takes the converted Boolean?, not _tmp.
                _item.styleKenBurn = _tmpStyleKenBurn
                _item.styleLoraName = _tmpStyleLoraName
                _item.styleLoraWeight = _tmpStyleLoraWeight
                _item.styleModel = _tmpStyleModel
                _item.styleName = _tmpStyleName
                _item.styleNegativePrompt = _tmpStyleNegativePrompt
                _item.stylePrompt = _tmpStylePrompt
                _item.styleSdDataId = _tmpStyleSdDataId
                _item.styleSeed = _tmpStyleSeed
                _item.videoSequence = _tmpVideoSequence
                _item.styleSteps = _tmpStyleSteps
                _item.styleWidth = _tmpStyleWidth
                _item.styleHeight = _tmpStyleHeight
                _item.sdData = _tmpSdData
                // Items are appended in cursor order, so the list keeps whatever order the SQL
                // produced.
                _result.add(_item)
            }
            // The finally block still runs after this return, closing the cursor and releasing the
            // query before the caller receives the list.
            return _result
        } finally {
            // Runs on the normal return and on any exception from the loop.
            _cursor.close()
            // Hands the RoomSQLiteQuery back to Room's pool; it must not be bound or executed
            // through this instance afterwards, so each VideoMainListQuery serves one call.
            query.release()
        }
    }
}
