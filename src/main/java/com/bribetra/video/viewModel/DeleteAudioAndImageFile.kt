package com.bribetra.video.viewModel

import kotlinx.coroutines.delay

/**
 * Suspends for at least one second between the two deletion passes.
 */
suspend fun VideoProcessingViewModel.deleteAudioAndImageFile() {
    // Delete the overlay files first
    deleteFiles(overlayList)

    // Wait one second before the second deletion
    delay(1000)

    // Proceed to delete completed video paths
    deleteFiles(completedVideoPaths)
}
