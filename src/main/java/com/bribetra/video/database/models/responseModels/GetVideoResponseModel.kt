/*
 * Gson-mapped page of Item results, with its Meta block read from the _meta key; both may be null.
 */
package com.bribetra.video.database.models.responseModels

import com.google.gson.annotations.SerializedName

data class GetVideoResponseModel(
    @SerializedName("items")
    val items: List<Item>?,
    @SerializedName("_meta")
    val meta: Meta?
){
    override fun toString(): String {
        return "GetVideoResponseModel(items=$items, meta=$meta)"
    }
}
