/*
 * Carries generation settings that Gson maps to snake_case JSON keys; some Kotlin names differ
 * from the wire names, such as prompt for positive_prompt and lora for loras.
 */
package com.bribetra.video.database.models.dataClass

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Every parameter has a default, so a key missing from the JSON leaves id empty, seed at -1, lora
 * as an empty list and the rest null.
 */
data class SDDataModel(
    @SerializedName("id")
    val id: String = "",

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("positive_prompt")
    val prompt: String? = null,

    @SerializedName("negative_prompt")
    val negativePrompt: String? = null,

    @SerializedName("model")
    val model: String? = null,

    @SerializedName("steps")
    val steps: Int? = null,

    @SerializedName("width")
    val width: Int? = null,

    @SerializedName("height")
    val height: Int? = null,

    @SerializedName("seed")
    val seed: Int = -1,

    @SerializedName("camera_motion")
    val cameraMotion: String? = null,

    @SerializedName("camera_motion_strength")
    val cameraMotionStrength: Double? = null,

    @SerializedName("cfg_scale")
    val cfgScale: Double? = null,

    @SerializedName("loras")
    val lora: ArrayList<Lora> = ArrayList(),

    @SerializedName("ken_burns")
    val kenBurns: Boolean? = null
)
