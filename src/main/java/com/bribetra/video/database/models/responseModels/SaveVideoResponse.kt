/*
 * Holds a saved video record decoded by Gson, mapping snake_case JSON keys such as
 * voice_similarity_boost onto camelCase properties through SerializedName, while createdAt and
 * updatedAt keep the same name in both.
 */
package com.bribetra.video.database.models.responseModels

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable, so missing keys decode to null; voiceOverVolume alone is a var, so
 * it can be reassigned after decoding while every other field stays fixed.
 */
data class SaveVideoResponse(
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("duration")
    val duration: Int?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("music_id")
    val musicId: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("story_prompt")
    val storyPrompt: String?,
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
    @SerializedName("voice_name")
    val voiceName: String?,
    @SerializedName("voice_similarity_boost")
    val voiceSimilarityBoost: Double?,
    @SerializedName("voice_stability")
    val voiceStability: Double?,
    @SerializedName("background_music_volume")
    val backgroundMusicVolume: Int?,
    @SerializedName("voiceover_volume")
    var voiceOverVolume: Int?,
    @SerializedName("voice_type")
    val voiceType: String?
)
