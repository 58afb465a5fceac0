/*
 * Parcelable voice category item read by Gson, where the JSON key url fills image_url and the key
 * duration fills createdAt, so these property names differ from their keys.
 */
package com.bribetra.video.database.models.responseModels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VoiceCategoryData(
	@field:SerializedName("name") var name: String,
	@field:SerializedName("id") var id: String,
	@field:SerializedName("url") var image_url: String,
	@field:SerializedName("duration") var createdAt: String,
	@field:SerializedName("updatedAt") var updatedAt: String
) : Parcelable
