/*
 * Holds one voice entry that Gson builds from JSON, with each property mapped to its key by
 * SerializedName. Parcelize lets the entry be passed between Android components, and
 * VoiceCategories carries its nested VoiceCategoryData list.
 */
package com.bribetra.video.database.models.responseModels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson does not check Kotlin nullability, so a key missing from the JSON can leave a non-null
 * property such as name or image_url holding null.
 */
@Parcelize
data class VoiceListData(
	@SerializedName("voice_id") var voice_id: String,
	@SerializedName("name") var name: String,
	@SerializedName("id") var id: String,
	@SerializedName("description") var description: String? = null,
	@SerializedName("sample_audio_url") var sample_audio_url: String? = null,
	@SerializedName("image_url") var image_url: String,
	@SerializedName("is_active") var is_active: Boolean,
	@SerializedName("createdAt") var createdAt: String? = null,
	@SerializedName("updatedAt") var updatedAt: String? = null,
	@SerializedName("order") var order: String? = null,
	@SerializedName("stability") var stability: String,
	@SerializedName("similarity_boost") var similarity_boost: String,
	@SerializedName("user_id") var userID: Int = 0,
	@SerializedName("VoiceCategories") var VoiceCategories: ArrayList<VoiceCategoryData>? = null,
) : Parcelable
