package com.bribetra.video.interfaces

/**
 * Receives either audio or text results, or an error message.
 */
interface AudioProcessingCallback {
    fun onAudioProcessed(
        audioConverted: ArrayList<*>,
        audioRoboticVoice: ByteArray,
        audioNear: ArrayList<*>
    )

    fun onTextProcessed(
        outputTextForLanguageCode: ArrayList<*>,
        input: String?,
        audioVoices: ArrayList<*>
    )

    fun onProcessingError(message: String)
}
