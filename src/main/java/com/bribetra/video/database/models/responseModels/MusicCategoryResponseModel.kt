package com.bribetra.video.database.models.responseModels

import com.bribetra.video.database.models.dataClass.MusicCategoryListData
import com.google.gson.annotations.SerializedName

/**
 * One page of music categories.
 */
data class MusicCategoryResponseModel(
    @SerializedName("items")
    var categoryList: ArrayList<MusicCategoryListData>? = null,
    @SerializedName("_meta")
    var meta: MusicPagingResponseModel? = null
)
