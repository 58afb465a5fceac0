/*
 * Executes a single prepared Room query on the database reachable through a VideoMainDao_Impl and
 * returns the matching rows as a list of VideoMain entities. call() opens a cursor, finds each
 * required column's position once, and then copies every row field by field into a newly built
 * VideoMain, choosing the cursor getter by the setter's type. Each nullable column is checked for
 * NULL before it is read, so missing values stay null on the entity. Cleanup of both the cursor
 * and the statement happens in a finally block, which means an instance serves exactly one query
 * run.
 */
package com.bribetra.video.database.dao

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import com.bribetra.video.database.models.entity.VideoMain
import java.util.concurrent.Callable

/**
 * Binds the DAO, whose __db is the database queried, to the statement whose SQL and arguments
 * choose the rows. Nothing is filtered, sorted or capped here, so the returned list contains
 * exactly the cursor's rows, in the cursor's order.
 */
internal class VideoMainDao_Impl17(
  private val dao: VideoMainDao_Impl,
  private val statement: RoomSQLiteQuery,
) : Callable<List<VideoMain>> {
  /**
   * Proceeds in three stages: obtain the cursor, translate column names into positions, then build
   * one entity per row. When the query matches no rows the loop never runs and an empty list comes
   * back, never null; any exception propagates only after cleanup.
   */
  public override fun call(): List<VideoMain> {
    // The cursor is acquired outside the try, so a failure while opening it leaves nothing to
    // close; after this line the method owns the cursor, and the finally block closes it.
    val _cursor: Cursor = DBUtil.b(dao.`__db`, statement, false)
    try {
      // All positions are resolved up front instead of per row, and each Int kept here is the
      // index handed to the cursor getters in the loop. The names must match the query's result
      // columns exactly, mixed case included, as with videoId.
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
      // The schema column is isAWSVoice but the setter is setAwsVoice; a schema rename means
      // editing this string, because the Kotlin names play no part in the lookup.
      val _cursorIndexOfAwsVoice: Int = CursorUtil.b("isAWSVoice", _cursor)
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
      // The table column is spelled style_ken_burns, plural, while the variables and setter say
      // KenBurn; only this string has to agree with the schema.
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
      // Initial capacity comes from getCount, so a 12-row result fills a capacity-12 ArrayList
      // with no resizing. The capacity is only a starting size, so add still succeeds if more rows
      // turn up; zero rows give an empty list.
      val _result: MutableList<VideoMain> = ArrayList<VideoMain>(_cursor.getCount())
      // The cursor begins positioned before row one, so each moveToNext advances a single row and
      // returns false once the rows run out; every row is therefore handled once, in query order.
      while (_cursor.moveToNext()) {
        val _item: VideoMain
        // A new VideoMain for every row keeps the list entries separate; sharing a single instance
        // would make every element show the final row's values.
        _item = VideoMain()
        val _tmpId: Long
        // Only id skips the isNull test and goes straight into a non-null Long, so setId always
        // gets a number; every other column passes through a nullable temporary first.
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        _item.setId(_tmpId)
        // String columns all follow one shape: check isNull, and read with getString only when a
        // value exists, so a NULL in the table always reaches the entity as null rather than as
        // the getter's result for NULL.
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
        // duration comes back through getString, so the entity holds text; code that computes with
        // it must parse the string, and a NULL duration remains null instead of turning into zero.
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
        // voice_stability, and voice_similarity_boost just after it, are read as strings too, so
        // the stored text is passed on with no numeric conversion here.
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
        // Only the two volume columns use getFloat, so a stored 0.35 becomes a single-precision
        // Float, with Float rounding. NULL stays null rather than 0.0, which keeps "not set" apart
        // from a volume of zero.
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
        // isAWSVoice is copied as a raw string, whereas style_ken_burns further down is converted
        // from an integer to a Boolean.
        val _tmpIsAWSVoice: String?
        if (_cursor.isNull(_cursorIndexOfAwsVoice)) {
          _tmpIsAWSVoice = null
        } else {
          _tmpIsAWSVoice = _cursor.getString(_cursorIndexOfAwsVoice)
        }
        _item.setAwsVoice(_tmpIsAWSVoice)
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
        if (_cursor.isNull(_cursorIndexOfServerBgMusicUrl)) {
          _tmpServerBgMusicUrl = null
        } else {
          _tmpServerBgMusicUrl = _cursor.getString(_cursorIndexOfServerBgMusicUrl)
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
        // The title coordinates are read with getDouble and keep double precision, unlike the
        // Float volumes; a NULL coordinate reaches the setter as null, so consumers must allow for
        // an unset position.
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
        // Whole-number settings like style_id go through getInt into an Int?, so stored values
        // must fit in 32 bits; a NULL becomes null, not 0.
        val _tmpStyleId: Int?
        if (_cursor.isNull(_cursorIndexOfStyleId)) {
          _tmpStyleId = null
        } else {
          _tmpStyleId = _cursor.getInt(_cursorIndexOfStyleId)
        }
        _item.setStyleId(_tmpStyleId)
        // Converting style_ken_burns to a Boolean takes two steps: read it as a nullable Int so
        // that NULL is kept, then map the integer below.
        val _tmp: Int?
        if (_cursor.isNull(_cursorIndexOfStyleKenBurn)) {
          _tmp = null
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfStyleKenBurn)
        }
        val _tmpStyleKenBurn: Boolean?
        if (_tmp == null) {
          _tmpStyleKenBurn = null
        } else {
          // Every non-zero integer maps to true: a stored 1 or 2 yields true and 0 yields false,
          // while NULL, caught by the preceding null check, yields null instead of false.
          _tmpStyleKenBurn = _tmp != 0
        }
        _item.setStyleKenBurn(_tmpStyleKenBurn)
        val _tmpStyleLoraName: String?
        if (_cursor.isNull(_cursorIndexOfStyleLoraName)) {
          _tmpStyleLoraName = null
        } else {
          _tmpStyleLoraName = _cursor.getString(_cursorIndexOfStyleLoraName)
        }
        _item.setStyleLoraName(_tmpStyleLoraName)
        // style_lora_weight is read with getDouble like the other fractional style settings, and
        // NULL is kept as null.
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
        // style_seed lands in an Int?, so a seed wider than 32 bits cannot be held by this type; a
        // NULL seed stays unset rather than becoming 0.
        val _tmpStyleSeed: Int?
        if (_cursor.isNull(_cursorIndexOfStyleSeed)) {
          _tmpStyleSeed = null
        } else {
          _tmpStyleSeed = _cursor.getInt(_cursorIndexOfStyleSeed)
        }
        _item.setStyleSeed(_tmpStyleSeed)
        // video_sequence is only stored on the entity; the list is still ordered by the cursor, so
        // any ordering by sequence must come from the query or from the list's users.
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
        // sd_data is the final column mapped; a new VideoMain column needs both a position lookup
        // near the top and a read-and-set block at this point.
        val _tmpSdData: String?
        if (_cursor.isNull(_cursorIndexOfSdData)) {
          _tmpSdData = null
        } else {
          _tmpSdData = _cursor.getString(_cursorIndexOfSdData)
        }
        _item.setSdData(_tmpSdData)
        // An item joins the list only after all of its setters have run, so a read that throws
        // mid-row never lets a partly filled object into the result; the exception then leaves
        // call() after finally.
        _result.add(_item)
      }
      // Returning inside try still runs finally before the list reaches the caller; all values
      // have already been copied out, so the list does not rely on the cursor afterwards.
      return _result
    } finally {
      // The cursor is closed before the statement is released, so the result set is finished
      // before its query is given up; this happens on success and on failure alike.
      _cursor.close()
      // After release the statement no longer belongs to this object, so each instance is good for
      // one call(); calling again would reuse a statement that has already been released.
      statement.release()
    }
  }
}
