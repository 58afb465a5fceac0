/*
 * Pairs a numeric code with an email for Gson, and either one may be null.
 */
package com.bribetra.video.database.models.requestModels

import com.google.gson.annotations.SerializedName

data class confirmCodeRequestModel(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("email")
    val email: String?
)
