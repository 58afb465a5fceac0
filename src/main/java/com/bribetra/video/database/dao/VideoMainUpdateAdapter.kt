/*
 * Writes the 45 columns of a VideoMain back to the row in the VideoMain table that has the same
 * id. Room's EntityDeletionOrUpdateAdapter calls createQuery to get the SQL with its 46
 * placeholders, then calls bind for each entity to fill them before running the statement.
 * Placeholders 1 to 45 take the column values in the exact order the SET clause lists them, and
 * placeholder 46 takes id again to pick the row in the WHERE clause. Null properties become SQL
 * NULL, while Boolean, Float and Int properties are converted to the types that SQLite bindings
 * accept.
 */
package com.bribetra.video.database.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bribetra.video.database.models.entity.VideoMain

/**
 * The database is passed straight to the superclass, which prepares and runs the statement, so
 * this class supplies only the SQL text and the bindings.
 */
internal class VideoMainUpdateAdapter(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<VideoMain>(database) {
    /**
     * UPDATE OR ABORT makes a constraint violation abort this statement, undo any change it made
     * and report an error, and when no row has the given id the statement changes nothing. The
     * column order here fixes the placeholder numbers used in bind, so adding or moving a column
     * means renumbering every later bind call, including the final WHERE index.
     */
    public override fun createQuery(): String =
        "UPDATE OR ABORT `VideoMain` SET `id` = ?,`videoId` = ?,`user_prompt` = ?,`story_prompt` = ?,`final_url` = ?,`voice_id` = ?,`duration` = ?,`bg_music_url` = ?,`voice_stability` = ?,`voice_similarity_boost` = ?,`background_music_volume` = ?,`voiceover_volume` = ?,`font_name` = ?,`color_code` = ?,`folder_name` = ?,`date` = ?,`isAWSVoice` = ?,`img_style` = ?,`server_video_id` = ?,`server_bg_music_url` = ?,`user_id` = ?,`music_id` = ?,`name` = ?,`voice_type` = ?,`server_url` = ?,`title_x_pos` = ?,`title_y_pos` = ?,`style_camera_motion` = ?,`style_camera_motion_strength` = ?,`style_cfg_scale` = ?,`style_id` = ?,`style_ken_burns` = ?,`style_lora_name` = ?,`style_lora_weight` = ?,`style_model` = ?,`style_name` = ?,`style_negative_prompt` = ?,`style_prompt` = ?,`style_sddata_id` = ?,`style_seed` = ?,`video_sequence` = ?,`style_steps` = ?,`style_width` = ?,`style_height` = ?,`sd_data` = ? WHERE `id` = ?"

    /**
     * Binding indexes start at 1, as in SQLite, and each one must match the position of its ? in
     * createQuery.
     */
    public override fun bind(
        statement: SupportSQLiteStatement,
        entity: VideoMain,
    ) {
        // Index 1 sets id to the entity's own id, so the id of the row matched at index 46 stays
        // the same.
        statement.bindLong(1, entity.id)
        if (entity.videoID == null) {
            statement.bindNull(2)
        } else {
            // The !! is needed even after the null check because the property is mutable, so
            // Kotlin cannot smart-cast it to non-null.
            statement.bindString(2, entity.videoID!!)
        }
        if (entity.userPrompt == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, entity.userPrompt!!)
        }
        if (entity.storyPrompt == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, entity.storyPrompt!!)
        }
        if (entity.finalUrl == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, entity.finalUrl!!)
        }
        if (entity.voiceId == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, entity.voiceId!!)
        }
        if (entity.duration == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, entity.duration!!)
        }
        if (entity.bgMusicUrl == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, entity.bgMusicUrl!!)
        }
        if (entity.voiceStability == null) {
            statement.bindNull(9)
        } else {
            statement.bindString(9, entity.voiceStability!!)
        }
        if (entity.voiceSimilarityBoost == null) {
            statement.bindNull(10)
        } else {
            statement.bindString(10, entity.voiceSimilarityBoost!!)
        }
        if (entity.backgroundMusicVolume == null) {
            statement.bindNull(11)
        } else {
            statement.bindDouble(11, entity.backgroundMusicVolume!!.toDouble())
        }
        if (entity.voiceOverVolume == null) {
            statement.bindNull(12)
        } else {
            statement.bindDouble(12, entity.voiceOverVolume!!.toDouble())
        }
        if (entity.fontName == null) {
            statement.bindNull(13)
        } else {
            statement.bindString(13, entity.fontName!!)
        }
        if (entity.colorCode == null) {
            statement.bindNull(14)
        } else {
            statement.bindString(14, entity.colorCode!!)
        }
        if (entity.folderName == null) {
            statement.bindNull(15)
        } else {
            statement.bindString(15, entity.folderName!!)
        }
        if (entity.date == null) {
            statement.bindNull(16)
        } else {
            statement.bindString(16, entity.date!!)
        }
        if (entity.awsVoice == null) {
            statement.bindNull(17)
        } else {
            statement.bindString(17, entity.awsVoice!!)
        }
        if (entity.imgStyle == null) {
            statement.bindNull(18)
        } else {
            statement.bindString(18, entity.imgStyle!!)
        }
        if (entity.serverVideoId == null) {
            statement.bindNull(19)
        } else {
            statement.bindString(19, entity.serverVideoId!!)
        }
        if (entity.serverBgMusicUrl == null) {
            statement.bindNull(20)
        } else {
            statement.bindString(20, entity.serverBgMusicUrl!!)
        }
        if (entity.userId == null) {
            statement.bindNull(21)
        } else {
            statement.bindString(21, entity.userId!!)
        }
        if (entity.musicId == null) {
            statement.bindNull(22)
        } else {
            statement.bindString(22, entity.musicId!!)
        }
        if (entity.name == null) {
            statement.bindNull(23)
        } else {
            statement.bindString(23, entity.name!!)
        }
        if (entity.voiceType == null) {
            statement.bindNull(24)
        } else {
            statement.bindString(24, entity.voiceType!!)
        }
        if (entity.serverUrl == null) {
            statement.bindNull(25)
        } else {
            statement.bindString(25, entity.serverUrl!!)
        }
        if (entity.titleXPos == null) {
            statement.bindNull(26)
        } else {
            // Double properties such as the title positions bind directly, with no conversion.
            statement.bindDouble(26, entity.titleXPos!!)
        }
        if (entity.titleYPos == null) {
            statement.bindNull(27)
        } else {
            statement.bindDouble(27, entity.titleYPos!!)
        }
        if (entity.styleCameraMotion == null) {
            statement.bindNull(28)
        } else {
            statement.bindString(28, entity.styleCameraMotion!!)
        }
        if (entity.styleCameraMotionStrength == null) {
            statement.bindNull(29)
        } else {
            statement.bindDouble(29, entity.styleCameraMotionStrength!!)
        }
        if (entity.styleCFGScale == null) {
            statement.bindNull(30)
        } else {
            statement.bindDouble(30, entity.styleCFGScale!!)
        }
        if (entity.styleId == null) {
            statement.bindNull(31)
        } else {
            // Int properties such as styleId, styleSeed, videoSequence, styleSteps, styleWidth and
            // styleHeight are widened with toLong because bindLong is the integer binder, and the
            // value itself is unchanged: 512 binds as 512L.
            statement.bindLong(31, entity.styleId!!.toLong())
        }
        // styleKenBurn is stored as 1 for true, 0 for false and NULL for null.
        // SingleVideoMainQuery reads it back by treating any nonzero value as true.
        val _tmp: Int?
        val _tmp_1: Boolean? = entity.styleKenBurn
        if (_tmp_1 == null) {
            _tmp = null
        } else {
            _tmp = if (_tmp_1) 1 else 0
        }
        if (_tmp == null) {
            statement.bindNull(32)
        } else {
            statement.bindLong(32, _tmp.toLong())
        }
        if (entity.styleLoraName == null) {
            statement.bindNull(33)
        } else {
            statement.bindString(33, entity.styleLoraName!!)
        }
        if (entity.styleLoraWeight == null) {
            statement.bindNull(34)
        } else {
            statement.bindDouble(34, entity.styleLoraWeight!!)
        }
        if (entity.styleModel == null) {
            statement.bindNull(35)
        } else {
            statement.bindString(35, entity.styleModel!!)
        }
        if (entity.styleName == null) {
            statement.bindNull(36)
        } else {
            statement.bindString(36, entity.styleName!!)
        }
        if (entity.styleNegativePrompt == null) {
            statement.bindNull(37)
        } else {
            statement.bindString(37, entity.styleNegativePrompt!!)
        }
        if (entity.stylePrompt == null) {
            statement.bindNull(38)
        } else {
            statement.bindString(38, entity.stylePrompt!!)
        }
        if (entity.styleSdDataId == null) {
            statement.bindNull(39)
        } else {
            statement.bindString(39, entity.styleSdDataId!!)
        }
        if (entity.styleSeed == null) {
            statement.bindNull(40)
        } else {
            statement.bindLong(40, entity.styleSeed!!.toLong())
        }
        if (entity.videoSequence == null) {
            statement.bindNull(41)
        } else {
            statement.bindLong(41, entity.videoSequence!!.toLong())
        }
        if (entity.styleSteps == null) {
            statement.bindNull(42)
        } else {
            statement.bindLong(42, entity.styleSteps!!.toLong())
        }
        if (entity.styleWidth == null) {
            statement.bindNull(43)
        } else {
            statement.bindLong(43, entity.styleWidth!!.toLong())
        }
        if (entity.styleHeight == null) {
            statement.bindNull(44)
        } else {
            statement.bindLong(44, entity.styleHeight!!.toLong())
        }
        if (entity.sdData == null) {
            statement.bindNull(45)
        } else {
            statement.bindString(45, entity.sdData!!)
        }
        // Index 46 fills the WHERE clause, so the row updated is the one whose id equals
        // entity.id. Since 45 SET placeholders come before it, this index moves whenever a column
        // is added.
        statement.bindLong(46, entity.id)
    }
}
