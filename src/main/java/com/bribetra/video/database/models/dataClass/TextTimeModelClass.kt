package com.bribetra.video.database.models.dataClass

import com.bribetra.video.database.models.responseModels.AudioToTextTSSegments

/**
 * The timed text of a voice-over, word by word: the segments VideoProcessingRepository builds from
 * the speech stream's alignment, which TempVideoDataModel.textArray keeps.
 */
typealias TextTimeModelClass = AudioToTextTSSegments
