package com.bribetra.video.services

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A missing or non-Boolean value falls back to false, which selects the API path.
 */
suspend fun GetVideosService.doWorkInBackground() {

    // Retrieve the flag from the work's input, defaulting to false
    val isDownloadDataOnly = inputData.getBoolean("isDownloadDataOnly", false)
    // Launch the work iteration on the IO dispatcher
    withContext(Dispatchers.IO) {

        doWorkIteration(isDownloadData = isDownloadDataOnly)

    }

}
