/*
 * Saves the file at serverUrl into the app files directory as FinalVideo_<current epoch
 * millis>.mp4. It then stores a copy of the VideoMain whose finalUrl is the returned path. Without
 * network it returns immediately.
 */
package com.bribetra.video.services

import com.bribetra.video.database.models.entity.VideoMain
import com.bribetra.video.utils.Utils
import java.io.File
import java.net.URL
import java.util.Date
import kotlin.coroutines.cancellation.CancellationException

suspend fun downloadMainVideoSecond(
    videoMain: VideoMain,
    getVideosService: GetVideosService
) {

    if (!Utils.isNetworkAvailable(getVideosService.context)) {
        return
    }

    try {
        val newPath = getVideosService.getDownloaderRepository().downloadFile(
            File(Utils.getFilesDirPath(getVideosService.context)),
            URL(videoMain.serverUrl),
            "FinalVideo_${Date().time}.mp4",
            null
        )

        try {
            val newVideoMain = videoMain.copy(
                finalUrl = newPath
            )

            // Save errors are caught separately, so the file stays on disk even if the record is
            // not updated.
            getVideosService.getVideoMainRepository().saveVideoMain(newVideoMain)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine stops; every other failure is only printed and
        // swallowed.
        if (e is CancellationException) throw e
        e.printStackTrace()
        return
    }


}
