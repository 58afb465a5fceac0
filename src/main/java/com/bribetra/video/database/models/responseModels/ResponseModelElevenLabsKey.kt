/*
 * Gson reads a speech API token and voiceover model name; each is null when absent.
 */
package com.bribetra.video.database.models.responseModels

import com.google.gson.annotations.SerializedName

data class ResponseModelElevenLabsKey(
    @SerializedName("xi_api_token") var elevenLabsToken: String? = null,
    @SerializedName("voiceover_model") var voiceoverModel: String? = null,
)
