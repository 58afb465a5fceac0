/*
 * Holds the single message string Gson reads from an image-data response.
 */
package com.bribetra.video.database.models.responseModels

import com.google.gson.annotations.SerializedName

data class ImageDataReponseModel(
    @SerializedName("message")
    var message: String,
)
