/*
 * Sends every image's update at the same time and, once all of them have finished, can signal that
 * saving is complete.
 */
package com.bribetra.video.viewModel

import com.bribetra.video.database.models.entity.VideoImages
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal suspend fun VideoProcessingViewModel.updateVideoImageServerList(
    imageList: List<VideoImages>,
    isSaveComplete: Boolean
) {
    // coroutineScope returns only after every async child finishes, so the flag below always comes
    // after all updates.
    coroutineScope {
        imageList.map { images ->
            async(Dispatchers.IO) {
                updateVideoImageItem(images)
            }
        }.awaitAll()
    }
    // The edit screen's Save waits for this once every image is sent.
    if (isSaveComplete) saveCompleteLiveData.postValue(true)
}
