/*
 * Returns the result of getElevenLabsKeyForAudio unchanged, null included.
 */
package com.bribetra.video.viewModel

import com.bribetra.video.database.models.dataClass.ElevanLabsSuccessErrorResponse

suspend fun VideoProcessingViewModel.socketAudioProcessing2DeferredAudioPath(): ElevanLabsSuccessErrorResponse? {
    return getElevenLabsKeyForAudio()
}
