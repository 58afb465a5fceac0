package com.bribetra.video.viewModel

import com.bribetra.video.database.models.dataClass.ElevanLabsSuccessErrorResponse

/**
 * Thin suspend wrapper so the key lookup can run inside async.
 */
internal suspend fun deferredAudioPath(viewModel: VideoProcessingViewModel): ElevanLabsSuccessErrorResponse =
    getElevenLabsKeyForAudio(viewModel)
