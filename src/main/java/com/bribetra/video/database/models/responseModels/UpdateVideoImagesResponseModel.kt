/*
 * Describes one video image as Gson parses it: its URL, prompts, sequence position, audio details
 * and timestamps.
 */
package com.bribetra.video.database.models.responseModels

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, so keys missing from the JSON stay null, and timestamps stay as raw
 * strings.
 */
data class UpdateVideoImagesResponseModel(
    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("video_id")
    var videoId: Int? = null,

    @SerializedName("image_url")
    var imageUrl: String? = null,

    @SerializedName("prompt")
    var prompt: String? = null,

    @SerializedName("story_prompt")
    var storyPrompt: String? = null,

    @SerializedName("sequence")
    var sequence: Int? = null,

    @SerializedName("audio_time_text")
    var audioTimeText: String? = null,

    @SerializedName("audio_url")
    var audioUrl: String? = null,

    @SerializedName("createdAt")
    var createdAt: String? = null,

    @SerializedName("updatedAt")
    var updatedAt: String? = null
)
