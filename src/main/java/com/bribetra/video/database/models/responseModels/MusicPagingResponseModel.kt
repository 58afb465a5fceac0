/*
 * Gson reads paging metadata for music lists here; the Int fields have no defaults, so a missing
 * key leaves 0.
 */
package com.bribetra.video.database.models.responseModels

import com.google.gson.annotations.SerializedName

data class MusicPagingResponseModel(
        @SerializedName("totalCount")
var totalCount: Int,
@SerializedName("pageCount")
var pageCount: Int,
        @SerializedName("currentPage")
var currentPage: Int,
        @SerializedName("perPage")
var perPage: Int,
)
