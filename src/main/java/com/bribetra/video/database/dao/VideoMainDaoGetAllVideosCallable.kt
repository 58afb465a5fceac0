/*
 * Runs a prepared Room query and turns each row of its cursor into a VideoMain entity, returning
 * them in the order the cursor yields them. The DAO implementation supplies the database, and the
 * statement arrives already built. call() first resolves every column position by name, then walks
 * the rows and copies each column into the matching property, checking for NULL on every column
 * except id. The cursor is closed and the statement released in a finally block, so both are freed
 * whether mapping succeeds or throws, and an instance serves a single call.
 */
package com.bribetra.video.database.dao

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.bribetra.video.database.models.entity.VideoMain
import java.util.ArrayList
import java.util.concurrent.Callable

/**
 * Keeps the DAO only to reach its database through __db, and keeps the statement to run. Because
 * the class is a Callable, whoever holds it decides on which thread the blocking read happens.
 */
internal class VideoMainDaoGetAllVideosCallable(
    private val `dao`: VideoMainDao_Impl,
    private val _statement: RoomSQLiteQuery,
) : Callable<List<VideoMain>> {
  /**
   * Returns an empty list when the query matches no rows. The column lookups still succeed, the
   * loop body never runs, and the list sized from a count of 0 is returned as is.
   */
  override fun call(): List<VideoMain> {
    // The false argument turns off the query helper's copy option, so rows are read from the
    // cursor it returns until the finally closes it.
    val _cursor: Cursor = query(dao.__db, _statement, false)
    // Everything after the cursor opens sits inside this try. A missing column or a failed read
    // still reaches the finally, which closes the cursor and releases the statement.
    try {
      // Positions are looked up by column name once, before any row is read. The SELECT may list
      // the columns in any order and may carry extra ones. Each name below must be present,
      // though, or getColumnIndexOrThrow throws and no row is mapped.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfVideoId: Int = getColumnIndexOrThrow(_cursor, "videoId")
      val _cursorIndexOfUserPrompt: Int = getColumnIndexOrThrow(_cursor, "user_prompt")
      val _cursorIndexOfStoryPrompt: Int = getColumnIndexOrThrow(_cursor, "story_prompt")
      val _cursorIndexOfFinalUrl: Int = getColumnIndexOrThrow(_cursor, "final_url")
      val _cursorIndexOfVoiceId: Int = getColumnIndexOrThrow(_cursor, "voice_id")
      val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
      val _cursorIndexOfBgMusicUrl: Int = getColumnIndexOrThrow(_cursor, "bg_music_url")
      val _cursorIndexOfVoiceStability: Int = getColumnIndexOrThrow(_cursor, "voice_stability")
      val _cursorIndexOfVoiceSimilarityBoost: Int = getColumnIndexOrThrow(_cursor, "voice_similarity_boost")
      val _cursorIndexOfBackgroundMusicVolume: Int = getColumnIndexOrThrow(_cursor, "background_music_volume")
      val _cursorIndexOfVoiceOverVolume: Int = getColumnIndexOrThrow(_cursor, "voiceover_volume")
      val _cursorIndexOfFontName: Int = getColumnIndexOrThrow(_cursor, "font_name")
      val _cursorIndexOfColorCode: Int = getColumnIndexOrThrow(_cursor, "color_code")
      val _cursorIndexOfFolderName: Int = getColumnIndexOrThrow(_cursor, "folder_name")
      val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
      // The names must match the stored spelling exactly. isAWSVoice and videoId are camelCase,
      // unlike the snake_case used by most other columns. Renaming a column in the table means
      // changing the string here as well.
      val _cursorIndexOfIsAWSVoice: Int = getColumnIndexOrThrow(_cursor, "isAWSVoice")
      val _cursorIndexOfImgStyle: Int = getColumnIndexOrThrow(_cursor, "img_style")
      val _cursorIndexOfServerVideoId: Int = getColumnIndexOrThrow(_cursor, "server_video_id")
      val _cursorIndexOfServerBgMusicUrl: Int = getColumnIndexOrThrow(_cursor, "server_bg_music_url")
      val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "user_id")
      val _cursorIndexOfMusicId: Int = getColumnIndexOrThrow(_cursor, "music_id")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfVoiceType: Int = getColumnIndexOrThrow(_cursor, "voice_type")
      val _cursorIndexOfServerUrl: Int = getColumnIndexOrThrow(_cursor, "server_url")
      val _cursorIndexOfTitleXPos: Int = getColumnIndexOrThrow(_cursor, "title_x_pos")
      val _cursorIndexOfTitleYPos: Int = getColumnIndexOrThrow(_cursor, "title_y_pos")
      val _cursorIndexOfStyleCameraMotion: Int = getColumnIndexOrThrow(_cursor, "style_camera_motion")
      val _cursorIndexOfStyleCameraMotionStrength: Int = getColumnIndexOrThrow(_cursor, "style_camera_motion_strength")
      val _cursorIndexOfStyleCFGScale: Int = getColumnIndexOrThrow(_cursor, "style_cfg_scale")
      val _cursorIndexOfStyleId: Int = getColumnIndexOrThrow(_cursor, "style_id")
      val _cursorIndexOfStyleKenBurn: Int = getColumnIndexOrThrow(_cursor, "style_ken_burns")
      val _cursorIndexOfStyleLoraName: Int = getColumnIndexOrThrow(_cursor, "style_lora_name")
      val _cursorIndexOfStyleLoraWeight: Int = getColumnIndexOrThrow(_cursor, "style_lora_weight")
      val _cursorIndexOfStyleModel: Int = getColumnIndexOrThrow(_cursor, "style_model")
      val _cursorIndexOfStyleName: Int = getColumnIndexOrThrow(_cursor, "style_name")
      val _cursorIndexOfStyleNegativePrompt: Int = getColumnIndexOrThrow(_cursor, "style_negative_prompt")
      val _cursorIndexOfStylePrompt: Int = getColumnIndexOrThrow(_cursor, "style_prompt")
      val _cursorIndexOfStyleSdDataId: Int = getColumnIndexOrThrow(_cursor, "style_sddata_id")
      val _cursorIndexOfStyleSeed: Int = getColumnIndexOrThrow(_cursor, "style_seed")
      val _cursorIndexOfVideoSequence: Int = getColumnIndexOrThrow(_cursor, "video_sequence")
      val _cursorIndexOfStyleSteps: Int = getColumnIndexOrThrow(_cursor, "style_steps")
      val _cursorIndexOfStyleWidth: Int = getColumnIndexOrThrow(_cursor, "style_width")
      val _cursorIndexOfStyleHeight: Int = getColumnIndexOrThrow(_cursor, "style_height")
      val _cursorIndexOfSdData: Int = getColumnIndexOrThrow(_cursor, "sd_data")
      // The initial capacity is the cursor's row count, so the list does not need to grow while
      // rows are added. With zero rows, this empty list is what call returns.
      val _result: MutableList<VideoMain> = ArrayList<VideoMain>(_cursor.getCount())
      // The cursor starts before the first row, so moveToNext visits every row once and stops when
      // it returns false. No sorting happens here, so the order is whatever the query's SQL
      // produces.
      while (_cursor.moveToNext()) {
        val _item: VideoMain
        // A fresh entity is created for each row and filled through property assignments rather
        // than a constructor. Any property of VideoMain that is not assigned below keeps the
        // default that VideoMain() gives it.
        _item = VideoMain()
        // id is read with getLong and no NULL check, unlike every other column, so this column is
        // treated as always present. A NULL here would come back as 0, not null.
        _item.id = _cursor.getLong(_cursorIndexOfId)
        // Each nullable column follows the same pattern: check isNull first and call the getter
        // only for a real value. This keeps SQL NULL apart from an empty or zero value in the
        // entity.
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
        // duration is kept as text. Nothing here parses it into a number.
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
        // The two volume columns are the only ones read as Float. The isNull check matters most
        // for numeric getters, because getFloat on a NULL yields 0.0f. For example, a NULL
        // background_music_volume becomes null rather than a silent volume of 0.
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
        // The isAWSVoice column is copied as a String into awsVoice with no conversion to Boolean,
        // unlike style_ken_burns further down.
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
        // The title position is read as a Double and stays null when unset. Callers can therefore
        // tell a missing position from one that really sits at 0.0.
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
        // The integer style settings from here on use getInt behind the same NULL check. A NULL
        // style_id, style_seed or style_steps stays null rather than turning into 0.
        val _tmpStyleId: Int?
        if (_cursor.isNull(_cursorIndexOfStyleId)) {
          _tmpStyleId = null
        } else {
          _tmpStyleId = _cursor.getInt(_cursorIndexOfStyleId)
        }
        _item.styleId = _tmpStyleId
        // The flag passes through a nullable Int so that three states survive. NULL gives null, 0
        // gives false, and 1 or any other non-zero value, such as 2 or -1, gives true.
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
        // sd_data is the last column mapped. It is copied as raw text, with no parsing at this
        // point.
        val _tmpSdData: String?
        if (_cursor.isNull(_cursorIndexOfSdData)) {
          _tmpSdData = null
        } else {
          _tmpSdData = _cursor.getString(_cursorIndexOfSdData)
        }
        _item.sdData = _tmpSdData
        // The item is added only after all of its columns have been copied. An exception partway
        // through a row therefore aborts the whole call, and the partly built list is never
        // returned.
        _result.add(_item)
      }
      // The return value is evaluated before the finally runs. By the time the cursor closes,
      // every value in the list has already been copied out of it as a String, number or Boolean.
      return _result
    } finally {
      // The cursor is closed before the statement is released. Both steps run on success and on
      // any exception thrown above.
      _cursor.close()
      // release hands the RoomSQLiteQuery back to Room's shared pool. This instance must not be
      // called a second time, and the statement must not be used after call returns.
      _statement.release()
    }
  }
}
