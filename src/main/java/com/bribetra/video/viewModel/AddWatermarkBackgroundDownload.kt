/*
 * Fetches url via downloadBgMusic; AddWatermarkToVideoBlock runs it on Dispatchers.IO when no
 * local copy exists.
 */
package com.bribetra.video.viewModel

class AddWatermarkBackgroundDownload(
    private val viewModel: VideoProcessingViewModel,
    private val url: String
) {
    suspend fun invoke(): String? {
        return viewModel.downloaderRepository.value.downloadBgMusic(
            viewModel.context,
            null,
            url
        )
    }
}
