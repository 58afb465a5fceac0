/*
 * Copies media into app-private folders and returns the saved file's absolute path. Gallery images
 * are decoded from a content URI, turned a quarter turn when not portrait, and written as JPEG.
 * Music and effect videos are fetched from a URL into the bgMusic or effectVideos subfolder; an
 * existing file of the same name is reused, and a failed download is retried once. Music from a
 * content URI is stored under a numbered My_Audio_ name. The copy helpers report failure with an
 * empty string rather than an exception, so callers test the result for emptiness.
 */
package com.bribetra.video.repository

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import com.bribetra.video.database.models.responseModels.MusicListData
import com.bribetra.video.utils.DebugLog
import com.bribetra.video.utils.Utils
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URL
import java.net.URLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloaderRepository {
    /**
     * Runs wholly on Dispatchers.IO; any exception, such as an unreadable URI, is printed and
     * turned into null, and a stream BitmapFactory cannot decode also yields null.
     */
    suspend fun saveGalleryImageToCache(context: Context, path: String): String? = withContext(Dispatchers.IO) {
        try {
            val stream: InputStream? = context.contentResolver.openInputStream(Uri.parse(path))
            var bitmap: Bitmap? = stream.use { BitmapFactory.decodeStream(it) }

            bitmap?.let {
                // Landscape and square images get a 90 degree clockwise turn, so a 4000x3000
                // bitmap is saved as 3000x4000 while a 3000x4000 one is kept as it is.
                if (it.width > it.height || it.width == it.height) {
                    val matrix = Matrix()
                    matrix.postRotate(90F)

                    val myBitmap = Bitmap.createScaledBitmap(it, it.width, it.height, true)
                    // The turn is applied here through the matrix, with filtering on; the scale
                    // step before it keeps the original width and height.
                    bitmap = Bitmap.createBitmap(myBitmap, 0, 0, myBitmap.width, myBitmap.height, matrix, true)
                }
            }

            bitmap?.let {
                val path = Utils.getFilesDirPath(context)
                // The millisecond timestamp gives each call its own name, so earlier cached images
                // are normally not overwritten.
                val filename = "cached_image_${System.currentTimeMillis()}.jpg"
                val file = File(path, filename)
                // Quality 100 is the least lossy JPEG setting, and use closes the stream before
                // the path is returned.
                file.outputStream().use { out ->
                    it.compress(Bitmap.CompressFormat.JPEG, 100, out)
                }
                return@withContext file.absolutePath
            }

            return@withContext null
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext null
        }
    }

    /**
     * Names the local file after the last path segment of item.url, or of metaItem when item or
     * its url is null. Returns the absolute path, or an empty string when both attempts fail.
     */
    suspend fun downloadBgMusic(context: Context, item: MusicListData?, metaItem: String?): String {
        val dir = File(Utils.getFilesDirPath(context), "bgMusic")
        if (!dir.exists()) {
            dir.mkdir()
        }

        var output = ""

        // A url ending in /tracks/song.mp3 gives song.mp3; if both sources are null, the string
        // templates below turn the name into the text null.
        val url = item?.url?.substringAfterLast("/") ?: metaItem?.substringAfterLast("/")

        val mediaUrl = item?.url ?: metaItem

        try {
            // mkdir can fail, so the folder is checked again and an empty string is returned if it
            // is still missing.
            if (!dir.exists()) {
                return output
            }

            // A cache hit returns the absolute path, as a download does.
            if (File(Utils.getFilesDirPath(context) + "/bgMusic/$url").exists()) {
                output = Utils.getFilesDirPath(context) + "/bgMusic/$url"
                return output
            }

            // downloadFile catches its own errors and returns an empty string, so a failed
            // download falls through to the retry; an invalid URL throws here and is caught below.
            output = downloadFile(File(Utils.getFilesDirPath(context) + "/bgMusic"), URL(mediaUrl), "$url", null)
            if (output.isNotEmpty()) return output
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Retry once after a failed attempt
        try {
            output = downloadFile(File(Utils.getFilesDirPath(context) + "/bgMusic"), URL(mediaUrl), "$url", null)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return output
    }

    /**
     * The name counts existing My_Audio_ files: with My_Audio_1 and My_Audio_2 present, the new
     * file is My_Audio_3. When that name already exists the copy is skipped, and the bare name is
     * returned rather than a path.
     */
    suspend fun downloadBgMusicFromUri(context: Context, item: MusicListData?, metaItem: String?): String {
        val dir = File(Utils.getFilesDirPath(context), "bgMusic")
        if (!dir.exists()) {
            dir.mkdir()
        }

        var output: String
        // listFiles returns null when the folder cannot be read, which counts as zero files.
        val count = dir.listFiles()?.filter { it.name.startsWith("My_Audio_") }?.size ?: 0
        output = "My_Audio_" + (count + 1)

        val mediaUrl = item?.url ?: metaItem

        DebugLog.log("URI music --- $mediaUrl")

        if (!dir.exists()) {
            output = ""
        } else if (!File(Utils.getFilesDirPath(context) + "/bgMusic/$output").exists()) {
            output = downloadFileFromUri(context, File(Utils.getFilesDirPath(context) + "/bgMusic"), Uri.parse(mediaUrl), "$output", null)
        }

        DebugLog.log("URI final --- $output - ")
        return output
    }

    /**
     * Like downloadBgMusic, but the stored name is the last URL segment with spaces replaced by
     * underscores and then lowercased, so Fire Burst.MP4 becomes fire_burst.mp4. The cache check
     * uses that name, while the download uses the unchanged URL.
     */
    suspend fun downloadEffectVideo(context: Context, item: String): String {
        val dir = File(Utils.getFilesDirPath(context), "effectVideos")
        if (!dir.exists()) {
            dir.mkdir()
        }

        var output = ""

        val url = item?.substringAfterLast("/")?.replace(" ", "_")?.lowercase()

        val mediaUrl = item

        try {
            if (!dir.exists()) {
                return output
            }

            if (File(Utils.getFilesDirPath(context) + "/effectVideos/" + url).exists()) {
                output = Utils.getFilesDirPath(context) + "/effectVideos/" + url
                return output
            }

            output = downloadFile(File(Utils.getFilesDirPath(context) + "/effectVideos"), URL(mediaUrl), "$url", null)
            if (output.isNotEmpty()) return output
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Retry once after a failed attempt
        try {
            output = downloadFile(File(Utils.getFilesDirPath(context) + "/effectVideos"), URL(mediaUrl), "$url", null)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return output
    }

    /**
     * Writes the supplied inputStream or, when it is null, the body of a connection to url into
     * dir/urlStr. Connecting and copying run on Dispatchers.IO. A copy error deletes the partial
     * file and rethrows, and the outer catch turns that or a connect error into an empty string.
     */
    suspend fun downloadFile(dir: File?, url: URL?, urlStr: String?, inputStream: InputStream?): String {
        try {
            DebugLog.log("Thread Download ${Thread.currentThread().name}")
            var conn: URLConnection? = null
            if (inputStream == null) {
                withContext(Dispatchers.IO) {
                    conn = url?.openConnection() as URLConnection
                    conn!!.connect()
                }
            }

            val file = File(dir, urlStr)

            withContext(Dispatchers.IO) {
                var iStream = inputStream
                if (iStream == null) {
                    iStream = conn?.getInputStream()
                    val total = conn?.contentLength
                }
                val output = FileOutputStream(file)

                try {
                    iStream.use { input ->
                        output.use { fileOutputStream ->
                            input?.copyTo(fileOutputStream)
                        }
                    }
                } catch (e: Exception) {
                    file.delete()
                    throw e
                }
                iStream?.close()
                output.close()
            }

            return file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    /**
     * Opens a connection to url even when inputStream is given, so a null url ends in an empty
     * string. It then copies inputStream, or the connection body when inputStream is null, in
     * 8192-byte chunks.
     */
    suspend fun downloadFileNew(dir: File?, url: URL?, urlStr: String?, inputStream: InputStream?): String {
        try {
            var conn: URLConnection? = null
            withContext(Dispatchers.IO) {
                conn = url?.openConnection()
                conn!!.connect()
            }

            val file = File(dir, urlStr)

            withContext(Dispatchers.IO) {
                val input = BufferedInputStream(inputStream ?: conn?.getInputStream())
                val output = FileOutputStream(file)

                input.use { bufferedInput ->
                    output.use { fileOutputStream ->
                        val data = ByteArray(8192)
                        var count: Int
                        // read returns -1 at the end of the stream, and each write covers only the
                        // count bytes actually read.
                        while (bufferedInput.read(data).also { count = it } != -1) {
                            fileOutputStream.write(data, 0, count)
                        }
                    }
                }
                input.close()
                output.close()
            }

            return file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    /**
     * Copies the given inputStream, or else the stream the content resolver opens for uri, into
     * dir/urlStr.
     */
    suspend fun downloadFileFromUri(context: Context, dir: File?, uri: Uri?, urlStr: String?, inputStream: InputStream?): String {
        try {
            var iStream: InputStream? = null
            if (inputStream != null) {
                iStream = inputStream
            } else {
                withContext(Dispatchers.IO) {
                    iStream = if (uri != null) context.contentResolver.openInputStream(uri) else null
                }
            }

            // A null uri or a resolver that yields no stream raises this exception, which the
            // catch below turns into an empty string.
            if (iStream == null) {
                throw Exception("Input stream is null")
            }

            val file = File(dir, urlStr)

            withContext(Dispatchers.IO) {
                val output = FileOutputStream(file)
                iStream.use { input ->
                    output.use { fileOutputStream ->
                        input?.copyTo(fileOutputStream)
                    }
                }
                iStream!!.close()
                output.close()
            }

            return file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }
}
