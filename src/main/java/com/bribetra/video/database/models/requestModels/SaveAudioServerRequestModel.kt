package com.bribetra.video.database.models.requestModels

import com.google.gson.annotations.SerializedName

/**
 * The body that saves or updates a cloned voice on the server.
 */
data class SaveAudioServerRequestModel(
    @SerializedName("voice_id")
    val voiceId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("sample_audio_url")
    val sampleAudioUrl: String?,
    @SerializedName("similarity_boost")
    val similarityBoost: Double?,
    @SerializedName("stability")
    val stability: Double?
)
