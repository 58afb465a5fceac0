/*
 * Maps video limits by platform and subscription: unsuffixed JSON keys fill the iOS fields and
 * __android keys fill the Android ones, while absent keys stay null.
 */
package com.bribetra.video.database.models.responseModels

import com.google.gson.annotations.SerializedName

data class VideosLimit (
	@field:SerializedName("subscribers") var iosSubscribers: Int? = null,
	@field:SerializedName("subscribers__android") var androidSubscriber: Int? = null,
	@field:SerializedName("non-subscribers") var iosNonSubscriber: Int? = null,
	@field:SerializedName("non-subscribers__android") var androidNonSubscriber: Int? = null
	)
