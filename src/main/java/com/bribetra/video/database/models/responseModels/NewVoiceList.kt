/*
 * Gson maps one voice entry from a JSON response, renaming snake_case keys to camelCase
 * properties. Every field is nullable and defaults to null, so absent keys stay null.
 */
package com.bribetra.video.database.models.responseModels

import com.google.gson.annotations.SerializedName

data class NewVoiceList(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("voice_id") var voiceId: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("image_url") var imageUrl: String? = null,
    @SerializedName("order") var order: Int? = null,
    @SerializedName("is_active") var isActive: Boolean? = null,
    @SerializedName("sample_audio_url") var sampleAudioUrl: String? = null,
    @SerializedName("stability") var stability: Double? = null,
    @SerializedName("similarity_boost") var similarityBoost: Double? = null,
    @SerializedName("is_popular") var isPopular: Boolean? = null,
    @SerializedName("user_id") var userId: String? = null,
    @SerializedName("createdAt") var createdAt: String? = null,
    @SerializedName("updatedAt") var updatedAt: String? = null
)
