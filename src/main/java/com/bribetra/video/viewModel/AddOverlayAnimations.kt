/*
 * After a 500 ms pause, empties the view model's tempVideoData, then hands overlayText to
 * applyEditValues.
 */
package com.bribetra.video.viewModel

import kotlinx.coroutines.delay

class AddOverlayAnimations(private val viewModel: VideoProcessingViewModel, private val overlayText: String) {
    suspend fun invoke() {
        delay(500)
        viewModel.tempVideoData.clear()
        viewModel.applyEditValues(overlayText)
    }
}
