package com.bribetra.video.database.models.requestModels

import com.google.gson.annotations.SerializedName

/**
 * The body of the Google sign-in request, from the Google account.
 */
data class GoogleSignupRequestModel(
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("google_identifier")
    val googleId: String? = null
)
