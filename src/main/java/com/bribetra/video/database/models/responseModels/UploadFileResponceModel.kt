/*
 * Holds the URL that Gson reads from an upload response.
 */
package com.bribetra.video.database.models.responseModels

import com.google.gson.annotations.SerializedName

data class UploadFileResponceModel(
    @SerializedName("url")
    val url: String?,
)
