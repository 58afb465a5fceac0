/*
 * Callback that reports the outcome of audio processing: decoded bytes, a text result with an
 * optional file path, or an error message.
 */
package com.bribetra.video.interfaces

interface AudioProcessingCallback {
    fun onAudioProcessed(
        result: ArrayList<*>,
        decodeByte: ByteArray,
        wordsArray: ArrayList<*>
    )

    fun onTextProcessed(
        result: ArrayList<*>,
        audioFilePath: String?,
        wordsArray: ArrayList<*>
    )

    fun onProcessingError(message: String)
}
