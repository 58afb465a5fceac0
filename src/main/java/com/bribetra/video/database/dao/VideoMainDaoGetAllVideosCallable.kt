package com.bribetra.video.database.dao

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import com.bribetra.video.database.models.entity.VideoMain
import java.util.ArrayList
import java.util.concurrent.Callable

/**
 * Reads every row of the prepared query into a new VideoMain and returns them in cursor order. The
 * query object is released at the end of call(), so each instance serves one call.
 */
internal class VideoMainDaoGetAllVideosCallable(
    private val `dao`: VideoMainDao_Impl,
    private val _statement: RoomSQLiteQuery,
) : Callable<List<VideoMain>> {
  /**
   * The cursor is fully read and closed before this returns, so the returned list never depends on
   * it afterwards.
   */
  override fun call(): List<VideoMain> {
    // This method owns the cursor opened here. The finally block closes it whether reading
    // succeeds or throws.
    val _cursor: Cursor = DBUtil.query(dao.__db, _statement, false)
    try {
      // Each column index is computed once, before any row is read, and reused for every row. The
      // names must match the column names the query returns, including ones that differ from the
      // property, such as "videoId" for videoID and "isAWSVoice" for awsVoice.
      val _cursorIndexOfId: Int = CursorUtil.b("id", _cursor)
      val _cursorIndexOfVideoId: Int = CursorUtil.b("videoId", _cursor)
      val _cursorIndexOfUserPrompt: Int = CursorUtil.b("user_prompt", _cursor)
      val _cursorIndexOfStoryPrompt: Int = CursorUtil.b("story_prompt", _cursor)
      val _cursorIndexOfFinalUrl: Int = CursorUtil.b("final_url", _cursor)
      val _cursorIndexOfVoiceId: Int = CursorUtil.b("voice_id", _cursor)
      val _cursorIndexOfDuration: Int = CursorUtil.b("duration", _cursor)
      val _cursorIndexOfBgMusicUrl: Int = CursorUtil.b("bg_music_url", _cursor)
      val _cursorIndexOfVoiceStability: Int = CursorUtil.b("voice_stability", _cursor)
      val _cursorIndexOfVoiceSimilarityBoost: Int = CursorUtil.b("voice_similarity_boost", _cursor)
      val _cursorIndexOfBackgroundMusicVolume: Int = CursorUtil.b("background_music_volume", _cursor)
      val _cursorIndexOfVoiceOverVolume: Int = CursorUtil.b("voiceover_volume", _cursor)
      val _cursorIndexOfFontName: Int = CursorUtil.b("font_name", _cursor)
      val _cursorIndexOfColorCode: Int = CursorUtil.b("color_code", _cursor)
      val _cursorIndexOfFolderName: Int = CursorUtil.b("folder_name", _cursor)
      val _cursorIndexOfDate: Int = CursorUtil.b("date", _cursor)
      val _cursorIndexOfIsAWSVoice: Int = CursorUtil.b("isAWSVoice", _cursor)
      val _cursorIndexOfImgStyle: Int = CursorUtil.b("img_style", _cursor)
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
      val _cursorIndexOfStyleCameraMotionStrength: Int = CursorUtil.b(
          "style_camera_motion_strength", _cursor)
      val _cursorIndexOfStyleCFGScale: Int = CursorUtil.b("style_cfg_scale", _cursor)
      val _cursorIndexOfStyleId: Int = CursorUtil.b("style_id", _cursor)
      val _cursorIndexOfStyleKenBurn: Int = CursorUtil.b("style_ken_burns", _cursor)
      val _cursorIndexOfStyleLoraName: Int = CursorUtil.b("style_lora_name", _cursor)
      val _cursorIndexOfStyleLoraWeight: Int = CursorUtil.b("style_lora_weight", _cursor)
      val _cursorIndexOfStyleModel: Int = CursorUtil.b("style_model", _cursor)
      val _cursorIndexOfStyleName: Int = CursorUtil.b("style_name", _cursor)
      val _cursorIndexOfStyleNegativePrompt: Int = CursorUtil.b("style_negative_prompt", _cursor)
      val _cursorIndexOfStylePrompt: Int = CursorUtil.b("style_prompt", _cursor)
      val _cursorIndexOfStyleSdDataId: Int = CursorUtil.b("style_sddata_id", _cursor)
      val _cursorIndexOfStyleSeed: Int = CursorUtil.b("style_seed", _cursor)
      val _cursorIndexOfVideoSequence: Int = CursorUtil.b("video_sequence", _cursor)
      val _cursorIndexOfStyleSteps: Int = CursorUtil.b("style_steps", _cursor)
      val _cursorIndexOfStyleWidth: Int = CursorUtil.b("style_width", _cursor)
      val _cursorIndexOfStyleHeight: Int = CursorUtil.b("style_height", _cursor)
      val _cursorIndexOfSdData: Int = CursorUtil.b("sd_data", _cursor)
      // Sized to the row count up front. With no rows the loop never runs, and an empty list, not
      // null, is returned.
      val _result: MutableList<VideoMain> = ArrayList<VideoMain>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: VideoMain
        // Each row gets a fresh object, so entries in the result never share state.
        _item = VideoMain()
        // id is read without a null check, so every row is expected to carry one.
        _item.id = _cursor.getLong(_cursorIndexOfId)
        // Every nullable column is checked for SQL NULL first and kept as null. That way a missing
        // value reaches the entity as null rather than whatever the typed getter yields for NULL.
        val _tmpVideoID: String?
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _tmpVideoID = null
        } else {
          _tmpVideoID = _cursor.getString(_cursorIndexOfVideoId)
        }
        _item.videoID = _tmpVideoID
        val _tmpUserPrompt: String?
        if (_cursor.isNull(_cursorIndexOfUserPrompt)) {
          _tmpUserPrompt = null
        } else {
          _tmpUserPrompt = _cursor.getString(_cursorIndexOfUserPrompt)
        }
        _item.userPrompt = _tmpUserPrompt
        val _tmpStoryPrompt: String?
        if (_cursor.isNull(_cursorIndexOfStoryPrompt)) {
          _tmpStoryPrompt = null
        } else {
          _tmpStoryPrompt = _cursor.getString(_cursorIndexOfStoryPrompt)
        }
        _item.storyPrompt = _tmpStoryPrompt
        val _tmpFinalUrl: String?
        if (_cursor.isNull(_cursorIndexOfFinalUrl)) {
          _tmpFinalUrl = null
        } else {
          _tmpFinalUrl = _cursor.getString(_cursorIndexOfFinalUrl)
        }
        _item.finalUrl = _tmpFinalUrl
        val _tmpVoiceId: String?
        if (_cursor.isNull(_cursorIndexOfVoiceId)) {
          _tmpVoiceId = null
        } else {
          _tmpVoiceId = _cursor.getString(_cursorIndexOfVoiceId)
        }
        _item.voiceId = _tmpVoiceId
        val _tmpDuration: String?
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration)
        }
        _item.duration = _tmpDuration
        val _tmpBgMusicUrl: String?
        if (_cursor.isNull(_cursorIndexOfBgMusicUrl)) {
          _tmpBgMusicUrl = null
        } else {
          _tmpBgMusicUrl = _cursor.getString(_cursorIndexOfBgMusicUrl)
        }
        _item.bgMusicUrl = _tmpBgMusicUrl
        val _tmpVoiceStability: String?
        if (_cursor.isNull(_cursorIndexOfVoiceStability)) {
          _tmpVoiceStability = null
        } else {
          _tmpVoiceStability = _cursor.getString(_cursorIndexOfVoiceStability)
        }
        _item.voiceStability = _tmpVoiceStability
        val _tmpVoiceSimilarityBoost: String?
        if (_cursor.isNull(_cursorIndexOfVoiceSimilarityBoost)) {
          _tmpVoiceSimilarityBoost = null
        } else {
          _tmpVoiceSimilarityBoost = _cursor.getString(_cursorIndexOfVoiceSimilarityBoost)
        }
        _item.voiceSimilarityBoost = _tmpVoiceSimilarityBoost
        // Volumes are read with getFloat, so a stored value is narrowed to single precision. A
        // NULL volume becomes null, not 0f.
        val _tmpBackgroundMusicVolume: Float?
        if (_cursor.isNull(_cursorIndexOfBackgroundMusicVolume)) {
          _tmpBackgroundMusicVolume = null
        } else {
          _tmpBackgroundMusicVolume = _cursor.getFloat(_cursorIndexOfBackgroundMusicVolume)
        }
        _item.backgroundMusicVolume = _tmpBackgroundMusicVolume
        val _tmpVoiceOverVolume: Float?
        if (_cursor.isNull(_cursorIndexOfVoiceOverVolume)) {
          _tmpVoiceOverVolume = null
        } else {
          _tmpVoiceOverVolume = _cursor.getFloat(_cursorIndexOfVoiceOverVolume)
        }
        _item.voiceOverVolume = _tmpVoiceOverVolume
        val _tmpFontName: String?
        if (_cursor.isNull(_cursorIndexOfFontName)) {
          _tmpFontName = null
        } else {
          _tmpFontName = _cursor.getString(_cursorIndexOfFontName)
        }
        _item.fontName = _tmpFontName
        val _tmpColorCode: String?
        if (_cursor.isNull(_cursorIndexOfColorCode)) {
          _tmpColorCode = null
        } else {
          _tmpColorCode = _cursor.getString(_cursorIndexOfColorCode)
        }
        _item.colorCode = _tmpColorCode
        val _tmpFolderName: String?
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolderName = null
        } else {
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName)
        }
        _item.folderName = _tmpFolderName
        val _tmpDate: String?
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate)
        }
        _item.date = _tmpDate
        // The column is named isAWSVoice but is read as text into awsVoice. It is not converted to
        // a Boolean here.
        val _tmpAwsVoice: String?
        if (_cursor.isNull(_cursorIndexOfIsAWSVoice)) {
          _tmpAwsVoice = null
        } else {
          _tmpAwsVoice = _cursor.getString(_cursorIndexOfIsAWSVoice)
        }
        _item.awsVoice = _tmpAwsVoice
        val _tmpImgStyle: String?
        if (_cursor.isNull(_cursorIndexOfImgStyle)) {
          _tmpImgStyle = null
        } else {
          _tmpImgStyle = _cursor.getString(_cursorIndexOfImgStyle)
        }
        _item.imgStyle = _tmpImgStyle
        val _tmpServerVideoId: String?
        if (_cursor.isNull(_cursorIndexOfServerVideoId)) {
          _tmpServerVideoId = null
        } else {
          _tmpServerVideoId = _cursor.getString(_cursorIndexOfServerVideoId)
        }
        _item.serverVideoId = _tmpServerVideoId
        val _tmpServerBgMusicUrl: String?
        if (_cursor.isNull(_cursorIndexOfServerBgMusicUrl)) {
          _tmpServerBgMusicUrl = null
        } else {
          _tmpServerBgMusicUrl = _cursor.getString(_cursorIndexOfServerBgMusicUrl)
        }
        _item.serverBgMusicUrl = _tmpServerBgMusicUrl
        val _tmpUserId: String?
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
        }
        _item.userId = _tmpUserId
        val _tmpMusicId: String?
        if (_cursor.isNull(_cursorIndexOfMusicId)) {
          _tmpMusicId = null
        } else {
          _tmpMusicId = _cursor.getString(_cursorIndexOfMusicId)
        }
        _item.musicId = _tmpMusicId
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        _item.name = _tmpName
        val _tmpVoiceType: String?
        if (_cursor.isNull(_cursorIndexOfVoiceType)) {
          _tmpVoiceType = null
        } else {
          _tmpVoiceType = _cursor.getString(_cursorIndexOfVoiceType)
        }
        _item.voiceType = _tmpVoiceType
        val _tmpServerUrl: String?
        if (_cursor.isNull(_cursorIndexOfServerUrl)) {
          _tmpServerUrl = null
        } else {
          _tmpServerUrl = _cursor.getString(_cursorIndexOfServerUrl)
        }
        _item.serverUrl = _tmpServerUrl
        // Title positions are read with getDouble and kept at full precision. A NULL position
        // stays null rather than becoming 0.0.
        val _tmpTitleXPos: Double?
        if (_cursor.isNull(_cursorIndexOfTitleXPos)) {
          _tmpTitleXPos = null
        } else {
          _tmpTitleXPos = _cursor.getDouble(_cursorIndexOfTitleXPos)
        }
        _item.titleXPos = _tmpTitleXPos
        val _tmpTitleYPos: Double?
        if (_cursor.isNull(_cursorIndexOfTitleYPos)) {
          _tmpTitleYPos = null
        } else {
          _tmpTitleYPos = _cursor.getDouble(_cursorIndexOfTitleYPos)
        }
        _item.titleYPos = _tmpTitleYPos
        val _tmpStyleCameraMotion: String?
        if (_cursor.isNull(_cursorIndexOfStyleCameraMotion)) {
          _tmpStyleCameraMotion = null
        } else {
          _tmpStyleCameraMotion = _cursor.getString(_cursorIndexOfStyleCameraMotion)
        }
        _item.styleCameraMotion = _tmpStyleCameraMotion
        val _tmpStyleCameraMotionStrength: Double?
        if (_cursor.isNull(_cursorIndexOfStyleCameraMotionStrength)) {
          _tmpStyleCameraMotionStrength = null
        } else {
          _tmpStyleCameraMotionStrength = _cursor.getDouble(_cursorIndexOfStyleCameraMotionStrength)
        }
        _item.styleCameraMotionStrength = _tmpStyleCameraMotionStrength
        val _tmpStyleCFGScale: Double?
        if (_cursor.isNull(_cursorIndexOfStyleCFGScale)) {
          _tmpStyleCFGScale = null
        } else {
          _tmpStyleCFGScale = _cursor.getDouble(_cursorIndexOfStyleCFGScale)
        }
        _item.styleCFGScale = _tmpStyleCFGScale
        val _tmpStyleId: Int?
        if (_cursor.isNull(_cursorIndexOfStyleId)) {
          _tmpStyleId = null
        } else {
          _tmpStyleId = _cursor.getInt(_cursorIndexOfStyleId)
        }
        _item.styleId = _tmpStyleId
        // NULL stays distinct from false, giving three states: null, false and true. For example,
        // 0 reads as false and NULL reads as null.
        val _tmpStyleKenBurn: Boolean?
        val _tmp: Int?
        if (_cursor.isNull(_cursorIndexOfStyleKenBurn)) {
          _tmp = null
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfStyleKenBurn)
        }
        // stored as an integer flag; any non-zero value means true
        _tmpStyleKenBurn = _tmp?.let { it != 0 }
        _item.styleKenBurn = _tmpStyleKenBurn
        val _tmpStyleLoraName: String?
        if (_cursor.isNull(_cursorIndexOfStyleLoraName)) {
          _tmpStyleLoraName = null
        } else {
          _tmpStyleLoraName = _cursor.getString(_cursorIndexOfStyleLoraName)
        }
        _item.styleLoraName = _tmpStyleLoraName
        val _tmpStyleLoraWeight: Double?
        if (_cursor.isNull(_cursorIndexOfStyleLoraWeight)) {
          _tmpStyleLoraWeight = null
        } else {
          _tmpStyleLoraWeight = _cursor.getDouble(_cursorIndexOfStyleLoraWeight)
        }
        _item.styleLoraWeight = _tmpStyleLoraWeight
        val _tmpStyleModel: String?
        if (_cursor.isNull(_cursorIndexOfStyleModel)) {
          _tmpStyleModel = null
        } else {
          _tmpStyleModel = _cursor.getString(_cursorIndexOfStyleModel)
        }
        _item.styleModel = _tmpStyleModel
        val _tmpStyleName: String?
        if (_cursor.isNull(_cursorIndexOfStyleName)) {
          _tmpStyleName = null
        } else {
          _tmpStyleName = _cursor.getString(_cursorIndexOfStyleName)
        }
        _item.styleName = _tmpStyleName
        val _tmpStyleNegativePrompt: String?
        if (_cursor.isNull(_cursorIndexOfStyleNegativePrompt)) {
          _tmpStyleNegativePrompt = null
        } else {
          _tmpStyleNegativePrompt = _cursor.getString(_cursorIndexOfStyleNegativePrompt)
        }
        _item.styleNegativePrompt = _tmpStyleNegativePrompt
        val _tmpStylePrompt: String?
        if (_cursor.isNull(_cursorIndexOfStylePrompt)) {
          _tmpStylePrompt = null
        } else {
          _tmpStylePrompt = _cursor.getString(_cursorIndexOfStylePrompt)
        }
        _item.stylePrompt = _tmpStylePrompt
        val _tmpStyleSdDataId: String?
        if (_cursor.isNull(_cursorIndexOfStyleSdDataId)) {
          _tmpStyleSdDataId = null
        } else {
          _tmpStyleSdDataId = _cursor.getString(_cursorIndexOfStyleSdDataId)
        }
        _item.styleSdDataId = _tmpStyleSdDataId
        val _tmpStyleSeed: Int?
        if (_cursor.isNull(_cursorIndexOfStyleSeed)) {
          _tmpStyleSeed = null
        } else {
          _tmpStyleSeed = _cursor.getInt(_cursorIndexOfStyleSeed)
        }
        _item.styleSeed = _tmpStyleSeed
        val _tmpVideoSequence: Int?
        if (_cursor.isNull(_cursorIndexOfVideoSequence)) {
          _tmpVideoSequence = null
        } else {
          _tmpVideoSequence = _cursor.getInt(_cursorIndexOfVideoSequence)
        }
        _item.videoSequence = _tmpVideoSequence
        val _tmpStyleSteps: Int?
        if (_cursor.isNull(_cursorIndexOfStyleSteps)) {
          _tmpStyleSteps = null
        } else {
          _tmpStyleSteps = _cursor.getInt(_cursorIndexOfStyleSteps)
        }
        _item.styleSteps = _tmpStyleSteps
        val _tmpStyleWidth: Int?
        if (_cursor.isNull(_cursorIndexOfStyleWidth)) {
          _tmpStyleWidth = null
        } else {
          _tmpStyleWidth = _cursor.getInt(_cursorIndexOfStyleWidth)
        }
        _item.styleWidth = _tmpStyleWidth
        val _tmpStyleHeight: Int?
        if (_cursor.isNull(_cursorIndexOfStyleHeight)) {
          _tmpStyleHeight = null
        } else {
          _tmpStyleHeight = _cursor.getInt(_cursorIndexOfStyleHeight)
        }
        _item.styleHeight = _tmpStyleHeight
        val _tmpSdData: String?
        if (_cursor.isNull(_cursorIndexOfSdData)) {
          _tmpSdData = null
        } else {
          _tmpSdData = _cursor.getString(_cursorIndexOfSdData)
        }
        _item.sdData = _tmpSdData
        _result.add(_item)
      }
      // Returned only after every row is read. If any read throws, the exception propagates and no
      // partial list escapes.
      return _result
    } finally {
      // Runs on success and on failure. Releasing hands the query back to Room's shared pool, so
      // _statement must not be used after this point.
      _cursor.close()
      _statement.release()
    }
  }
}
