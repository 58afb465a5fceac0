/*
 * Carries text-to-image generation settings as a mutable model that Gson maps to snake_case JSON
 * keys such as cfg_scale and text_prompts.
 */
package com.bribetra.video.database.models.requestModels

import com.google.gson.annotations.SerializedName

/**
 * Numeric settings start as null, and textPrompts starts as an empty list that callers can append
 * to.
 */
data class TextToImageRequestModel(
    @SerializedName("steps")
    var steps: Int? = null,
    @SerializedName("width")
    var width: Int? = null,
    @SerializedName("height")
    var height: Int? = null,
    @SerializedName("seed")
    var seed: Int? = null,
    @SerializedName("cfg_scale")
    var cfgScale: Int? = null,
    @SerializedName("samples")
    var samples: Int? = null,
    @SerializedName("text_prompts")
    var textPrompts: ArrayList<TextPrompts> = ArrayList()
)
