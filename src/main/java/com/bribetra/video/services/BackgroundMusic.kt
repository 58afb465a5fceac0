/*
 * Downloads a video's background music into the bgMusic folder under the app's files directory,
 * naming the file after the URL's last path segment. It fetches only when that file is missing and
 * a network is available.
 */
package com.bribetra.video.services

import com.bribetra.video.database.models.entity.VideoMain
import com.bribetra.video.utils.Utils
import java.io.File

suspend fun GetVideosService.downloadBackgroundMusic(video: VideoMain) {

    video.bgMusicUrl?.apply {

        // Skips an empty URL and the literal text "null".
        if (this.isNotEmpty() && this != "null") {

            val path: String? = "${Utils.getFilesDirPath(context)}/bgMusic/"

            // For example, a URL ending in /tracks/song.mp3 gives song.mp3.
            val name = this.substringAfterLast("/")
            val finalPath = "$path$name"

            if (!File(finalPath).exists()) {

                if (Utils.isNetworkAvailable(context)) {

                    val downloadFiles = getDownloaderRepository()

                    downloadFiles.downloadBgMusic(context, null, this)

                }

            }

        }

    }

}
