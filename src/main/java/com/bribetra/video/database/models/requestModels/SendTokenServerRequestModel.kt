/*
 * Wraps a push token sent as push_token, which defaults to an empty string.
 */
package com.bribetra.video.database.models.requestModels

import com.google.gson.annotations.SerializedName

data class SendTokenServerRequestModel(
    @SerializedName("push_token")
    val pushToken: String? = ""
)
