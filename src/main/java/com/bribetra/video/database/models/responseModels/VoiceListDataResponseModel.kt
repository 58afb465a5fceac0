/*
 * Wraps one page of voices: Gson reads the items array into voiceListData and the _meta object
 * into a MusicPagingResponseModel.
 */
package com.bribetra.video.database.models.responseModels

import com.google.gson.annotations.SerializedName

data class VoiceListDataResponseModel(
    @SerializedName("items")
    val voiceListData: ArrayList<VoiceListData>,
    @SerializedName("_meta")
    val voicePagingResponse: MusicPagingResponseModel,
)
