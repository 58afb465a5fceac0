package com.bribetra.video.viewModel

/**
 * Runs the view model's signature video step.
 * @property text The value passed to addSignatureVideo.
 */
class AddWatermarkSignature(
    private val viewModel: VideoProcessingViewModel,
    private val text: String
) {
    /**
     * Invokes the signature addition process.
     */
    suspend operator fun invoke() {
        // Delegates entirely to the view model, passing text through unchanged.
        viewModel.addSignatureVideo(text)
    }
}
