/*
 * Gson response holding one url field, null when the JSON lacks it.
 */
package com.bribetra.video.database.models.dataClass

import com.google.gson.annotations.SerializedName

data class TextToSpeechResponseModel(
    @SerializedName("url")
    var url: String? = null
)
