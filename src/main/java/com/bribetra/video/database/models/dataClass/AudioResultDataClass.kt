/*
 * Groups audio-to-text segments, the audio file path and lists of string-integer pairs into one
 * result.
 */
package com.bribetra.video.database.models.dataClass

import com.bribetra.video.database.models.responseModels.AudioToTextTSSegments

data class AudioResultDataClass(
    val result: ArrayList<AudioToTextTSSegments>,
    val audioFilePath: String,
    val wordsArray: ArrayList<List<Pair<String, Int>>>
)
