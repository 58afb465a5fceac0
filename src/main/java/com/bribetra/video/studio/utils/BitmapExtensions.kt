/*
 * Saves the bitmap as a PNG at quality 100 in the context's cache directory and returns a file Uri
 * for it. It returns null when there is no cache directory, the file cannot be opened or
 * compression reports failure.
 */
package com.bribetra.video.studio.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import java.io.IOException
import java.io.OutputStream

context(context: Context)
val Bitmap.uri: Uri?
    get() {
        var outputStream: OutputStream? = null
        var uri: Uri? = null

        outputStream = try {
            context.cacheDir?.let {

                val imageUri = File(
                    it,
                    "video_image_${System.currentTimeMillis()}.png"
                )
                val fileOutputStream = imageUri.outputStream()

                uri = Uri.fromFile(imageUri)
                fileOutputStream
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // outputStream is still null at this point, so a failed open leaves nothing to
            // compress and the getter returns null.
            outputStream
        }

        // use closes the stream whether compress succeeds or throws.
        val isSuccessfullyImageSaved = outputStream?.use {
            compress(Bitmap.CompressFormat.PNG, 100, it)
        } ?: false

        return if (isSuccessfullyImageSaved) uri else null
    }
