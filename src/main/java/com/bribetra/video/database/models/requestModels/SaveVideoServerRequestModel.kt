/*
 * Holds the JSON body for saving a video: its name, link, prompts, style, music, voice settings,
 * volumes, font, colour and a nested VideoMeta. Gson writes each property under the snake_case key
 * named in its annotation.
 */
package com.bribetra.video.database.models.requestModels

import com.bribetra.video.database.models.dataClass.VideoMeta
import com.google.gson.annotations.SerializedName

/**
 * Only folderName, fontName and colorCode default to null, and videoSequence defaults to -1. So a
 * caller who omits videoSequence still sends -1. voiceOverVolume, fontName and colorCode are var
 * and can be changed after construction, while the rest are fixed.
 */
data class SaveVideoServerRequestModel(
    @SerializedName("duration")
    val duration: Int?,
    @SerializedName("music_id")
    val musicId: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("story_prompt")
    val storyPrompt: String?,
    @SerializedName("style_id")
    val styleId: Int?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("user_prompt")
    val userPrompt: String?,
    @SerializedName("voice_name")
    val voiceName: String?,
    @SerializedName("voice_similarity_boost")
    val voiceSimilarityBoost: Double?,
    @SerializedName("voice_stability")
    val voiceStability: Double?,
    @SerializedName("voice_type")
    val voiceType: String?,
    @SerializedName("folder_name")
    val folderName: String? = null,
    @SerializedName("video_sequence")
    val videoSequence: Int? = -1,
    @SerializedName("background_music_volume")
    val backgroundMusicVolume: Int?,
    @SerializedName("voiceover_volume")
    var voiceOverVolume: Int?,
    @SerializedName("font_name")
    var fontName: String? = null,
    @SerializedName("color_code")
    var colorCode: String? = null,
    @SerializedName("video_meta")
    val videoMeta: VideoMeta?
)
