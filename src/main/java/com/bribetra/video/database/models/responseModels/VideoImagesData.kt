/*
 * Holds one video image entry as Gson reads it from JSON, with nullable fields for keys the
 * response may omit. The image's metadata arrives as a nested JSON string that is parsed only on
 * request.
 */
package com.bribetra.video.database.models.responseModels

import com.bribetra.video.database.models.dataClass.VideoImageMeta
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class VideoImagesData(
	@field:SerializedName("audio_time_text") val audioTimeText: String?,
	@field:SerializedName("audio_url") val audioUrl: String?,
	@field:SerializedName("createdAt") val createdAt: String?,
	@field:SerializedName("id") val id: Int?,
	@field:SerializedName("image_url") val imageUrl: String?,
	@field:SerializedName("prompt") val prompt: String?,
	@field:SerializedName("sequence") val sequence: Int?,
	@field:SerializedName("story_prompt") val storyPrompt: Any?,
	@field:SerializedName("updatedAt") val updatedAt: String?,
	@field:SerializedName("video_id") val videoId: Int?,
	@field:SerializedName("video_image_meta") val videoImageMeta: String
) {
	/**
	 * Parses the metadata string again with a new Gson on each call, and nothing is cached;
	 * malformed JSON makes Gson throw instead of returning null.
	 */
	fun getFormattedVideoImageMetaData() : VideoImageMeta? {
		val gson = Gson()
		return gson.fromJson(videoImageMeta, VideoImageMeta::class.java)
	}
}
