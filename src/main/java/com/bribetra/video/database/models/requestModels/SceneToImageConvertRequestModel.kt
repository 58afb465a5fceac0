/*
 * Holds the body of a scene-to-image request, which Gson turns into JSON using the snake_case key
 * on each field, so prompt is sent as positive_prompt.
 */
package com.bribetra.video.database.models.requestModels

import com.bribetra.video.database.models.dataClass.Lora
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and mutable so callers can fill it in step by step; base64 starts as
 * true and seed as -1, and the transient jsonData and styleID are left out of the JSON.
 */
data class SceneToImageConvertRequestModel(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("positive_prompt")
    var prompt: String? = null,
    @SerializedName("negative_prompt")
    var negative_prompt: String? = null,
    @SerializedName("model")
    var model: String? = null,
    @SerializedName("steps")
    var steps: Int? = null,
    @SerializedName("width")
    var width: Int? = null,
    @SerializedName("height")
    var height: Int? = null,
    @SerializedName("cfg_scale")
    var cfgScale: Double? = null,
    @SerializedName("loras")
    var lora: ArrayList<Lora>? = null,
    @SerializedName("base64")
    var base64: Boolean? = true,
    @SerializedName("seed")
    var seed: Int? = -1,
    @Transient
    var jsonData: Map<String, Any>? = null,
    @Transient
    var styleID: Int? = null,


)
