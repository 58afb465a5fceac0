/*
 * Describes one video image entry for an update request, which Gson serializes under snake_case
 * keys, including a nested VideoImageMeta object.
 */
package com.bribetra.video.database.models.requestModels

import com.bribetra.video.database.models.dataClass.VideoImageMeta
import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so every constructor call must pass all seven values, using null where a
 * value is unknown.
 */
data class UpdateVideoImagesRequestModel(
    @SerializedName("audio_time_text")
    val audioTimeText: String?,
    @SerializedName("audio_url")
    val audioUrl: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("prompt")
    val prompt: String?,
    @SerializedName("sequence")
    val sequence: Int?,
    @SerializedName("story_prompt")
    val storyPrompt: String?,
    @SerializedName("video_image_meta")
    val videoImageMeta: VideoImageMeta?
)
