package com.bribetra.video.database.models.responseModels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A background music track, from the server's music list or a file of the user's own. The last
 * four fields are the list's own state and are not sent by the server.
 */
@Parcelize
data class MusicListData(
    @SerializedName("name")
    var name: String,
    @SerializedName("id")
    var id: String?,
    @SerializedName("url")
    var url: String?,
    @SerializedName("image_url")
    var image_url: String?,
    @SerializedName("duration")
    var duration: Int,
    @SerializedName("createdAt")
    var createdAt: String?,
    @SerializedName("updatedAt")
    var updatedAt: String?,
    var isDefault: Boolean = false,
    var isPlaying: Boolean = false,
    @SerializedName("category_id")
    var categoryId: Int = 0,
    var isSelected: Boolean = false
) : Parcelable
