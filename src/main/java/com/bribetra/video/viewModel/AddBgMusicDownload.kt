/*
 * Fetches musicUrl through the view model's downloader repository and returns the nullable String
 * that downloadBgMusic yields.
 */
package com.bribetra.video.viewModel

class AddBgMusicDownload(
    private val viewModel: VideoProcessingViewModel,
    private val musicUrl: String
) {
    suspend fun invoke(): String? {
        return viewModel.downloaderRepository.value.downloadBgMusic(
            viewModel.context,
            null,
            musicUrl
        )
    }
}
