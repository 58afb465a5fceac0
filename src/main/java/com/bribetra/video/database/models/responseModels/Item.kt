/*
 * Describes one video record as Gson maps it from a JSON response, with each property tied to its
 * JSON key and nested music, style and image objects parsed along with it. The video_meta value
 * arrives as a JSON-encoded string, not an object, so getFormattedVideoMetaData runs a second
 * parse through the shared DatabaseInitializer.gson to turn it into VideoMeta when asked.
 */
package com.bribetra.video.database.models.responseModels

import com.bribetra.video.database.models.dataClass.StyleData
import com.bribetra.video.database.models.dataClass.VideoMeta
import com.bribetra.video.initializers.DatabaseInitializer
import com.google.gson.annotations.SerializedName

/**
 * Defaults such as backgroundMusicVolume 7 or voiceOverVolume 100 apply when Kotlin code builds
 * the class; with no no-argument constructor, Gson skips the constructor, so keys missing from
 * JSON come out null or zero.
 */
data class Item(
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("duration")
    val duration: Int?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("Music")
    val music: Music?,
    @SerializedName("music_id")
    val musicId: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("story_prompt")
    val storyPrompt: String?,
    @SerializedName("Style")
    val style: StyleData?,
    @SerializedName("style_id")
    val styleId: Int?,
    @SerializedName("updatedAt")
    val updatedAt: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("user_id")
    val userId: Int?,
    @SerializedName("user_prompt")
    val userPrompt: String?,
    @SerializedName("VideoImages")
    val videoImages: List<VideoImagesData>?,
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
    val videoSequence: Int? = 1,
    @SerializedName("background_music_volume")
    val backgroundMusicVolume: Int = 7,
    @SerializedName("voiceover_volume")
    var voiceOverVolume: Int = 100,
    @SerializedName("font_name")
    var fontName: String? = null,
    @SerializedName("color_code")
    var colorCode: String? = null,

    @SerializedName("video_meta")
    val videoMeta: String?
){
    // Parses again on every call, with no caching; a null videoMeta gives null, while malformed
    // JSON makes Gson throw.
    fun getFormattedVideoMetaData() : VideoMeta? {
        return DatabaseInitializer.gson.fromJson(videoMeta, VideoMeta::class.java)
    }
}
