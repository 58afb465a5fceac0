/*
 * Decodes a base64 image from a scene-to-image response and writes it as a PNG to path, returning
 * whether the write succeeded.
 */
package com.bribetra.video.viewModel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.bribetra.video.database.models.responseModels.SceneToImageConvertResponseModel
import com.bribetra.video.utils.DebugLog
import java.io.FileOutputStream
import java.io.IOException

suspend fun saveBase64Image(path: String, responseData: SceneToImageConvertResponseModel): Boolean {
    // Strips the data URL prefix so that only the raw base64 payload is decoded.
    val base64String: String =
        responseData.image_base64.toString().replace("data:image/png;base64,", "")
    val decodedString: ByteArray = Base64.decode(base64String, Base64.DEFAULT)
    val bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
    return try {
        FileOutputStream(path).use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        true
    } catch (e: IOException) {
        e.printStackTrace()
        DebugLog.log("error in base64 $e")
        false
    }
}
