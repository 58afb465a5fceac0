package com.bribetra.video.services

import com.bribetra.video.database.models.entity.VideoImages
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * This callback receives the finished video path, stamps it on copies of each image, then
 * continues zoom creation on Dispatchers.Default.
 */
class ZoomVideoPathHandler(
    val images: ArrayList<VideoImages>,
    val service: GetVideosService,
    val mode: Int,
    val imageList: List<VideoImages>
) : (String) -> Job {

    override fun invoke(videoPath: String): Job {
        // The images list itself is not changed; only the copies carry the clip as videoUrl.
        val update = images.map { it.copy(videoUrl = videoPath) }
        return CoroutineScope(Dispatchers.Default).launch {
            service.updateZoomVideo(update, videoPath, mode, imageList)
        }
    }
}
