package com.bribetra.video.database.models.responseModels

import com.google.gson.annotations.SerializedName

/**
 * The "_meta" paging block of a list response.
 */
data class Meta(
    @SerializedName("totalCount")
    var totalCount: Int? = null,
    @SerializedName("pageCount")
    var pageCount: Int? = null,
    @SerializedName("currentPage")
    var currentPage: Int? = null,
    @SerializedName("perPage")
    var perPage: Int? = null
)
