/*
 * Holds the JSON body for one video image, with audio, image link, prompts, its sequence and a
 * nested VideoImageMeta. Gson maps each Kotlin property to the snake_case key in its
 * SerializedName annotation.
 */
package com.bribetra.video.database.models.requestModels

import com.bribetra.video.database.models.dataClass.VideoImageMeta
import com.google.gson.annotations.SerializedName

/**
 * No property has a default, so every caller passes all eight arguments, using null where a value
 * is absent.
 */
data class SaveVideoImagesRequestModel(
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
    @SerializedName("video_id")
    val videoId: Int?,
    @SerializedName("video_image_meta")
    val videoImageMeta: VideoImageMeta?
)
