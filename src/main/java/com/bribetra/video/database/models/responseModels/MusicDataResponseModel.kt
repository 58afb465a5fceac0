package com.bribetra.video.database.models.responseModels

import com.google.gson.annotations.SerializedName

/**
 * One page of music tracks.
 */
data class MusicDataResponseModel(
    @SerializedName("items")
    var musicList: ArrayList<MusicListData> = arrayListOf(),
    @SerializedName("_meta")
    var musicPagingResponse: MusicPagingResponseModel? = null
)
