/*
 * Downloads one video's images, using its id converted to Int.
 */
package com.bribetra.video.services

import com.bribetra.video.database.models.entity.VideoMain

suspend fun GetVideosService.downloadImagePaths(videos: VideoMain) {

    val id = videos.id.toInt()

    downloadVideoImages(id)

}
