/*
 * Wraps one page of voice categories, holding the items list and its _meta paging data.
 */
package com.bribetra.video.database.models.responseModels

import com.google.gson.annotations.SerializedName

data class VoiceCategoryResponseModel(
	@field:SerializedName("items") val musicList: ArrayList<VoiceCategoryData>,
	@field:SerializedName("_meta") val musicPagingResponse: MusicPagingResponseModel
	)
