package com.bribetra.video.viewModel

import androidx.lifecycle.viewModelScope
import com.bribetra.video.database.models.entity.VideoImages
import com.bribetra.video.database.models.entity.VideoMain
import com.bribetra.video.interfaces.AudioProcessingCallback
import com.bribetra.video.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.VideoCreateCallback

/**
 * Processes library screen data into a video by handling image and audio preparation and generating zoom effects.
 * Images are grouped by their story prompts; a group without audio gets its audio generated, a group with audio
 * gets its zoom effect video created with OpenGL, and once all groups are handled the clip and audio paths are
 * saved to the images in the database.
 *
 * @param viewModel The VideoProcessingViewModel providing utilities and data access for video processing
 * @param imageList A list of VideoImages objects containing image URLs, prompts, and audio/text data
 * @param groupIndex The index of the grouping being processed (determines which subset of images to use)
 * @param videoMain The VideoMain object containing voice settings and configuration parameters
 *
 * Conditional logic:
 * - If audio doesn't exist (both audioUrl and serverAudioUrl are null/empty), generates new audio
 * - If audio exists and has text timings, creates OpenGL zoom effect video directly
 * - When groupIndex >= group count: stores the temporary clip and audio paths on the images
 * - Terminates early if voice settings are missing
 *
 * Side effects:
 * - Updates viewModel.audioLiveData to signal completion
 * - Calls setTempDataImagesTextAudio() on the viewModel after saving
 * - Dismisses progress dialogs when the image and clip counts do not match
 */
