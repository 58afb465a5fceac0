/*
 * Finishes one scene group's audio and starts its zoom video. All images get the new audio path in
 * parallel and the call waits for every save. A logged-in user's audio upload is then awaited, and
 * afterwards createZoomVideoOpenGL runs with the images, the segments and a callback for this
 * scene.
 */
package com.bribetra.video.viewModel

import com.bribetra.video.database.models.entity.VideoImages
import com.bribetra.video.database.models.entity.VideoMain
import com.bribetra.video.database.models.responseModels.AudioToTextTSSegments
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import unnamed.VideoCreateCallback

suspend fun onAudioProcessedWithMp3File(imageList: List<VideoImages>, viewModel: VideoProcessingViewModel, audioFilePath: String, finalOutputPath: ArrayList<*>, index: Int, sceneList: List<VideoImages>, videoMain: VideoMain) {
    coroutineScope {
        imageList.map {
            async {
                updateAudioDatabase(it, audioFilePath, viewModel)
            }
        }.awaitAll()
        // The upload starts only for logged-in users; otherwise there is nothing to await.
        val storyPrompt = if (viewModel.videoAiPreferences.sharedPreferences.getBoolean("isLogin", false)) {
            async {
                uploadAudio(viewModel, audioFilePath)
            }
        } else null
        if (viewModel.videoAiPreferences.sharedPreferences.getBoolean("isLogin", false) && storyPrompt != null) {
            storyPrompt.await()
        }
    }



    // The story prompt comes from the first image, so imageList must not be empty.
    viewModel.createZoomVideoOpenGL(audioFilePath, ArrayList(imageList), finalOutputPath as ArrayList<AudioToTextTSSegments>, imageList[0].storyPrompt.toString(), VideoCreateCallback(viewModel, index, sceneList, videoMain, 1))
}
