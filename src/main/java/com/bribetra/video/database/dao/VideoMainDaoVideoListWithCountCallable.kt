/*
 * Runs a prepared Room query whose rows carry all of VideoMain's columns plus a video_count
 * column. It returns one VideoListWithCount per row, pairing the rebuilt entity with that count.
 * The DAO implementation supplies the database and the statement. call() resolves all column
 * positions by name, then for each row reads every entity column into a local, builds the
 * VideoMain from those locals, and reads the count last. The cursor is closed and the statement
 * released in a finally block, so both are freed on success or failure, and an instance serves a
 * single call.
 */
package com.bribetra.video.database.dao

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.bribetra.video.database.models.dataClass.VideoListWithCount
import com.bribetra.video.database.models.entity.VideoMain
import java.util.ArrayList
import java.util.concurrent.Callable

/**
 * The entity columns and their types match the mapping in VideoMainDaoGetAllVideosCallable one for
 * one. The only additions are the video_count lookup and the wrapping of each entity with its
 * count, so a change to VideoMain's columns has to be made in both classes.
 */
internal class VideoMainDaoVideoListWithCountCallable(
    private val `dao`: VideoMainDao_Impl,
    private val _statement: RoomSQLiteQuery,
) : Callable<List<VideoListWithCount>> {
  /**
   * With no matching rows, the lookups still succeed, the loop never runs, and an empty list is
   * returned. A query that does not select video_count fails at that lookup before any row is
   * read.
   */
  override fun call(): List<VideoListWithCount> {
    // The false argument turns off the query helper's copy option, so rows are read from the
    // cursor it returns until the finally closes it.
    val _cursor: Cursor = query(dao.__db, _statement, false)
    // Every step after the cursor opens is inside this try. A missing column or a failed read
    // still reaches the finally that frees the cursor and the statement.
    try {
      // Columns are located by name once, before the loop. Their order in the SELECT does not
      // matter, but each name listed here must appear in the result or getColumnIndexOrThrow
      // throws.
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
      // video_count is looked up like any entity column, so the SQL must expose the count under
      // exactly this name. Any other extra columns in the result are ignored.
      val _cursorIndexOfVideoCount: Int = getColumnIndexOrThrow(_cursor, "video_count")
      // Capacity is taken from the cursor's row count, so no resizing happens while rows are
      // added.
      val _result: MutableList<VideoListWithCount> = ArrayList<VideoListWithCount>(_cursor.getCount())
      // moveToNext starts before the first row, so each row is visited once. The output order is
      // whatever order the query returns.
      while (_cursor.moveToNext()) {
        val _item: VideoListWithCount
        // The entity is only declared here. It is constructed after every column of the row has
        // been read into a local, so all cursor reads for a row finish before any object is built.
        val _tmpVideoMain: VideoMain
        val _tmpId: Long
        // id is read with getLong and no NULL check, so this column is treated as always present.
        // A NULL would come back as 0.
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        // Each nullable column is checked with isNull before its getter runs. SQL NULL therefore
        // stays null instead of turning into an empty string or a zero from the getter.
        val _tmpVideoID: String?
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _tmpVideoID = null
        } else {
          _tmpVideoID = _cursor.getString(_cursorIndexOfVideoId)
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
        val _tmpDuration: String?
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration)
        }
        val _tmpBgMusicUrl: String?
        if (_cursor.isNull(_cursorIndexOfBgMusicUrl)) {
          _tmpBgMusicUrl = null
        } else {
          _tmpBgMusicUrl = _cursor.getString(_cursorIndexOfBgMusicUrl)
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
        // Only the two volume columns are read as Float. Without the isNull check, getFloat would
        // turn a NULL into 0.0f. With it, a NULL voiceover_volume stays null, so an unset volume
        // is not mistaken for muted.
        val _tmpBackgroundMusicVolume: Float?
        if (_cursor.isNull(_cursorIndexOfBackgroundMusicVolume)) {
          _tmpBackgroundMusicVolume = null
        } else {
          _tmpBackgroundMusicVolume = _cursor.getFloat(_cursorIndexOfBackgroundMusicVolume)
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
        val _tmpDate: String?
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate)
        }
        // The isAWSVoice column is copied as a String, with no Boolean conversion, unlike the Ken
        // Burns flag below.
        val _tmpAwsVoice: String?
        if (_cursor.isNull(_cursorIndexOfIsAWSVoice)) {
          _tmpAwsVoice = null
        } else {
          _tmpAwsVoice = _cursor.getString(_cursorIndexOfIsAWSVoice)
        }
        val _tmpImgStyle: String?
        if (_cursor.isNull(_cursorIndexOfImgStyle)) {
          _tmpImgStyle = null
        } else {
          _tmpImgStyle = _cursor.getString(_cursorIndexOfImgStyle)
        }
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
        // The title coordinates are Doubles that stay null when unset. A missing position is
        // therefore distinguishable from one at 0.0.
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
        val _tmpStyleCameraMotionStrength: Double?
        if (_cursor.isNull(_cursorIndexOfStyleCameraMotionStrength)) {
          _tmpStyleCameraMotionStrength = null
        } else {
          _tmpStyleCameraMotionStrength = _cursor.getDouble(_cursorIndexOfStyleCameraMotionStrength)
        }
        val _tmpStyleCFGScale: Double?
        if (_cursor.isNull(_cursorIndexOfStyleCFGScale)) {
          _tmpStyleCFGScale = null
        } else {
          _tmpStyleCFGScale = _cursor.getDouble(_cursorIndexOfStyleCFGScale)
        }
        val _tmpStyleId: Int?
        if (_cursor.isNull(_cursorIndexOfStyleId)) {
          _tmpStyleId = null
        } else {
          _tmpStyleId = _cursor.getInt(_cursorIndexOfStyleId)
        }
        // The flag is read as a nullable Int and mapped to a nullable Boolean, keeping three
        // states. NULL gives null, 0 gives false, and 1 or any other non-zero value such as 5
        // gives true.
        val _tmpStyleKenBurn: Boolean?
        val _tmp: Int?
        if (_cursor.isNull(_cursorIndexOfStyleKenBurn)) {
          _tmp = null
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfStyleKenBurn)
        }
        // stored as an integer flag; any non-zero value means true
        _tmpStyleKenBurn = _tmp?.let { it != 0 }
        val _tmpStyleLoraName: String?
        if (_cursor.isNull(_cursorIndexOfStyleLoraName)) {
          _tmpStyleLoraName = null
        } else {
          _tmpStyleLoraName = _cursor.getString(_cursorIndexOfStyleLoraName)
        }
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
        // sd_data is the last entity column read. Its text is kept as is, with no parsing here.
        val _tmpSdData: String?
        if (_cursor.isNull(_cursorIndexOfSdData)) {
          _tmpSdData = null
        } else {
          _tmpSdData = _cursor.getString(_cursorIndexOfSdData)
        }
        // The entity is created with the no-argument constructor and filled from the locals
        // through property assignments. Adding a column means adding both a guarded read above and
        // an assignment in this block.
        _tmpVideoMain = VideoMain()
        _tmpVideoMain.id = _tmpId
        _tmpVideoMain.videoID = _tmpVideoID
        _tmpVideoMain.userPrompt = _tmpUserPrompt
        _tmpVideoMain.storyPrompt = _tmpStoryPrompt
        _tmpVideoMain.finalUrl = _tmpFinalUrl
        _tmpVideoMain.voiceId = _tmpVoiceId
        _tmpVideoMain.duration = _tmpDuration
        _tmpVideoMain.bgMusicUrl = _tmpBgMusicUrl
        _tmpVideoMain.voiceStability = _tmpVoiceStability
        _tmpVideoMain.voiceSimilarityBoost = _tmpVoiceSimilarityBoost
        _tmpVideoMain.backgroundMusicVolume = _tmpBackgroundMusicVolume
        _tmpVideoMain.voiceOverVolume = _tmpVoiceOverVolume
        _tmpVideoMain.fontName = _tmpFontName
        _tmpVideoMain.colorCode = _tmpColorCode
        _tmpVideoMain.folderName = _tmpFolderName
        _tmpVideoMain.date = _tmpDate
        _tmpVideoMain.awsVoice = _tmpAwsVoice
        _tmpVideoMain.imgStyle = _tmpImgStyle
        _tmpVideoMain.serverVideoId = _tmpServerVideoId
        _tmpVideoMain.serverBgMusicUrl = _tmpServerBgMusicUrl
        _tmpVideoMain.userId = _tmpUserId
        _tmpVideoMain.musicId = _tmpMusicId
        _tmpVideoMain.name = _tmpName
        _tmpVideoMain.voiceType = _tmpVoiceType
        _tmpVideoMain.serverUrl = _tmpServerUrl
        _tmpVideoMain.titleXPos = _tmpTitleXPos
        _tmpVideoMain.titleYPos = _tmpTitleYPos
        _tmpVideoMain.styleCameraMotion = _tmpStyleCameraMotion
        _tmpVideoMain.styleCameraMotionStrength = _tmpStyleCameraMotionStrength
        _tmpVideoMain.styleCFGScale = _tmpStyleCFGScale
        _tmpVideoMain.styleId = _tmpStyleId
        // styleKenBurn receives the nullable Boolean derived from the integer flag, not the raw
        // Int.
        _tmpVideoMain.styleKenBurn = _tmpStyleKenBurn
        _tmpVideoMain.styleLoraName = _tmpStyleLoraName
        _tmpVideoMain.styleLoraWeight = _tmpStyleLoraWeight
        _tmpVideoMain.styleModel = _tmpStyleModel
        _tmpVideoMain.styleName = _tmpStyleName
        _tmpVideoMain.styleNegativePrompt = _tmpStyleNegativePrompt
        _tmpVideoMain.stylePrompt = _tmpStylePrompt
        _tmpVideoMain.styleSdDataId = _tmpStyleSdDataId
        _tmpVideoMain.styleSeed = _tmpStyleSeed
        _tmpVideoMain.videoSequence = _tmpVideoSequence
        _tmpVideoMain.styleSteps = _tmpStyleSteps
        _tmpVideoMain.styleWidth = _tmpStyleWidth
        _tmpVideoMain.styleHeight = _tmpStyleHeight
        _tmpVideoMain.sdData = _tmpSdData
        // video_count is read with getInt and no NULL check, so it is treated as always present.
        // For example, a row whose count is 3 yields VideoListWithCount(entity, 3), while a NULL
        // count would come back as 0.
        val _tmpVideoCount: Int
        _tmpVideoCount = _cursor.getInt(_cursorIndexOfVideoCount)
        // The wrapper takes the finished entity first and the count second. Both are fixed for
        // this row before the cursor moves on.
        _item = VideoListWithCount(_tmpVideoMain,_tmpVideoCount)
        // The row is added only once it is fully built. An exception in any earlier read aborts
        // the whole call without returning a partial list.
        _result.add(_item)
      }
      // The list is returned before the finally runs, and every value in it has already been
      // copied out of the cursor, so closing the cursor does not affect it.
      return _result
    } finally {
      // The cursor is closed before the statement is released. Both steps run whether the loop
      // finishes or throws.
      _cursor.close()
      // release returns the RoomSQLiteQuery to Room's shared pool. This Callable must not be
      // invoked again, and the statement must not be reused after this point.
      _statement.release()
    }
  }
}
