/*
 * Records a finished zoom video after a one-second pause. It appends a TempVideoDataModel to the
 * service's videos list, holding the trimmed base URL, the images, the segments, the audio path
 * and the zoomed video path. It then logs the end time and passes the zoomed video path to
 * msgString.
 */
package com.bribetra.video.services

import com.bribetra.video.database.models.dataClass.TempVideoDataModel
import com.bribetra.video.database.models.entity.VideoImages
import com.bribetra.video.database.models.responseModels.AudioToTextTSSegments
import com.bribetra.video.utils.DebugLog
import kotlinx.coroutines.delay
import unnamed.StringHelpers

suspend fun GetVideosService.uploadZoomVideoOpenGL(videoImages: ArrayList<VideoImages>,
                                                   zoomedVideo: String, msgString: (String) -> Any?,
                                                   baseUrl: String, extraList: ArrayList<AudioToTextTSSegments>,
                                                   audioPath: String?) {

    delay(1000)

    getVideoImagesRepository()
    videoImages.isEmpty()

    val mVideoMain = baseUrl.trim()

    // Nothing is recorded when videos is null.
    videos?.add(
        TempVideoDataModel(mVideoMain, videoImages, extraList,
            audioFilePath = audioPath,
            zoomVideoURL = zoomedVideo
        )
    )

    DebugLog.log("Download VideoOpengl Zoom End...." +
            "${StringHelpers.currentTime()}")

    msgString(zoomedVideo)

}
