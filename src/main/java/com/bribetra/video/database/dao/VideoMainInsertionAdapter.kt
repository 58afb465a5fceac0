/*
 * Turns one VideoMain object into a single-row insert on the VideoMain table.
 * EntityInsertionAdapter takes the SQL text from createQuery, compiles it into a statement, and
 * calls bind with each entity before running the insert, so the two methods must agree on every
 * column position. A null property is written as SQL NULL. Strings are written as text, Float and
 * Double values as REAL, and Int values and the Boolean flag as INTEGER.
 */
package com.bribetra.video.database.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.bribetra.video.database.models.entity.VideoMain

/**
 * Takes the RoomDatabase that the insert statement is compiled against; the class keeps no state
 * beyond what the base class holds.
 */
class VideoMainInsertionAdapter(database: RoomDatabase) : EntityInsertionAdapter<VideoMain>(database) {

    override fun createQuery(): String {
        // The SQL lists 45 columns and 45 placeholders in the same order, and placeholder n is
        // filled by the bind call at index n in bind, so adding or moving a column means changing
        // both places together. OR ABORT makes a constraint clash, such as an existing id, fail
        // this statement with an exception. nullif(?, 0) stores an id of 0 as NULL, which on an
        // INTEGER PRIMARY KEY column lets SQLite choose the next rowid; an id of 7 is stored as 7.
        return "INSERT OR ABORT INTO `VideoMain` (`id`,`videoId`,`user_prompt`,`story_prompt`,`final_url`,`voice_id`,`duration`,`bg_music_url`,`voice_stability`,`voice_similarity_boost`,`background_music_volume`,`voiceover_volume`,`font_name`,`color_code`,`folder_name`,`date`,`isAWSVoice`,`img_style`,`server_video_id`,`server_bg_music_url`,`user_id`,`music_id`,`name`,`voice_type`,`server_url`,`title_x_pos`,`title_y_pos`,`style_camera_motion`,`style_camera_motion_strength`,`style_cfg_scale`,`style_id`,`style_ken_burns`,`style_lora_name`,`style_lora_weight`,`style_model`,`style_name`,`style_negative_prompt`,`style_prompt`,`style_sddata_id`,`style_seed`,`video_sequence`,`style_steps`,`style_width`,`style_height`,`sd_data`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    /**
     * Fills every placeholder from value in column order. The base class can reuse one statement
     * for several rows, so all 45 positions are set on each call; an index that was skipped would
     * keep the previous entity's value.
     */
    public override fun bind(db: SupportSQLiteStatement, value: VideoMain) {
        // id is bound without a null check; a value of 0 becomes NULL through the nullif in the
        // SQL.
        db.bindLong(1, value.id.toLong())
        // Every nullable property follows this pattern: null goes to bindNull, and anything else
        // goes to the typed bind at that column's position. The column then holds SQL NULL, not an
        // empty string or zero.
        if (value.videoID == null) {
            db.bindNull(2)
        } else {
            db.bindString(2, value.videoID!!)
        }
        if (value.userPrompt == null) {
            db.bindNull(3)
        } else {
            db.bindString(3, value.userPrompt!!)
        }
        if (value.storyPrompt == null) {
            db.bindNull(4)
        } else {
            db.bindString(4, value.storyPrompt!!)
        }
        if (value.finalUrl == null) {
            db.bindNull(5)
        } else {
            db.bindString(5, value.finalUrl!!)
        }
        if (value.voiceId == null) {
            db.bindNull(6)
        } else {
            db.bindString(6, value.voiceId!!)
        }
        if (value.duration == null) {
            db.bindNull(7)
        } else {
            db.bindString(7, value.duration!!)
        }
        if (value.bgMusicUrl == null) {
            db.bindNull(8)
        } else {
            db.bindString(8, value.bgMusicUrl!!)
        }
        if (value.voiceStability == null) {
            db.bindNull(9)
        } else {
            db.bindString(9, value.voiceStability!!)
        }
        if (value.voiceSimilarityBoost == null) {
            db.bindNull(10)
        } else {
            db.bindString(10, value.voiceSimilarityBoost!!)
        }
        if (value.backgroundMusicVolume == null) {
            db.bindNull(11)
        } else {
            // The Float volume is widened to Double because the statement only has bindDouble for
            // real numbers; 0.8f is stored as the double nearest that float.
            db.bindDouble(11, value.backgroundMusicVolume!!.toDouble())
        }
        if (value.voiceOverVolume == null) {
            db.bindNull(12)
        } else {
            db.bindDouble(12, value.voiceOverVolume!!.toDouble())
        }
        if (value.fontName == null) {
            db.bindNull(13)
        } else {
            db.bindString(13, value.fontName!!)
        }
        if (value.colorCode == null) {
            db.bindNull(14)
        } else {
            db.bindString(14, value.colorCode!!)
        }
        if (value.folderName == null) {
            db.bindNull(15)
        } else {
            db.bindString(15, value.folderName!!)
        }
        if (value.date == null) {
            db.bindNull(16)
        } else {
            db.bindString(16, value.date!!)
        }
        if (value.awsVoice == null) {
            db.bindNull(17)
        } else {
            db.bindString(17, value.awsVoice!!)
        }
        if (value.imgStyle == null) {
            db.bindNull(18)
        } else {
            db.bindString(18, value.imgStyle!!)
        }
        if (value.serverVideoId == null) {
            db.bindNull(19)
        } else {
            db.bindString(19, value.serverVideoId!!)
        }
        if (value.serverBgMusicUrl == null) {
            db.bindNull(20)
        } else {
            db.bindString(20, value.serverBgMusicUrl!!)
        }
        if (value.userId == null) {
            db.bindNull(21)
        } else {
            db.bindString(21, value.userId!!)
        }
        if (value.musicId == null) {
            db.bindNull(22)
        } else {
            db.bindString(22, value.musicId!!)
        }
        if (value.name == null) {
            db.bindNull(23)
        } else {
            db.bindString(23, value.name!!)
        }
        if (value.voiceType == null) {
            db.bindNull(24)
        } else {
            db.bindString(24, value.voiceType!!)
        }
        if (value.serverUrl == null) {
            db.bindNull(25)
        } else {
            db.bindString(25, value.serverUrl!!)
        }
        if (value.titleXPos == null) {
            db.bindNull(26)
        } else {
            db.bindDouble(26, value.titleXPos!!.toDouble())
        }
        if (value.titleYPos == null) {
            db.bindNull(27)
        } else {
            db.bindDouble(27, value.titleYPos!!.toDouble())
        }
        if (value.styleCameraMotion == null) {
            db.bindNull(28)
        } else {
            db.bindString(28, value.styleCameraMotion!!)
        }
        if (value.styleCameraMotionStrength == null) {
            db.bindNull(29)
        } else {
            db.bindDouble(29, value.styleCameraMotionStrength!!.toDouble())
        }
        if (value.styleCFGScale == null) {
            db.bindNull(30)
        } else {
            db.bindDouble(30, value.styleCFGScale!!.toDouble())
        }
        if (value.styleId == null) {
            db.bindNull(31)
        } else {
            // Whole-number properties go through bindLong, the statement's only integer bind, so
            // an Int such as 3 is stored as 3L.
            db.bindLong(31, value.styleId!!.toLong())
        }
        // There is no bind method for Boolean, so styleKenBurn becomes 1 for true, 0 for false and
        // stays null when unset, and is then bound as INTEGER or NULL. The reader turns any
        // nonzero value back into true.
        val _tmp: Int?
        if (value.styleKenBurn == null) {
            _tmp = null
        } else {
            _tmp = if (value.styleKenBurn!!) 1 else 0
        }
        if (_tmp == null) {
            db.bindNull(32)
        } else {
            db.bindLong(32, _tmp.toLong())
        }
        if (value.styleLoraName == null) {
            db.bindNull(33)
        } else {
            db.bindString(33, value.styleLoraName!!)
        }
        if (value.styleLoraWeight == null) {
            db.bindNull(34)
        } else {
            db.bindDouble(34, value.styleLoraWeight!!.toDouble())
        }
        if (value.styleModel == null) {
            db.bindNull(35)
        } else {
            db.bindString(35, value.styleModel!!)
        }
        if (value.styleName == null) {
            db.bindNull(36)
        } else {
            db.bindString(36, value.styleName!!)
        }
        if (value.styleNegativePrompt == null) {
            db.bindNull(37)
        } else {
            db.bindString(37, value.styleNegativePrompt!!)
        }
        if (value.stylePrompt == null) {
            db.bindNull(38)
        } else {
            db.bindString(38, value.stylePrompt!!)
        }
        if (value.styleSdDataId == null) {
            db.bindNull(39)
        } else {
            db.bindString(39, value.styleSdDataId!!)
        }
        if (value.styleSeed == null) {
            db.bindNull(40)
        } else {
            db.bindLong(40, value.styleSeed!!.toLong())
        }
        if (value.videoSequence == null) {
            db.bindNull(41)
        } else {
            db.bindLong(41, value.videoSequence!!.toLong())
        }
        if (value.styleSteps == null) {
            db.bindNull(42)
        } else {
            db.bindLong(42, value.styleSteps!!.toLong())
        }
        if (value.styleWidth == null) {
            db.bindNull(43)
        } else {
            db.bindLong(43, value.styleWidth!!.toLong())
        }
        if (value.styleHeight == null) {
            db.bindNull(44)
        } else {
            db.bindLong(44, value.styleHeight!!.toLong())
        }
        // sd_data is the last column in the SQL, so it takes position 45; a column added after it
        // would take 46 and need a matching placeholder.
        if (value.sdData == null) {
            db.bindNull(45)
        } else {
            db.bindString(45, value.sdData!!)
        }
    }
}
