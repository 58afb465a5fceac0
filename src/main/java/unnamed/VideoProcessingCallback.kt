/*
 * Receives a finished video URL; the constructor used sets kind. Kind 0 ignores the URL and passes
 * the next video index to onVideoComplete. Kind 1 goes through the list one chunk at a time, with
 * the view model's chunkIndex as the shared cursor. It stores the URL in the current chunk and
 * saves the list, then restarts editing for the next chunk, or resets the cursor and posts a
 * refresh.
 */
package unnamed

import com.bribetra.video.database.models.dataClass.TempVideoDataModel
import com.bribetra.video.viewModel.VideoProcessingViewModel

class VideoProcessingCallback : kotlin.Function1<kotlin.String, kotlin.Unit> {
    val kind: Int
    val viewModel: VideoProcessingViewModel
    val imagesList: kotlin.collections.List<TempVideoDataModel>
    val videoIndex: Int
    val isEditValue: kotlin.String

    constructor(viewModel: VideoProcessingViewModel, imagesList: kotlin.collections.List<TempVideoDataModel>, videoIndex: Int, isEditValue: kotlin.String) {
        this.kind = 0
        this.viewModel = viewModel
        this.imagesList = imagesList
        this.videoIndex = videoIndex
        this.isEditValue = isEditValue
    }

    /**
     * Only this constructor takes an ArrayList, which the kind 1 branch needs for its cast and
     * in-place write.
     */
    constructor(imagesList: java.util.ArrayList<TempVideoDataModel>, viewModel: VideoProcessingViewModel, videoIndex: Int, isEditValue: kotlin.String) {
        this.kind = 1
        this.imagesList = imagesList
        this.viewModel = viewModel
        this.videoIndex = videoIndex
        this.isEditValue = isEditValue
    }

    override fun invoke(videoUrl: kotlin.String) {
        when (kind) {
            0 -> {
                // With videoIndex 2, onVideoComplete receives 3.
                viewModel.onVideoComplete(videoIndex + 1, isEditValue,  imagesList)
            }
            else -> {
                val tempImagesVideoAudioData = imagesList as java.util.ArrayList<TempVideoDataModel>
                tempImagesVideoAudioData[viewModel.chunkIndex].zoomVideoURL = videoUrl
                viewModel.videoAiPreferences.saveTempVideoDataList(tempImagesVideoAudioData)
                // Check if there are more chunks to process
                if (viewModel.chunkIndex < tempImagesVideoAudioData.size - 1) {
                    // With 3 chunks, indices 0 and 1 advance the cursor and restart editing. At
                    // index 2 the cursor returns to 0 instead.
                    viewModel.chunkIndex++
                    viewModel.startVideoEditingProcess(videoIndex, isEditValue)
                } else {
                    // Processing done
                    viewModel.chunkIndex = 0
                    // postValue can be called off the main thread, and observers get true after
                    // dispatch.
                    viewModel.refreshLiveData.postValue(true)
                }
            }
        }
    }
}
