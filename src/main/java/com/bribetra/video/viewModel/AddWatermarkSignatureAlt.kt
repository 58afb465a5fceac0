package com.bribetra.video.viewModel

/**
 * Runs the view model's signature video step.
 * @property text The value passed to addSignatureVideo.
 */
class AddWatermarkSignatureAlt(
    private val viewModel: VideoProcessingViewModel,
    private val text: String
) {
    /**
     * Invokes the signature addition process.
     */
    suspend operator fun invoke() {
        // Same call as AddWatermarkSignature, with text passed through unchanged.
        viewModel.addSignatureVideo(text)
    }
}
