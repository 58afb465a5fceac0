/*
 * Turns each numbered sentence into image prompts through the repository's prompt refiner,
 * generates images for those prompts, and records them under the sentence's scene index. Scenes
 * are processed one at a time because each image task is awaited before the next sentence.
 * Afterwards, if the editor's temp video data exists, generated images replace that data's images
 * by position, and the result is saved and signalled through zoomLiveData.
 */
package com.bribetra.video.viewModel

import com.bribetra.video.database.models.dataClass.ImageVideoModelClass
import com.bribetra.video.database.models.dataClass.PromptRefinerRequestModel
import com.bribetra.video.database.models.dataClass.PromptRefinerResponseModel
import com.bribetra.video.database.models.dataClass.TempVideoDataModel
import com.bribetra.video.database.models.entity.VideoImages
import com.bribetra.video.database.models.entity.VideoMain
import com.bribetra.video.utils.Utils
import com.bribetra.video.utils.VideoAiPreferences
import com.bribetra.video.view.video.EditVideoActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.getImagePromptFromSentence(
    sentencePairs: MutableList<Pair<Int, String>>,
    videoProcessingViewModel: VideoProcessingViewModel,
    videoMain: VideoMain,
    videoAiPreferences: VideoAiPreferences
) {
    val imageRequests: MutableList<Any?> = mutableListOf()
    val deferredList = mutableListOf<Pair<Int, ArrayList<ImageVideoModelClass>>>()

    for (z in sentencePairs.indices) {
        val sceneIndex = sentencePairs[z].first
        val sentence = sentencePairs[z].second

        val refinerResponse =
            videoProcessingViewModel.videoProcessingRepository.getImagePromptFromSentence(
                PromptRefinerRequestModel(sentence),
            )

        val parsedList = (refinerResponse.data as PromptRefinerResponseModel?)?.parsed
        if (parsedList != null) {
            // The request list is shared across iterations; the await at the end of this branch
            // ensures the previous scene's task has finished before it is cleared and refilled.
            imageRequests.clear()
            for (element in parsedList) {
                val newImageRequestModel = Utils.generateRequestForSceneToImage(element, videoMain, videoAiPreferences)
                imageRequests.add(newImageRequestModel.jsonData)
            }

            val sceneImages = async {
                ImageFromSentenceTask(videoProcessingViewModel, imageRequests, refinerResponse)()
            }

            deferredList.add(Pair(sceneIndex, ArrayList(sceneImages.await())))
        } else {
            // A response with no parsed prompts adds nothing to deferredList and only posts the
            // response message, so that scene keeps its existing images below.
            videoProcessingViewModel.textLiveData.postValue(refinerResponse.message.toString())
        }
    }

    if (EditVideoActivity.tempVideoDataMap.isNotEmpty()) {
        val mainList: MutableList<TempVideoDataModel> = mutableListOf()
        // Only the first entry of the map is used, whatever its key.
        val tempVideoDataList = EditVideoActivity.tempVideoDataMap.entries.first().value
        for ((sceneIndex, item) in tempVideoDataList.withIndex()) {
            // The item's position in this list is matched against the scene indices from
            // sentencePairs; with no match, imagesList is empty and every image is kept.
            val currentTempVideoDataModel = deferredList.find { it.first == sceneIndex }
            val imagesList = currentTempVideoDataModel?.second ?: arrayListOf()

            // Images with a generated counterpart are rebuilt from it; the rest are kept as they are
            val generateImagesList = item.imageUrls?.mapIndexed { index, it ->
                val encodeCloudImage = imagesList.getOrNull(index)
                if (encodeCloudImage != null) {
                    // Example: an item with three images and two generated results gets its first
                    // two replaced, keeping their original sequence, while the third stays
                    // unchanged.
                    VideoImages(
                        image = encodeCloudImage.imagePath,
                        imagePrompt = encodeCloudImage.imagePrompt,
                        sequence = it.sequence)
                } else {
                    it
                }
            }

            // copy keeps all other fields of the item and swaps only its image list.
            mainList.add(item.copy(
                imageUrls = arrayListOf<VideoImages>().apply {
                    addAll(generateImagesList ?: listOf())
                }
            ))
        }

        videoAiPreferences.saveTempVideoDataList(ArrayList(mainList))
        videoProcessingViewModel.zoomLiveData.postValue(true)
    }
}
