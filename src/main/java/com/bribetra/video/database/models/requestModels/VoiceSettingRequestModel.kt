/*
 * Holds voice settings for Gson: stability as a string and similarity_boost as a double, neither
 * of which accepts null.
 */
package com.bribetra.video.database.models.requestModels

import com.google.gson.annotations.SerializedName

data class VoiceSettingRequestModel(
    @SerializedName("stability")
    val stability: String,
    @SerializedName("similarity_boost")
    val similarityBoost: Double
)
