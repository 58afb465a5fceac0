package com.bribetra.video.viewModel

/**
 * Returns whatever getElevenLabsKeyForAudio returns, under this name.
 */
suspend fun VideoProcessingViewModel.deferredAudioPath() = getElevenLabsKeyForAudio()
