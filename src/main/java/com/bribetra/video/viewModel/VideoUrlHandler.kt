/*
 * Takes the zoom video URL and records a TempVideoDataModel for this story segment in the view
 * model. It then starts the audio processing task on an IO coroutine and returns that Job.
 */
package com.bribetra.video.viewModel

import com.bribetra.video.database.models.dataClass.AudioResultDataClass
import com.bribetra.video.database.models.dataClass.TempVideoDataModel
import com.bribetra.video.database.models.entity.VideoImages
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VideoUrlHandler(
    private val viewModel: VideoProcessingViewModel,
    private val audioResult: AudioResultDataClass,
    private val storyText: String,
    private val imagePaths: ArrayList<VideoImages>,
    private val showProgress: Boolean
) : Function1<String, Job> {

    override fun invoke(videoURLZoom: String): Job {
        // The entry is added before the launch, so it is already in tempVideoData when
        // startProcessAudioTask begins; the story text is stored trimmed.
        viewModel.tempVideoData.add(
            TempVideoDataModel(
                storyText.trim(),
                imagePaths,
                audioResult.result,
                audioResult.audioFilePath,
                zoomVideoURL = videoURLZoom
            )
        )

        return CoroutineScope(Dispatchers.IO).launch {
            startProcessAudioTask(videoURLZoom, viewModel, showProgress, audioResult)
        }
    }
}
