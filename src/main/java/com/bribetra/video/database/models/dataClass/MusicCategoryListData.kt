/*
 * One music category parsed by Gson; imgUrl is read from the JSON key image_url.
 */
package com.bribetra.video.database.models.dataClass

import com.google.gson.annotations.SerializedName

data class MusicCategoryListData(
    @SerializedName("id")
    var id: Int,
    @SerializedName("name")
    var name: String,
    @SerializedName("image_url")
    var imgUrl: String,
)
