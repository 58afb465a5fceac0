/*
 * Sign-up body holding email, password and os; os defaults to android, so callers pass only the
 * credentials.
 */
package com.bribetra.video.database.models.requestModels

import com.google.gson.annotations.SerializedName

data class SignUpRequestModel(
    @SerializedName("email")
    val email: String?,
    @SerializedName("os")
    val os: String = "android",
    @SerializedName("password")
    val password: String?
)
