package com.bribetra.video.viewModel

import com.bribetra.video.database.models.dataClass.TempVideoDataModel
import com.bribetra.video.view.video.EditVideoActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlin.jvm.internal.Ref

internal suspend fun CoroutineScope.updateVideoServerJob(
    viewModel: VideoProcessingViewModel,
    isUpdateImageServer: Boolean,
    imageList: ArrayList<TempVideoDataModel>,
    isUpdateAudioServer: Boolean,
    isText: Boolean,
    isMusic: Boolean,
    serverUrl: Ref.ObjectRef<String>,
    isFontColorPosition: Boolean,
    videoId: Int
) {
    val videoMain = viewModel.videoMainRepository.getVideoMainById(viewModel.pendingCount)
    if (videoMain == null || videoMain.serverVideoId.isNullOrEmpty()) {
        viewModel.playbackLiveData.postValue(false)
        return
    }

    // A server id stored as the text "null" is only usable when a server URL is present
    if (videoMain.serverVideoId.equals("null", true) && videoMain.serverUrl.isNullOrEmpty()) {
        viewModel.playbackLiveData.postValue(false)
        return
    }

    if (videoMain.serverUrl.equals("null", true)) {
        viewModel.playbackLiveData.postValue(false)
        return
    }

    // The latest edit's video (the first entry is the video as it was opened); requires
    // tempVideoDataMap to be non-empty and its last list to hold an element; last() and [0] throw
    // otherwise.
    val videoMainEntity = EditVideoActivity.tempVideoDataMap.entries.last().value[0]
    val videoMainDeffered = async {
        viewModel.uploadVideoFile(videoMainEntity)?.let { serverUrl.element = it }
    }

    // All image and audio uploads start before anything is awaited, so they run at the same time
    // as the video upload.
    val imageDeffered = if (isUpdateImageServer) {
        imageList.map { tempVideoDataModel: TempVideoDataModel ->
            async {
                viewModel.uploadUpdatedImage(tempVideoDataModel, videoId)
            }
        }
    } else {
        emptyList()
    }

    val audioDeffered = if (isUpdateAudioServer || isText) {
        imageList.map { tempVideoDataModel: TempVideoDataModel ->
            async {
                viewModel.uploadVideoAudio(tempVideoDataModel)
            }
        }
    } else {
        emptyList()
    }

    if (isUpdateImageServer) {
        imageDeffered.awaitAll()
    }

    if (isUpdateAudioServer || isText) {
        audioDeffered.awaitAll()
    }

    // Awaited last, so serverUrl.element is read only after every upload has finished.
    videoMainDeffered.await();

    // Passes false only when no image, text or voice update was asked for and the music or the
    // caption's font, colour or position changed.
    if (!(isUpdateImageServer || isUpdateAudioServer || isText) && (isMusic || isFontColorPosition)) {
        viewModel.updateVideoMainAndImages(videoMainEntity, serverUrl.element, false)
    } else {
        viewModel.updateVideoMainAndImages(videoMainEntity, serverUrl.element, true)
    }
}