suspend fun libraryScreenToCreateVideo(
    viewModel: VideoProcessingViewModel,
    imageList: List<VideoImages>,
    groupIndex: Int,
    videoMain: VideoMain
) {

    // The function returns once the coroutine is launched, so callers cannot wait for the work; it
    // runs later in the view model's scope.
    viewModel.viewModelScope.launch(Dispatchers.IO + viewModel.exceptionHandler) {
        // The block runs on the IO dispatcher, with the view model's exception handler applied

        // Group images by their Story Prompt
        val groupImage = imageList.groupBy { it.storyPrompt }

        // groupBy keeps keys in first-appearance order, so groupIndex counts prompts in the order
        // they first occur in imageList. Images with a null storyPrompt share one group, and no
        // group is ever empty, so imageGroup[0] always exists.
        val imageGroups = groupImage.entries.toList()

        // A groupIndex at or past the group count means every group has been handled, and the
        // saving branch runs instead.
        if (groupIndex<imageGroups.size) {
            // Retrieve the current group of images by index
            val imageGroup = imageGroups[groupIndex].value

            // Check if audio data does not exist
            if (imageGroup[0].audioUrl.isNullOrEmpty() && imageGroup[0].serverAudioUrl.isNullOrEmpty()) {

                // Retrieve voice stability value from the video settings
                val stability = (videoMain.voiceStability)?.toDouble() ?: return@launch

                // Retrieve voice similarity value from the video settings
                val similarityBoost = (videoMain.voiceSimilarityBoost)?.toDouble() ?: return@launch

                // Retrieve text prompt for the first image
                val text = imageGroup[0].storyPrompt.toString()

                // Retrieve voice ID from the video settings
                val voiceId = videoMain.voiceId.toString()

                // Define a callback class for handling audio processing results
                class LibrayScreenToCreateVideoCallback(
                ) : AudioProcessingCallback {

                    // Callback method triggered when audio processing is completed
                   override fun onAudioProcessed(
                        result: ArrayList<*>,
                        decodeByte: ByteArray,
                        wordsArray: ArrayList<*>
                    ) {
                        // No operation needed here
                    }


                    // Callback method triggered when audio processing with an MP3 file is completed
                    override fun onTextProcessed(
                        result: ArrayList<*>, audioFilePath: String?, wordsArray: ArrayList<*>
                    ) {

                        // Only a non-empty result moves on to the MP3 step; an empty one ends the
                        // run through cancelCoroutines.
                        if (result.size > 0) {
                            // Launch the coroutine within the ViewModel's scope to ensure proper lifecycle management
                            viewModel.viewModelScope.launch {

                                // Process the audio file with the provided parameters
                                onAudioProcessedWithMp3File(
                                    imageGroup,
                                    viewModel,
                                    audioFilePath.toString(),
                                    result,
                                    groupIndex,
                                    imageList,
                                    videoMain
                                )

                            }

                        } else {
                            // An empty result list stops the work here instead of continuing with
                            // this group.
                            viewModel.cancelCoroutines()
                        }
                    }

                    // An error reported to this callback leads to no further step from it.
                    override fun onProcessingError(errorMes: String) {
                        // No operation needed here
                    }

                }

                // This request is only reached when both voice stability and similarity boost are
                // set; if either is null, the launch block returns before any audio is requested.
                viewModel.socketAudioProcessing(
                    text,
                    voiceId,
                    stability,
                    similarityBoost,
                    LibrayScreenToCreateVideoCallback()
                )


            } else {

                // The zoom video is only created when the audio text timings exist
                val audioTextTime = imageGroup[0].audioTextTime
                // When the timings are null, this group gets no zoom video and nothing further
                // happens in this branch.
                if (audioTextTime != null) {

                    // Convert the stored audio text timings into a list
                    val selectedTextAnimation = Utils.convertJsonToTextImageArray(audioTextTime)

                    // Create a mutable list to hold the image groups for audio processing
                    val groupedImageListToMp3 = ArrayList<VideoImages>(imageGroup)

                    // Retrieve the text prompt for the video from the image group
                    val text = imageGroup[0].storyPrompt.toString()

                    // This branch runs when either audio URL is set, but only the first image's
                    // audioUrl is passed on.
                    viewModel.createZoomVideoOpenGL(
                        imageGroup[0].audioUrl, groupedImageListToMp3, selectedTextAnimation, text,
                        VideoCreateCallback(viewModel, groupIndex, imageList, videoMain, 0)
                    )
                }

            }
        } else {

            // Copies all images from every group in imageList order; clip paths are matched to
            // them by position below.
            val groupedImageListToMp3 = ArrayList<VideoImages>(imageList)

            val imagePaths = ArrayList<String>()

            val audioList = ArrayList<String>()


            // Each temp entry adds its zoom video and audio path once per image URL. For example,
            // an entry with three image URLs adds its clip path three times, giving one path per
            // image.
            for (i in viewModel.tempVideoData) {
                val imageUrls = i.imageUrls
                // imageUrls must be non-null for every entry; a null one throws inside this
                // coroutine.
                for (img in imageUrls!!) {
                    i.zoomVideoURL?.let { imagePaths.add(it) }

                    i.audioFilePath?.let { audioList.add(it) }

                }
            }

            // With no images or no clip paths, nothing is saved and the progress dialog is left as
            // it is.
            if (groupedImageListToMp3.isNotEmpty()) {
                if (imagePaths.isNotEmpty()) {
                    // Check if the size of image list data and image paths match
                    if (groupedImageListToMp3.size== imagePaths.size) {
                        // Clip and audio paths are paired with images by index, so tempVideoData
                        // must follow imageList order. A shorter audio list leaves the remaining
                        // images with a null audioUrl.
                        val updatedList = groupedImageListToMp3.mapIndexed { i, item ->
                            item.copy(videoUrl = imagePaths.getOrNull(i), audioUrl = audioList.getOrNull(i))
                        }
                        // Save the updated images to the repository
                        viewModel.videoImagesRepository.saveImages(updatedList)
                        viewModel.setTempDataImagesTextAudio(videoMain.id.toInt(), false)
                        // Completion is signalled only after the images are saved and the temp
                        // data is updated.
                        viewModel.audioLiveData.postValue(true)
                    } else {
                        // Dismiss the progress dialog if sizes do not match
                        Utils.dismissProgressDialog()
                    }
                }
            }

        }

    }
}
