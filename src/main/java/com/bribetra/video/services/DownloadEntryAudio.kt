/*
 * Converts the entry key's text to an Int and downloads that id's video images.
 */
package com.bribetra.video.services

suspend fun downloadEntryAudio(getVideosService: GetVideosService, entryImageId: Map.Entry<*, *>) {
    // A key that is not numeric, including null, throws NumberFormatException.
    val entryImageVideoMainId = entryImageId.key.toString().toInt()
    getVideosService.downloadVideoImages(entryImageVideoMainId)
}
