/*
 * Gson request body with keys text, model_id and voice_settings; voiceSettings defaults to an
 * empty VoiceSettings, not null.
 */
package com.bribetra.video.database.models.dataClass

import com.google.gson.annotations.SerializedName

data class TextToSpeechRequestModel(
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("model_id")
    var modelId: String? = null,
    @SerializedName("voice_settings")
    var voiceSettings: VoiceSettings? = VoiceSettings()
)
