/*
 * Holds one image record of a video as decoded by Gson, each SerializedName key naming the JSON
 * field that fills the property below it.
 */
package com.bribetra.video.database.models.responseModels

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key absent from the JSON leaves that property null.
 */
data class SaveVideoImagesResponseModel(
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("prompt")
    val prompt: String?,
    @SerializedName("sequence")
    val sequence: Int?,
    @SerializedName("audio_time_text")
    val audio_time_text: String?,
    @SerializedName("story_prompt")
    val storyPrompt: String?,
    @SerializedName("updatedAt")
    val updatedAt: String?,
    @SerializedName("video_id")
    val videoId: Int?
)
