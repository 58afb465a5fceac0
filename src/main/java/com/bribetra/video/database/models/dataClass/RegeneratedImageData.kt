/*
 * Groups a prompt with its generated image and video; only the image is reassignable.
 */
package com.bribetra.video.database.models.dataClass

data class RegeneratedImageData(
    var generatedImage: String,
    val prompt: String,
    val generatedVideo: String,
)
