/*
 * Downloads the cloned-voice audio at the given URL into the voice-clone directory and publishes
 * the saved path through the view model's downloadedVoicePathLiveData; if that directory is
 * missing, it returns without downloading or posting anything.
 */
package com.bribetra.video.viewModel

import com.bribetra.video.utils.DebugLog
import com.bribetra.video.utils.Utils

import java.io.File
import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DownloadVoiceCloneVoice(
    private val viewModel: SelectVoiceViewModel,
    private val getAudioUrl: String
) {
    suspend fun run() {
        val voiceCloneDir: File = Utils.getVoiceCloneDir(viewModel.context)
        if (!voiceCloneDir.exists()) {
            return
        }
        val fileName = "FinalVoiceClone_audio.mp3"
        // Only the download itself runs on the IO dispatcher
        val filePath: String? = withContext(Dispatchers.IO) {
            viewModel.downloaderRepository.value.downloadFile(
                voiceCloneDir, URL(getAudioUrl), fileName, null
            )
        }
        // A null path from downloadFile is posted unchanged; postValue works from background
        // threads.
        viewModel.downloadedVoicePathLiveData.postValue(filePath)
        DebugLog.log("Download Voice Clone Audio Path :- $filePath")
    }

}
