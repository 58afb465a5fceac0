/*
 * Gson-mapped user account record with an access token, profile and login identifier fields, a
 * confirmation flag, the os string and createdAt/updatedAt strings, each nullable.
 */
package com.bribetra.video.database.models.responseModels

import com.google.gson.annotations.SerializedName

/**
 * No property has a default, so Kotlin generates no no-argument constructor for this class; every
 * field typed Any? takes whatever Gson builds for the JSON value, such as a string, a Double, a
 * map or a list.
 */
data class ConfirmCodeResponseModel(
    @SerializedName("access_token")
    val accessToken: String?,
    @SerializedName("apple_identifier")
    val appleIdentifier: Any?,
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("device_id")
    val deviceId: Any?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("first_name")
    val firstName: Any?,
    @SerializedName("google_identifier")
    val googleIdentifier: Any?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("image_url")
    val imageUrl: Any?,
    @SerializedName("is_confirmed")
    val isConfirmed: Boolean?,
    @SerializedName("last_name")
    val lastName: Any?,
    @SerializedName("nickname")
    val nickname: Any?,
    @SerializedName("original_transaction_id")
    val originalTransactionId: Any?,
    @SerializedName("os")
    val os: String?,
    @SerializedName("push_token")
    val pushToken: Any?,
    @SerializedName("updatedAt")
    val updatedAt: String?
){
    /**
     * The access token appears in full in this string, so any log of the object holds it.
     */
    override fun toString(): String {
        return "ConfirmCodeResponseModel(accessToken=$accessToken, appleIdentifier=$appleIdentifier, createdAt=$createdAt, deviceId=$deviceId, email=$email, firstName=$firstName, googleIdentifier=$googleIdentifier, id=$id, imageUrl=$imageUrl, isConfirmed=$isConfirmed, lastName=$lastName, nickname=$nickname, originalTransactionId=$originalTransactionId, os=$os, pushToken=$pushToken, updatedAt=$updatedAt)"
    }
}
