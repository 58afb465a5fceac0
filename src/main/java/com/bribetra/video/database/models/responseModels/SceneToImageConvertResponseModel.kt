package com.bribetra.video.database.models.responseModels

import com.google.gson.annotations.SerializedName

/**
 * One generated scene image: the request's id and seed, and the image as a PNG data URL.
 */
data class SceneToImageConvertResponseModel(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("seed")
    val seed: Long? = null,
    @SerializedName("image_base64")
    val image_base64: String? = null
)
