/*
 * Builds one merged video from all parts stored under a folder id. It logs a creation event when
 * the flag is unset and loads the parts off the main thread. It then processes the parts one by
 * one, sharing a path list, and finally concatenates that list with FFmpeg asynchronously, leaving
 * the follow-up to VideoBgMusicCallback.
 */
package com.bribetra.video.viewModel

import com.arthenica.ffmpegkit.FFmpegKit
import com.bribetra.video.utils.FFmpegCommands
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.IdGenerator2
import unnamed.VideoBgMusicCallback

 internal suspend fun CoroutineScope.allPartVideoCreate(viewModel: VideoProcessingViewModel, videoMainId: Int
    , setFlag: Boolean) {
    checkForSubscriptionAndTotalVideoCreation(viewModel, setFlag)
    val allPartVideo = ArrayList<String>()
    val listVideo = withContext(Dispatchers.IO) {allPartVideoCreateList(viewModel,videoMainId)}

    val job0 = async {
        allPartVideoCreateForLoop(ArrayList(listVideo),allPartVideo,viewModel)
    }

    job0.await()
    delay(2000L)
    // A millisecond timestamp keeps each merge output name distinct.
    val outputFile = viewModel.outputDirectory + "/VideoGPT_Merge_${IdGenerator2.currentTimeMillis()}.mp4"

    val cmd = FFmpegCommands.concatCommand(allPartVideo,outputFile, viewModel.context)
    FFmpegKit.executeAsync(cmd,VideoBgMusicCallback(allPartVideo,
            viewModel,outputFile,setFlag))

}
