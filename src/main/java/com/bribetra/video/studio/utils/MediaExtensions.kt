package com.bribetra.video.studio.utils

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Only the query runs on dispatcher. A failed query falls back to uri.path, then to an empty
 * string.
 */
@VisibleForTesting
internal suspend fun ContentResolver.extractFilePath(dispatcher: CoroutineDispatcher, uri: Uri): String {

    var filePath: String? = null

    val cursor = try {
        withContext(dispatcher) {
            query(uri, null, null, null, null)
        }
    }
    catch (exception: Exception) {
        null
    }

    cursor?.use {
        // Only the first row is read.
        if (it.moveToFirst()) {
            filePath = getUri(it, MediaStore.Images.Media.DATA) ?: getUri(it, MediaStore.Video.Media.DATA)
        }
    }

    return filePath ?: uri.path ?: ""
}

/**
 * The text in [column] of the cursor's current row, or null when the cursor has no such column or
 * holds null there.
 */
private fun getUri(cursor: Cursor, column: String): String? {
    val index = cursor.getColumnIndex(column)
    return if (index == -1) null else cursor.getString(index)
}
