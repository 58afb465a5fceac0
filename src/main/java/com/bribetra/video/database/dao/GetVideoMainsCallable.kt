/*
 * Turns every row of a Room query over VideoMain records into a VideoMain entity and returns them
 * as a list. The database comes from daoImpl, and the cursor is opened with DBUtil.query. All
 * column positions are fetched before the loop and reused on each row. Every column except id is
 * nullable, and each is read as String, Float, Double or Int according to its type.
 * style_ken_burns is stored as an integer and converted to a Boolean. The finally block closes the
 * cursor and releases the query, which limits each instance to one call.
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
 * daoImpl supplies only the database. The query is owned by this instance and released after the
 * single call.
 */
internal class GetVideoMainsCallable(
    private val daoImpl: VideoMainDao_Impl,
    private val query: RoomSQLiteQuery,
) : Callable<List<VideoMain>> {
    /**
     * Returns one VideoMain per row, in cursor order, and returns an empty list when the query
     * matches nothing.
     */
    override fun call(): List<VideoMain> {
        val database: RoomDatabase = daoImpl.database
        // The cursor is opened outside the try block, so an error while opening it reaches neither
        // close nor release.
        val cursor: Cursor = DBUtil.query(database, query, false)
        try {
            // Like the other positions, id's position is computed once, but id is later read as a
            // Long rather than an Int.
            val idIndex: Int = CursorUtil.b("id", cursor)
            // The "videoId" result column feeds the entity's videoID property.
            val videoIDIndex: Int = CursorUtil.b("videoId", cursor)
            val userPromptIndex: Int = CursorUtil.b("user_prompt", cursor)
            val storyPromptIndex: Int = CursorUtil.b("story_prompt", cursor)
            val finalUrlIndex: Int = CursorUtil.b("final_url", cursor)
            val voiceIdIndex: Int = CursorUtil.b("voice_id", cursor)
            val durationIndex: Int = CursorUtil.b("duration", cursor)
            val bgMusicUrlIndex: Int = CursorUtil.b("bg_music_url", cursor)
            val voiceStabilityIndex: Int = CursorUtil.b("voice_stability", cursor)
            val voiceSimilarityBoostIndex: Int = CursorUtil.b("voice_similarity_boost", cursor)
            val backgroundMusicVolumeIndex: Int = CursorUtil.b("background_music_volume", cursor)
            val voiceOverVolumeIndex: Int = CursorUtil.b("voiceover_volume", cursor)
            val fontNameIndex: Int = CursorUtil.b("font_name", cursor)
            val colorCodeIndex: Int = CursorUtil.b("color_code", cursor)
            val folderNameIndex: Int = CursorUtil.b("folder_name", cursor)
            val dateIndex: Int = CursorUtil.b("date", cursor)
            // The "isAWSVoice" column is read as text into awsVoice, not as a Boolean.
            val awsVoiceIndex: Int = CursorUtil.b("isAWSVoice", cursor)
            val imgStyleIndex: Int = CursorUtil.b("img_style", cursor)
            val serverVideoIdIndex: Int = CursorUtil.b("server_video_id", cursor)
            val serverBgMusicUrlIndex: Int = CursorUtil.b("server_bg_music_url", cursor)
            val userIdIndex: Int = CursorUtil.b("user_id", cursor)
            val musicIdIndex: Int = CursorUtil.b("music_id", cursor)
            val nameIndex: Int = CursorUtil.b("name", cursor)
            val voiceTypeIndex: Int = CursorUtil.b("voice_type", cursor)
            val serverUrlIndex: Int = CursorUtil.b("server_url", cursor)
            val titleXPosIndex: Int = CursorUtil.b("title_x_pos", cursor)
            val titleYPosIndex: Int = CursorUtil.b("title_y_pos", cursor)
            val styleCameraMotionIndex: Int = CursorUtil.b("style_camera_motion", cursor)
            val styleCameraMotionStrengthIndex: Int =
                CursorUtil.b("style_camera_motion_strength", cursor)
            val styleCFGScaleIndex: Int = CursorUtil.b("style_cfg_scale", cursor)
            val styleIdIndex: Int = CursorUtil.b("style_id", cursor)
            // The "style_ken_burns" column ends up on styleKenBurn after conversion from an
            // integer.
            val styleKenBurnIndex: Int = CursorUtil.b("style_ken_burns", cursor)
            val styleLoraNameIndex: Int = CursorUtil.b("style_lora_name", cursor)
            val styleLoraWeightIndex: Int = CursorUtil.b("style_lora_weight", cursor)
            val styleModelIndex: Int = CursorUtil.b("style_model", cursor)
            val styleNameIndex: Int = CursorUtil.b("style_name", cursor)
            val styleNegativePromptIndex: Int = CursorUtil.b("style_negative_prompt", cursor)
            val stylePromptIndex: Int = CursorUtil.b("style_prompt", cursor)
            val styleSdDataIdIndex: Int = CursorUtil.b("style_sddata_id", cursor)
            val styleSeedIndex: Int = CursorUtil.b("style_seed", cursor)
            val videoSequenceIndex: Int = CursorUtil.b("video_sequence", cursor)
            val styleStepsIndex: Int = CursorUtil.b("style_steps", cursor)
            val styleWidthIndex: Int = CursorUtil.b("style_width", cursor)
            val styleHeightIndex: Int = CursorUtil.b("style_height", cursor)
            val sdDataIndex: Int = CursorUtil.b("sd_data", cursor)
            // The list is sized to the row count before the loop. Zero rows produce an empty list.
            val result: MutableList<VideoMain> = ArrayList<VideoMain>(cursor.getCount())
            // The cursor begins before the first row. The loop runs once per row and exits when
            // moveToNext returns false.
            while (cursor.moveToNext()) {
                val item: VideoMain
                val tmpId: Long
                // Each nullable column is checked with isNull before it is read, so a NULL cell
                // becomes a null property rather than a default value.
                val tmpVideoID: String?
                if (cursor.isNull(videoIDIndex)) {
                    tmpVideoID = null
                } else {
                    tmpVideoID = cursor.getString(videoIDIndex)
                }
                val tmpUserPrompt: String?
                if (cursor.isNull(userPromptIndex)) {
                    tmpUserPrompt = null
                } else {
                    tmpUserPrompt = cursor.getString(userPromptIndex)
                }
                val tmpStoryPrompt: String?
                if (cursor.isNull(storyPromptIndex)) {
                    tmpStoryPrompt = null
                } else {
                    tmpStoryPrompt = cursor.getString(storyPromptIndex)
                }
                val tmpFinalUrl: String?
                if (cursor.isNull(finalUrlIndex)) {
                    tmpFinalUrl = null
                } else {
                    tmpFinalUrl = cursor.getString(finalUrlIndex)
                }
                val tmpVoiceId: String?
                if (cursor.isNull(voiceIdIndex)) {
                    tmpVoiceId = null
                } else {
                    tmpVoiceId = cursor.getString(voiceIdIndex)
                }
                // duration is read as a String, and this mapping does not parse it into a number.
                val tmpDuration: String?
                if (cursor.isNull(durationIndex)) {
                    tmpDuration = null
                } else {
                    tmpDuration = cursor.getString(durationIndex)
                }
                val tmpBgMusicUrl: String?
                if (cursor.isNull(bgMusicUrlIndex)) {
                    tmpBgMusicUrl = null
                } else {
                    tmpBgMusicUrl = cursor.getString(bgMusicUrlIndex)
                }
                // voice_stability and voice_similarity_boost are also read as strings, even though
                // their names suggest numeric settings.
                val tmpVoiceStability: String?
                if (cursor.isNull(voiceStabilityIndex)) {
                    tmpVoiceStability = null
                } else {
                    tmpVoiceStability = cursor.getString(voiceStabilityIndex)
                }
                val tmpVoiceSimilarityBoost: String?
                if (cursor.isNull(voiceSimilarityBoostIndex)) {
                    tmpVoiceSimilarityBoost = null
                } else {
                    tmpVoiceSimilarityBoost = cursor.getString(voiceSimilarityBoostIndex)
                }
                // The two volume columns are read as Float?. The isNull check keeps a missing
                // volume (null) distinct from a stored 0.0.
                val tmpBackgroundMusicVolume: Float?
                if (cursor.isNull(backgroundMusicVolumeIndex)) {
                    tmpBackgroundMusicVolume = null
                } else {
                    tmpBackgroundMusicVolume = cursor.getFloat(backgroundMusicVolumeIndex)
                }
                val tmpVoiceOverVolume: Float?
                if (cursor.isNull(voiceOverVolumeIndex)) {
                    tmpVoiceOverVolume = null
                } else {
                    tmpVoiceOverVolume = cursor.getFloat(voiceOverVolumeIndex)
                }
                val tmpFontName: String?
                if (cursor.isNull(fontNameIndex)) {
                    tmpFontName = null
                } else {
                    tmpFontName = cursor.getString(fontNameIndex)
                }
                val tmpColorCode: String?
                if (cursor.isNull(colorCodeIndex)) {
                    tmpColorCode = null
                } else {
                    tmpColorCode = cursor.getString(colorCodeIndex)
                }
                val tmpFolderName: String?
                if (cursor.isNull(folderNameIndex)) {
                    tmpFolderName = null
                } else {
                    tmpFolderName = cursor.getString(folderNameIndex)
                }
                // date is returned as the raw string stored in the column. No date parsing happens
                // here.
                val tmpDate: String?
                if (cursor.isNull(dateIndex)) {
                    tmpDate = null
                } else {
                    tmpDate = cursor.getString(dateIndex)
                }
                val tmpAwsVoice: String?
                if (cursor.isNull(awsVoiceIndex)) {
                    tmpAwsVoice = null
                } else {
                    tmpAwsVoice = cursor.getString(awsVoiceIndex)
                }
                val tmpImgStyle: String?
                if (cursor.isNull(imgStyleIndex)) {
                    tmpImgStyle = null
                } else {
                    tmpImgStyle = cursor.getString(imgStyleIndex)
                }
                val tmpServerVideoId: String?
                if (cursor.isNull(serverVideoIdIndex)) {
                    tmpServerVideoId = null
                } else {
                    tmpServerVideoId = cursor.getString(serverVideoIdIndex)
                }
                val tmpServerBgMusicUrl: String?
                if (cursor.isNull(serverBgMusicUrlIndex)) {
                    tmpServerBgMusicUrl = null
                } else {
                    tmpServerBgMusicUrl = cursor.getString(serverBgMusicUrlIndex)
                }
                val tmpUserId: String?
                if (cursor.isNull(userIdIndex)) {
                    tmpUserId = null
                } else {
                    tmpUserId = cursor.getString(userIdIndex)
                }
                val tmpMusicId: String?
                if (cursor.isNull(musicIdIndex)) {
                    tmpMusicId = null
                } else {
                    tmpMusicId = cursor.getString(musicIdIndex)
                }
                val tmpName: String?
                if (cursor.isNull(nameIndex)) {
                    tmpName = null
                } else {
                    tmpName = cursor.getString(nameIndex)
                }
                val tmpVoiceType: String?
                if (cursor.isNull(voiceTypeIndex)) {
                    tmpVoiceType = null
                } else {
                    tmpVoiceType = cursor.getString(voiceTypeIndex)
                }
                val tmpServerUrl: String?
                if (cursor.isNull(serverUrlIndex)) {
                    tmpServerUrl = null
                } else {
                    tmpServerUrl = cursor.getString(serverUrlIndex)
                }
                // Title positions are read as Double?, so a stored 0.5 comes back as 0.5 and NULL
                // comes back as null.
                val tmpTitleXPos: Double?
                if (cursor.isNull(titleXPosIndex)) {
                    tmpTitleXPos = null
                } else {
                    tmpTitleXPos = cursor.getDouble(titleXPosIndex)
                }
                val tmpTitleYPos: Double?
                if (cursor.isNull(titleYPosIndex)) {
                    tmpTitleYPos = null
                } else {
                    tmpTitleYPos = cursor.getDouble(titleYPosIndex)
                }
                val tmpStyleCameraMotion: String?
                if (cursor.isNull(styleCameraMotionIndex)) {
                    tmpStyleCameraMotion = null
                } else {
                    tmpStyleCameraMotion = cursor.getString(styleCameraMotionIndex)
                }
                // Camera motion strength, CFG scale and LoRA weight are the style columns read as
                // Double?.
                val tmpStyleCameraMotionStrength: Double?
                if (cursor.isNull(styleCameraMotionStrengthIndex)) {
                    tmpStyleCameraMotionStrength = null
                } else {
                    tmpStyleCameraMotionStrength = cursor.getDouble(styleCameraMotionStrengthIndex)
                }
                val tmpStyleCFGScale: Double?
                if (cursor.isNull(styleCFGScaleIndex)) {
                    tmpStyleCFGScale = null
                } else {
                    tmpStyleCFGScale = cursor.getDouble(styleCFGScaleIndex)
                }
                // style_id, style_seed, video_sequence, style_steps, style_width and style_height
                // are read as Int? using the same null guard.
                val tmpStyleId: Int?
                if (cursor.isNull(styleIdIndex)) {
                    tmpStyleId = null
                } else {
                    tmpStyleId = cursor.getInt(styleIdIndex)
                }
                // The raw integer for style_ken_burns is read first into _tmp, so that NULL can be
                // carried through to the Boolean step.
                val _tmp: Int?
                if (cursor.isNull(styleKenBurnIndex)) {
                    _tmp = null
                } else {
                    _tmp = cursor.getInt(styleKenBurnIndex)
                }
                // Any non-zero value counts as true. For example, 1 gives true, 5 gives true, 0
                // gives false, and NULL gives null rather than false.
                val tmpStyleKenBurn: Boolean?
                if (_tmp == null) {
                    tmpStyleKenBurn = null
                } else {
                    tmpStyleKenBurn = _tmp != 0
                }
                val tmpStyleLoraName: String?
                if (cursor.isNull(styleLoraNameIndex)) {
                    tmpStyleLoraName = null
                } else {
                    tmpStyleLoraName = cursor.getString(styleLoraNameIndex)
                }
                val tmpStyleLoraWeight: Double?
                if (cursor.isNull(styleLoraWeightIndex)) {
                    tmpStyleLoraWeight = null
                } else {
                    tmpStyleLoraWeight = cursor.getDouble(styleLoraWeightIndex)
                }
                val tmpStyleModel: String?
                if (cursor.isNull(styleModelIndex)) {
                    tmpStyleModel = null
                } else {
                    tmpStyleModel = cursor.getString(styleModelIndex)
                }
                val tmpStyleName: String?
                if (cursor.isNull(styleNameIndex)) {
                    tmpStyleName = null
                } else {
                    tmpStyleName = cursor.getString(styleNameIndex)
                }
                val tmpStyleNegativePrompt: String?
                if (cursor.isNull(styleNegativePromptIndex)) {
                    tmpStyleNegativePrompt = null
                } else {
                    tmpStyleNegativePrompt = cursor.getString(styleNegativePromptIndex)
                }
                val tmpStylePrompt: String?
                if (cursor.isNull(stylePromptIndex)) {
                    tmpStylePrompt = null
                } else {
                    tmpStylePrompt = cursor.getString(stylePromptIndex)
                }
                val tmpStyleSdDataId: String?
                if (cursor.isNull(styleSdDataIdIndex)) {
                    tmpStyleSdDataId = null
                } else {
                    tmpStyleSdDataId = cursor.getString(styleSdDataIdIndex)
                }
                val tmpStyleSeed: Int?
                if (cursor.isNull(styleSeedIndex)) {
                    tmpStyleSeed = null
                } else {
                    tmpStyleSeed = cursor.getInt(styleSeedIndex)
                }
                val tmpVideoSequence: Int?
                if (cursor.isNull(videoSequenceIndex)) {
                    tmpVideoSequence = null
                } else {
                    tmpVideoSequence = cursor.getInt(videoSequenceIndex)
                }
                val tmpStyleSteps: Int?
                if (cursor.isNull(styleStepsIndex)) {
                    tmpStyleSteps = null
                } else {
                    tmpStyleSteps = cursor.getInt(styleStepsIndex)
                }
                val tmpStyleWidth: Int?
                if (cursor.isNull(styleWidthIndex)) {
                    tmpStyleWidth = null
                } else {
                    tmpStyleWidth = cursor.getInt(styleWidthIndex)
                }
                val tmpStyleHeight: Int?
                if (cursor.isNull(styleHeightIndex)) {
                    tmpStyleHeight = null
                } else {
                    tmpStyleHeight = cursor.getInt(styleHeightIndex)
                }
                // sd_data is the last column read, and it is read as a String?.
                val tmpSdData: String?
                if (cursor.isNull(sdDataIndex)) {
                    tmpSdData = null
                } else {
                    tmpSdData = cursor.getString(sdDataIndex)
                }
                // A new VideoMain is built for each row, so the returned objects do not share
                // state.
                item = VideoMain()
                // id is read as a Long with no isNull check, so the mapping treats it as always
                // set.
                tmpId = cursor.getLong(idIndex)
                item.id = tmpId
                item.videoID = tmpVideoID
                item.userPrompt = tmpUserPrompt
                item.storyPrompt = tmpStoryPrompt
                item.finalUrl = tmpFinalUrl
                item.voiceId = tmpVoiceId
                item.duration = tmpDuration
                item.bgMusicUrl = tmpBgMusicUrl
                item.voiceStability = tmpVoiceStability
                item.voiceSimilarityBoost = tmpVoiceSimilarityBoost
                // The Float? volume values are assigned as they were read, including null.
                item.backgroundMusicVolume = tmpBackgroundMusicVolume
                item.voiceOverVolume = tmpVoiceOverVolume
                item.fontName = tmpFontName
                item.colorCode = tmpColorCode
                item.folderName = tmpFolderName
                item.date = tmpDate
                item.awsVoice = tmpAwsVoice
                item.imgStyle = tmpImgStyle
                item.serverVideoId = tmpServerVideoId
                item.serverBgMusicUrl = tmpServerBgMusicUrl
                item.userId = tmpUserId
                item.musicId = tmpMusicId
                item.name = tmpName
                item.voiceType = tmpVoiceType
                item.serverUrl = tmpServerUrl
                item.titleXPos = tmpTitleXPos
                item.titleYPos = tmpTitleYPos
                item.styleCameraMotion = tmpStyleCameraMotion
                item.styleCameraMotionStrength = tmpStyleCameraMotionStrength
                item.styleCFGScale = tmpStyleCFGScale
                item.styleId = tmpStyleId
                // styleKenBurn receives the Boolean? produced from _tmp, not the raw integer.
                item.styleKenBurn = tmpStyleKenBurn
                item.styleLoraName = tmpStyleLoraName
                item.styleLoraWeight = tmpStyleLoraWeight
                item.styleModel = tmpStyleModel
                item.styleName = tmpStyleName
                item.styleNegativePrompt = tmpStyleNegativePrompt
                item.stylePrompt = tmpStylePrompt
                item.styleSdDataId = tmpStyleSdDataId
                item.styleSeed = tmpStyleSeed
                item.videoSequence = tmpVideoSequence
                item.styleSteps = tmpStyleSteps
                item.styleWidth = tmpStyleWidth
                item.styleHeight = tmpStyleHeight
                item.sdData = tmpSdData
                // Each item is appended in cursor order, so the list follows the query's own
                // ordering.
                result.add(item)
            }
            return result
        } finally {
            // The cursor is closed whether the loop completed or an exception escaped.
            cursor.close()
            // Releasing hands the query back, so this instance must not run call again.
            query.release()
        }
    }
}
