package com.bribetra.video.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Running the voiceover with the default key when none was entered, otherwise with the user's key.
 */
suspend fun VideoProcessingViewModel.convertStoryToAudioFile(isEditTitle: Boolean) {
    val editedText = storyText
    val sv = selectedVoice
    val voiceId = sv?.voice_id.toString()
    val stability = sv?.stability_2.toString()
    val similarityBoost = sv?.similarity_boost.toString()
    if (!isProcessing) {
        detectLanguage(editedText).addOnSuccessListener { languageCode ->
        }
    }
    if (elevenLabsToken.isEmpty()) {
        // no key entered by the user: fetch the default one first
        withContext(Dispatchers.IO + ioSerializedHandler) {
            val deferredElevenLabsKey = async {
                getElevenLabsKeyForAudio(this@convertStoryToAudioFile)
            }
            // A null response ends the call without creating a voiceover or posting a message.
            when (val response = deferredElevenLabsKey.await()) {
                null -> {}
                else -> {
                    when (response.isSuccess()) {
                        true -> {
                            createVoiceover(
                                stability.toDouble(),
                                similarityBoost.toDouble(),
                                this@convertStoryToAudioFile,
                                storyText.trim(),
                                voiceId,
                                isEditTitle
                            )
                        }

                        // On failure, pending work is cancelled and the response's keyOrMessage
                        // text is shown to the user.
                        false -> {
                            cancelCoroutines()
                            textLiveData.i(
                                response.keyOrMessage
                            )

                        }
                    }
                }
            }
        }
    } else {
        //use user's input Key
        createVoiceover(
            stability.toDouble(),
            similarityBoost.toDouble(),
            this,
            editedText.trim(),
            voiceId,
            isEditTitle
        )
    }
}
