/*
 * For each image, while the isLogin preference is true, downloads the image and its audio in
 * parallel and saves a copy of the row with the new image path and audio URL.
 */
package com.bribetra.video.services

import com.bribetra.video.database.models.entity.VideoImages
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.downloadImagesForLogin(
    imageList: List<VideoImages>,
    service: GetVideosService
) {
    imageList.forEach { it: VideoImages ->
        if (service.getPreferences().sharedPreferences.getBoolean("isLogin", false)) {
            val imagePath = async { downloadImageFor(service, it) }
            val serverAudioUrl = async { downloadAudioFor(service, it) }
            val pathDetails = imagePath.await()
            val audioUrl = serverAudioUrl.await().let {
                // Stored as null so that videoZoomBlock's isNullOrEmpty check treats these images
                // as lacking audio.
                if(it.isEmpty() || it == "null") null else it
            }

            val data = it.copy(image = pathDetails, serverAudioUrl = audioUrl)
            service.getVideoImagesRepository().saveImage(data)
        }
    }
}
