/*
 * Wraps one email address, which Gson serializes under the key email.
 */
package com.bribetra.video.database.models.requestModels

import com.google.gson.annotations.SerializedName

data class SendCodeRequestModel(
    @SerializedName("email")
    val email: String?
)
