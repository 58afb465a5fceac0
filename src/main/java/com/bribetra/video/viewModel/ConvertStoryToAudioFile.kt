/*
 * Turns the current story into voiced audio with the selected voice: it first checks that a voice
 * is chosen, then makes sure an ElevenLabs key is available, fetching a default one when the user
 * has entered none, and finally hands the trimmed text and voice settings to
 * imagesFromTextArrayNew. Language detection runs alongside and its result goes to ResultHandler.
 */
package com.bribetra.video.viewModel

import com.bribetra.video.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import unnamed.ResultHandler

suspend fun VideoProcessingViewModel.convertStoryToAudioFile(isEditTitle: Boolean) {
    val editedText = storyText
    val voice = selectedVoice
    val voiceId = voice?.voice_id.toString()
    val stability = voice?.stability.toString()
    val similarityBoost = voice?.similarity_boost.toString()
    if (!isProcessing) {
        detectLanguage(editedText).addOnSuccessListener { languageCode ->
            ResultHandler(this, 7)(languageCode)
        }
    }
    // Without a voice nothing can be spoken, so the user gets an error message and pending work is
    // cancelled; language detection has already been started above.
    if (voice == null) {
        textLiveData.postValue(context.getString(R.string.an_audio_file_could_not_be_generated))
        cancelCoroutines()
        return
    }
    if (elevenLabsToken.isEmpty()) {
        // no key entered by the user: fetch the default one first
        withContext(Dispatchers.IO + exceptionHandler) {
            val deferredElevenLabsKey = async {
                this@convertStoryToAudioFile.getElevenLabsKeyForAudio()
            }
            when (val response = deferredElevenLabsKey.await()) {
                // A null response ends the function without generating audio or posting any
                // message.
                null -> {}
                else -> {
                    when (response.isSuccess) {
                        true -> {
                            imagesFromTextArrayNew(
                                this@convertStoryToAudioFile,
                                storyText.trim(),
                                isEditTitle,
                                voiceId,
                                stability.toDouble(),
                                similarityBoost.toDouble()
                            )
                        }

                        // On a failed key fetch, keyOrMessage carries the text shown to the user.
                        false -> {
                            cancelCoroutines()
                            textLiveData.postValue(
                                response.keyOrMessage
                            )

                        }
                    }
                }
            }
        }
    } else {
        //use user's input Key
        withContext(Dispatchers.IO) {
            imagesFromTextArrayNew(
                this@convertStoryToAudioFile,
                editedText.trim(),
                isEditTitle,
                voiceId,
                stability.toDouble(),
                similarityBoost.toDouble()
            )
        }
    }
}
