/*
 * Reads the rows of one prepared query into a list of VideoMain objects and returns it. It opens a
 * cursor for the statement against the database held by the VideoMainDao_Impl it was given, then
 * looks up every column position by name once. Next it walks the rows in order, filling a new
 * VideoMain per row through its setters. The cursor is closed and the statement released in a
 * finally block, so each instance serves a single query run, and whoever builds it hands over a
 * statement it will no longer use.
 */
package com.bribetra.video.database.dao

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import com.bribetra.video.database.models.entity.VideoMain
import java.util.concurrent.Callable

/**
 * Holds the database owner and a prepared statement until call() runs them. Because call()
 * releases the statement when it finishes, an instance should be invoked once. A second call would
 * run a statement that has already been released.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
internal class VideoMainDao_Impl11(
  private val `__db`: VideoMainDao_Impl,
  private val _statement: RoomSQLiteQuery,
) : Callable<List<VideoMain>> {
  /**
   * Runs on whatever thread invokes the Callable. It opens the cursor, resolves the column
   * positions, maps every row, and only then publishes the finished list. If any step throws, the
   * exception leaves call() and no partial list is returned.
   */
  public override fun call(): List<VideoMain> {
    val _result: List<VideoMain>
    // The cursor is opened before the try block, so the finally clause below only ever closes a
    // cursor that was actually obtained.
    val _cursor: Cursor = DBUtil.query(`__db`.database, _statement, false)
    try {
      // Each column is looked up by its name, and the returned Int is reused as the cursor
      // position for every row. This keeps name lookups out of the loop and ties the mapping to
      // column names, not to their order in the SELECT.
      val _cursorIndexOfId: Int = CursorUtil.b("id", _cursor)
      val _cursorIndexOfVideoID: Int = CursorUtil.b("videoId", _cursor)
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
      // This column name is camelCase while most of its neighbours are snake_case. The string here
      // must match the stored column name exactly.
      val _cursorIndexOfAwsVoice: Int = CursorUtil.b("isAWSVoice", _cursor)
      val _cursorIndexOfImgStyle: Int = CursorUtil.b("img_style", _cursor)
      val _cursorIndexOfServerVideoId: Int = CursorUtil.b("server_video_id", _cursor)
      val _cursorIndexOfServerBgMusic: Int = CursorUtil.b("server_bg_music_url", _cursor)
      val _cursorIndexOfUserId: Int = CursorUtil.b("user_id", _cursor)
      val _cursorIndexOfMusicId: Int = CursorUtil.b("music_id", _cursor)
      val _cursorIndexOfName: Int = CursorUtil.b("name", _cursor)
      val _cursorIndexOfVoiceType: Int = CursorUtil.b("voice_type", _cursor)
      val _cursorIndexOfServerUrl: Int = CursorUtil.b("server_url", _cursor)
      val _cursorIndexOfTitleXPos: Int = CursorUtil.b("title_x_pos", _cursor)
      val _cursorIndexOfTitleYPos: Int = CursorUtil.b("title_y_pos", _cursor)
      val _cursorIndexOfStyleCameraMotion: Int = CursorUtil.b("style_camera_motion", _cursor)
      val _cursorIndexOfStyleCameraMotionStrength: Int = CursorUtil.b("style_camera_motion_strength", _cursor)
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
      // Adding a column to the entity needs two changes: a lookup in this block, and a matching
      // read-and-set step inside the row loop.
      val _cursorIndexOfSdData: Int = CursorUtil.b("sd_data", _cursor)
      // The list is presized to the cursor's row count. A query matching nothing still yields an
      // empty list rather than null.
      val _result_1: MutableList<VideoMain> = ArrayList<VideoMain>(_cursor.count)
      // The cursor starts before the first row, so the first moveToNext lands on row one. The loop
      // stops once moveToNext reports there are no rows left.
      while (_cursor.moveToNext()) {
        val _item: VideoMain
        // A fresh object is made for every row, so no values carry over between rows. Any property
        // not set below keeps whatever the no-argument constructor gives it.
        _item = VideoMain()
        val _tmpId: Long
        // The id is the only value read without an isNull check and is stored as a non-null Long.
        // Every other column can come back as null.
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        _item.setId(_tmpId)
        // Nullable text columns follow one pattern: an isNull test first, then getString. A SQL
        // NULL reaches the setter as a Kotlin null.
        val _tmpVideoID: String?
        if (_cursor.isNull(_cursorIndexOfVideoID)) {
          _tmpVideoID = null
        } else {
          _tmpVideoID = _cursor.getString(_cursorIndexOfVideoID)
        }
        _item.setVideoID(_tmpVideoID)
        val _tmpUserPrompt: String?
        if (_cursor.isNull(_cursorIndexOfUserPrompt)) {
          _tmpUserPrompt = null
        } else {
          _tmpUserPrompt = _cursor.getString(_cursorIndexOfUserPrompt)
        }
        _item.setUserPrompt(_tmpUserPrompt)
        val _tmpStoryPrompt: String?
        if (_cursor.isNull(_cursorIndexOfStoryPrompt)) {
          _tmpStoryPrompt = null
        } else {
          _tmpStoryPrompt = _cursor.getString(_cursorIndexOfStoryPrompt)
        }
        _item.setStoryPrompt(_tmpStoryPrompt)
        val _tmpFinalUrl: String?
        if (_cursor.isNull(_cursorIndexOfFinalUrl)) {
          _tmpFinalUrl = null
        } else {
          _tmpFinalUrl = _cursor.getString(_cursorIndexOfFinalUrl)
        }
        _item.setFinalUrl(_tmpFinalUrl)
        val _tmpVoiceId: String?
        if (_cursor.isNull(_cursorIndexOfVoiceId)) {
          _tmpVoiceId = null
        } else {
          _tmpVoiceId = _cursor.getString(_cursorIndexOfVoiceId)
        }
        _item.setVoiceId(_tmpVoiceId)
        // Duration is read with getString, so the value comes back as text even if a number was
        // stored. For example, a stored 12 comes back as "12".
        val _tmpDuration: String?
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration)
        }
        _item.setDuration(_tmpDuration)
        val _tmpBgMusicUrl: String?
        if (_cursor.isNull(_cursorIndexOfBgMusicUrl)) {
          _tmpBgMusicUrl = null
        } else {
          _tmpBgMusicUrl = _cursor.getString(_cursorIndexOfBgMusicUrl)
        }
        _item.setBgMusicUrl(_tmpBgMusicUrl)
        // Voice stability and similarity boost are also read as text. Any numeric meaning must be
        // parsed from the String by whoever uses the entity.
        val _tmpVoiceStability: String?
        if (_cursor.isNull(_cursorIndexOfVoiceStability)) {
          _tmpVoiceStability = null
        } else {
          _tmpVoiceStability = _cursor.getString(_cursorIndexOfVoiceStability)
        }
        _item.setVoiceStability(_tmpVoiceStability)
        val _tmpVoiceSimilarityBoost: String?
        if (_cursor.isNull(_cursorIndexOfVoiceSimilarityBoost)) {
          _tmpVoiceSimilarityBoost = null
        } else {
          _tmpVoiceSimilarityBoost = _cursor.getString(_cursorIndexOfVoiceSimilarityBoost)
        }
        _item.setVoiceSimilarityBoost(_tmpVoiceSimilarityBoost)
        // getFloat cannot return null, so the isNull test is what lets a missing volume stay null
        // instead of looking like a real 0.0f.
        val _tmpBackgroundMusicVolume: Float?
        if (_cursor.isNull(_cursorIndexOfBackgroundMusicVolume)) {
          _tmpBackgroundMusicVolume = null
        } else {
          _tmpBackgroundMusicVolume = _cursor.getFloat(_cursorIndexOfBackgroundMusicVolume)
        }
        _item.setBackgroundMusicVolume(_tmpBackgroundMusicVolume)
        val _tmpVoiceOverVolume: Float?
        if (_cursor.isNull(_cursorIndexOfVoiceOverVolume)) {
          _tmpVoiceOverVolume = null
        } else {
          _tmpVoiceOverVolume = _cursor.getFloat(_cursorIndexOfVoiceOverVolume)
        }
        _item.setVoiceOverVolume(_tmpVoiceOverVolume)
        val _tmpFontName: String?
        if (_cursor.isNull(_cursorIndexOfFontName)) {
          _tmpFontName = null
        } else {
          _tmpFontName = _cursor.getString(_cursorIndexOfFontName)
        }
        _item.setFontName(_tmpFontName)
        val _tmpColorCode: String?
        if (_cursor.isNull(_cursorIndexOfColorCode)) {
          _tmpColorCode = null
        } else {
          _tmpColorCode = _cursor.getString(_cursorIndexOfColorCode)
        }
        _item.setColorCode(_tmpColorCode)
        val _tmpFolderName: String?
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolderName = null
        } else {
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName)
        }
        _item.setFolderName(_tmpFolderName)
        val _tmpDate: String?
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate)
        }
        _item.setDate(_tmpDate)
        // The isAWSVoice column is handed over as a String, not converted to a Boolean the way
        // style_ken_burns is further down.
        val _tmpAwsVoice: String?
        if (_cursor.isNull(_cursorIndexOfAwsVoice)) {
          _tmpAwsVoice = null
        } else {
          _tmpAwsVoice = _cursor.getString(_cursorIndexOfAwsVoice)
        }
        _item.setAwsVoice(_tmpAwsVoice)
        val _tmpImgStyle: String?
        if (_cursor.isNull(_cursorIndexOfImgStyle)) {
          _tmpImgStyle = null
        } else {
          _tmpImgStyle = _cursor.getString(_cursorIndexOfImgStyle)
        }
        _item.setImgStyle(_tmpImgStyle)
        val _tmpServerVideoId: String?
        if (_cursor.isNull(_cursorIndexOfServerVideoId)) {
          _tmpServerVideoId = null
        } else {
          _tmpServerVideoId = _cursor.getString(_cursorIndexOfServerVideoId)
        }
        _item.setServerVideoId(_tmpServerVideoId)
        val _tmpServerBgMusicUrl: String?
        if (_cursor.isNull(_cursorIndexOfServerBgMusic)) {
          _tmpServerBgMusicUrl = null
        } else {
          _tmpServerBgMusicUrl = _cursor.getString(_cursorIndexOfServerBgMusic)
        }
        _item.setServerBgMusicUrl(_tmpServerBgMusicUrl)
        val _tmpUserId: String?
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
        }
        _item.setUserId(_tmpUserId)
        val _tmpMusicId: String?
        if (_cursor.isNull(_cursorIndexOfMusicId)) {
          _tmpMusicId = null
        } else {
          _tmpMusicId = _cursor.getString(_cursorIndexOfMusicId)
        }
        _item.setMusicId(_tmpMusicId)
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        _item.setName(_tmpName)
        val _tmpVoiceType: String?
        if (_cursor.isNull(_cursorIndexOfVoiceType)) {
          _tmpVoiceType = null
        } else {
          _tmpVoiceType = _cursor.getString(_cursorIndexOfVoiceType)
        }
        _item.setVoiceType(_tmpVoiceType)
        val _tmpServerUrl: String?
        if (_cursor.isNull(_cursorIndexOfServerUrl)) {
          _tmpServerUrl = null
        } else {
          _tmpServerUrl = _cursor.getString(_cursorIndexOfServerUrl)
        }
        _item.setServerUrl(_tmpServerUrl)
        // Title coordinates are nullable Doubles, so an unset position can be told apart from a
        // real 0.0.
        val _tmpTitleXPos: Double?
        if (_cursor.isNull(_cursorIndexOfTitleXPos)) {
          _tmpTitleXPos = null
        } else {
          _tmpTitleXPos = _cursor.getDouble(_cursorIndexOfTitleXPos)
        }
        _item.setTitleXPos(_tmpTitleXPos)
        val _tmpTitleYPos: Double?
        if (_cursor.isNull(_cursorIndexOfTitleYPos)) {
          _tmpTitleYPos = null
        } else {
          _tmpTitleYPos = _cursor.getDouble(_cursorIndexOfTitleYPos)
        }
        _item.setTitleYPos(_tmpTitleYPos)
        val _tmpStyleCameraMotion: String?
        if (_cursor.isNull(_cursorIndexOfStyleCameraMotion)) {
          _tmpStyleCameraMotion = null
        } else {
          _tmpStyleCameraMotion = _cursor.getString(_cursorIndexOfStyleCameraMotion)
        }
        _item.setStyleCameraMotion(_tmpStyleCameraMotion)
        // The camera-motion strength is read as a Double and kept null when the column is NULL.
        val _tmpStyleCameraMotionStrength: Double?
        if (_cursor.isNull(_cursorIndexOfStyleCameraMotionStrength)) {
          _tmpStyleCameraMotionStrength = null
        } else {
          _tmpStyleCameraMotionStrength = _cursor.getDouble(_cursorIndexOfStyleCameraMotionStrength)
        }
        _item.setStyleCameraMotionStrength(_tmpStyleCameraMotionStrength)
        val _tmpStyleCFGScale: Double?
        if (_cursor.isNull(_cursorIndexOfStyleCFGScale)) {
          _tmpStyleCFGScale = null
        } else {
          _tmpStyleCFGScale = _cursor.getDouble(_cursorIndexOfStyleCFGScale)
        }
        _item.setStyleCFGScale(_tmpStyleCFGScale)
        // The style id is a nullable Int. A NULL stays null rather than becoming 0.
        val _tmpStyleId: Int?
        if (_cursor.isNull(_cursorIndexOfStyleId)) {
          _tmpStyleId = null
        } else {
          _tmpStyleId = _cursor.getInt(_cursorIndexOfStyleId)
        }
        _item.setStyleId(_tmpStyleId)
        // Ken Burns is stored as an integer, so it is first read into a nullable Int and converted
        // to a Boolean in a second step.
        val _tmp: Int?
        if (_cursor.isNull(_cursorIndexOfStyleKenBurn)) {
          _tmp = null
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfStyleKenBurn)
        }
        // Any non-zero value means true. So 1 becomes true, 2 becomes true, 0 becomes false, and
        // NULL stays null.
        val _tmpStyleKenBurn: Boolean?
        _tmpStyleKenBurn = if (_tmp == null) {
          null
        } else {
          _tmp != 0
        }
        _item.setStyleKenBurn(_tmpStyleKenBurn)
        val _tmpStyleLoraName: String?
        if (_cursor.isNull(_cursorIndexOfStyleLoraName)) {
          _tmpStyleLoraName = null
        } else {
          _tmpStyleLoraName = _cursor.getString(_cursorIndexOfStyleLoraName)
        }
        _item.setStyleLoraName(_tmpStyleLoraName)
        // LoRA weight is a nullable Double, read only when the column holds a value.
        val _tmpStyleLoraWeight: Double?
        if (_cursor.isNull(_cursorIndexOfStyleLoraWeight)) {
          _tmpStyleLoraWeight = null
        } else {
          _tmpStyleLoraWeight = _cursor.getDouble(_cursorIndexOfStyleLoraWeight)
        }
        _item.setStyleLoraWeight(_tmpStyleLoraWeight)
        val _tmpStyleModel: String?
        if (_cursor.isNull(_cursorIndexOfStyleModel)) {
          _tmpStyleModel = null
        } else {
          _tmpStyleModel = _cursor.getString(_cursorIndexOfStyleModel)
        }
        _item.setStyleModel(_tmpStyleModel)
        val _tmpStyleName: String?
        if (_cursor.isNull(_cursorIndexOfStyleName)) {
          _tmpStyleName = null
        } else {
          _tmpStyleName = _cursor.getString(_cursorIndexOfStyleName)
        }
        _item.setStyleName(_tmpStyleName)
        val _tmpStyleNegativePrompt: String?
        if (_cursor.isNull(_cursorIndexOfStyleNegativePrompt)) {
          _tmpStyleNegativePrompt = null
        } else {
          _tmpStyleNegativePrompt = _cursor.getString(_cursorIndexOfStyleNegativePrompt)
        }
        _item.setStyleNegativePrompt(_tmpStyleNegativePrompt)
        val _tmpStylePrompt: String?
        if (_cursor.isNull(_cursorIndexOfStylePrompt)) {
          _tmpStylePrompt = null
        } else {
          _tmpStylePrompt = _cursor.getString(_cursorIndexOfStylePrompt)
        }
        _item.setStylePrompt(_tmpStylePrompt)
        val _tmpStyleSdDataId: String?
        if (_cursor.isNull(_cursorIndexOfStyleSdDataId)) {
          _tmpStyleSdDataId = null
        } else {
          _tmpStyleSdDataId = _cursor.getString(_cursorIndexOfStyleSdDataId)
        }
        _item.setStyleSdDataId(_tmpStyleSdDataId)
        // Seed, sequence, steps, width and height are all nullable Ints and use the same
        // isNull-then-getInt pattern.
        val _tmpStyleSeed: Int?
        if (_cursor.isNull(_cursorIndexOfStyleSeed)) {
          _tmpStyleSeed = null
        } else {
          _tmpStyleSeed = _cursor.getInt(_cursorIndexOfStyleSeed)
        }
        _item.setStyleSeed(_tmpStyleSeed)
        val _tmpVideoSequence: Int?
        if (_cursor.isNull(_cursorIndexOfVideoSequence)) {
          _tmpVideoSequence = null
        } else {
          _tmpVideoSequence = _cursor.getInt(_cursorIndexOfVideoSequence)
        }
        _item.setVideoSequence(_tmpVideoSequence)
        val _tmpStyleSteps: Int?
        if (_cursor.isNull(_cursorIndexOfStyleSteps)) {
          _tmpStyleSteps = null
        } else {
          _tmpStyleSteps = _cursor.getInt(_cursorIndexOfStyleSteps)
        }
        _item.setStyleSteps(_tmpStyleSteps)
        val _tmpStyleWidth: Int?
        if (_cursor.isNull(_cursorIndexOfStyleWidth)) {
          _tmpStyleWidth = null
        } else {
          _tmpStyleWidth = _cursor.getInt(_cursorIndexOfStyleWidth)
        }
        _item.setStyleWidth(_tmpStyleWidth)
        val _tmpStyleHeight: Int?
        if (_cursor.isNull(_cursorIndexOfStyleHeight)) {
          _tmpStyleHeight = null
        } else {
          _tmpStyleHeight = _cursor.getInt(_cursorIndexOfStyleHeight)
        }
        _item.setStyleHeight(_tmpStyleHeight)
        // sd_data is the last column mapped. After this step every looked-up column has been
        // copied into the row's object.
        val _tmpSdData: String?
        if (_cursor.isNull(_cursorIndexOfSdData)) {
          _tmpSdData = null
        } else {
          _tmpSdData = _cursor.getString(_cursorIndexOfSdData)
        }
        _item.setSdData(_tmpSdData)
        // Rows are appended in cursor order, so the list keeps whatever ordering the query itself
        // produced.
        _result_1.add(_item)
      }
      // The result is assigned only after the loop finishes. An exception during mapping skips
      // this assignment entirely.
      _result = _result_1
    } finally {
      // The finally block runs on both success and failure, so the cursor is closed even when a
      // row fails to map.
      _cursor.close()
      // Releasing the statement after the cursor is closed ends this instance's use of it. The
      // statement must not be run again afterwards.
      _statement.release()
    }
    // The returned list holds one VideoMain per row. It is empty when no rows matched and is never
    // null.
    return _result
  }
}
