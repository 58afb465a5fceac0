package com.bribetra.video.database.models.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * One made video of the library: the row of table VideoMain (schema in AppDatabase_Impl). An id of
 * 0 marks a video not yet stored. Its scenes are the VideoImages rows whose mainVideoId is this id.
 */
@Entity
@Parcelize
data class VideoMain(
        @PrimaryKey(autoGenerate = true)
        var id: Long = 0,
        @ColumnInfo(name = "videoId")
        var videoID: String? = null,
        @ColumnInfo(name = "user_prompt")
        var userPrompt: String? = null,
        @ColumnInfo(name = "story_prompt")
        var storyPrompt: String? = null,
        @ColumnInfo(name = "final_url")
        var finalUrl: String? = null,
        @ColumnInfo(name = "voice_id")
        var voiceId: String? = null,
        @ColumnInfo(name = "duration")
        var duration: String? = null,
        @ColumnInfo(name = "bg_music_url")
        var bgMusicUrl: String? = null,
        @ColumnInfo(name = "voice_stability")
        var voiceStability: String? = null,
        @ColumnInfo(name = "voice_similarity_boost")
        var voiceSimilarityBoost: String? = null,
        @ColumnInfo(name = "background_music_volume")
        var backgroundMusicVolume: Float? = null,
        @ColumnInfo(name = "voiceover_volume")
        var voiceOverVolume: Float? = null,
        @ColumnInfo(name = "font_name")
        var fontName: String? = null,
        @ColumnInfo(name = "color_code")
        var colorCode: String? = null,
        @ColumnInfo(name = "folder_name")
        var folderName: String? = null,
        @ColumnInfo(name = "date")
        var date: String? = null,
        @ColumnInfo(name = "isAWSVoice")
        var awsVoice: String? = null,
        @ColumnInfo(name = "img_style")
        var imgStyle: String? = null,
        @ColumnInfo(name = "server_video_id")
        var serverVideoId: String? = null,
        @ColumnInfo(name = "server_bg_music_url")
        var serverBgMusicUrl: String? = null,
        @ColumnInfo(name = "user_id")
        var userId: String? = null,
        @ColumnInfo(name = "music_id")
        var musicId: String? = null,
        @ColumnInfo(name = "name")
        var name: String? = null,
        @ColumnInfo(name = "voice_type")
        var voiceType: String? = null,
        @ColumnInfo(name = "server_url")
        var serverUrl: String? = null,
        @ColumnInfo(name = "title_x_pos")
        var titleXPos: Double? = null,
        @ColumnInfo(name = "title_y_pos")
        var titleYPos: Double? = null,
        @ColumnInfo(name = "style_camera_motion")
        var styleCameraMotion: String? = null,
        @ColumnInfo(name = "style_camera_motion_strength")
        var styleCameraMotionStrength: Double? = null,
        @ColumnInfo(name = "style_cfg_scale")
        var styleCFGScale: Double? = null,
        @ColumnInfo(name = "style_id")
        var styleId: Int? = null,
        @ColumnInfo(name = "style_ken_burns")
        var styleKenBurn: Boolean? = null,
        @ColumnInfo(name = "style_lora_name")
        var styleLoraName: String? = null,
        @ColumnInfo(name = "style_lora_weight")
        var styleLoraWeight: Double? = null,
        @ColumnInfo(name = "style_model")
        var styleModel: String? = null,
        @ColumnInfo(name = "style_name")
        var styleName: String? = null,
        @ColumnInfo(name = "style_negative_prompt")
        var styleNegativePrompt: String? = null,
        @ColumnInfo(name = "style_prompt")
        var stylePrompt: String? = null,
        @ColumnInfo(name = "style_sddata_id")
        var styleSdDataId: String? = null,
        @ColumnInfo(name = "style_seed")
        var styleSeed: Int? = null,
        @ColumnInfo(name = "video_sequence")
        var videoSequence: Int? = null,
        @ColumnInfo(name = "style_steps")
        var styleSteps: Int? = null,
        @ColumnInfo(name = "style_width")
        var styleWidth: Int? = null,
        @ColumnInfo(name = "style_height")
        var styleHeight: Int? = null,
        @ColumnInfo(name = "sd_data")
        var sdData: String? = null,
        // screen state, not stored in the database
        @Ignore
        var isPlayVideo: Boolean = false,
        @Ignore
        var isPublished: Boolean = false
) : Parcelable
