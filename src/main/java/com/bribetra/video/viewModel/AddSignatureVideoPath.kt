package com.bribetra.video.viewModel

import com.bribetra.video.R
import com.bribetra.video.utils.DebugLog
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * Copies the bundled signature video into the app's files directory.
 * @property fileName The name of the file.
 */
class AddSignatureVideoPath(
    private val viewModel: VideoProcessingViewModel,
    private val fileName: String
) {
    /**
     * Invokes the retrieval of the signature video path.
     * @return The path to the signature video file, or null if an error occurs.
     */
    suspend operator fun invoke(): String? {
        val res = viewModel.context
        val mp4ResourceId = R.raw.signature_video
        // An existing file with this name in filesDir is truncated and overwritten.
        val destinationFile = File(res.filesDir, fileName)

        try {
            res.resources.openRawResource(mp4ResourceId).use { inputStream: InputStream ->
                FileOutputStream(destinationFile).use { fileOutputStream ->
                    inputStream.copyTo(fileOutputStream)
                }
            }

            return destinationFile.absolutePath
        } catch (e: IOException) {
            // Any IOException while opening, reading or writing returns null instead of a path.
            DebugLog.log("saveRawVideoToCache:---Error ${e.message}")
            e.printStackTrace()
            return null
        }
    }
}
