/*
 * Voice settings for the request body; both values default to null, and Gson omits null fields by
 * default.
 */
package com.bribetra.video.database.models.dataClass

import com.google.gson.annotations.SerializedName

data class VoiceSettings(
    @SerializedName("similarity_boost")
    var similarityBoost: Double? = null,
    @SerializedName("stability")
    var stability: Double? = null
)
