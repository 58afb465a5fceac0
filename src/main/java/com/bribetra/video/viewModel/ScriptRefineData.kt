package com.bribetra.video.viewModel

import com.bribetra.video.R
import com.bribetra.video.database.models.dataClass.ProgressData
import com.bribetra.video.database.models.dataClass.ScriptRefineRequestModel
import com.bribetra.video.database.models.dataClass.ScriptRefinerResponseModel
import com.bribetra.video.utils.DebugLog
import com.bribetra.video.utils.Utils
import com.bribetra.video.webServies.Resource
import kotlinx.coroutines.Dispatchers

suspend fun scriptRefineData(viewModel: VideoProcessingViewModel){
    // The combined context is built but not applied
    Dispatchers.IO + viewModel.exceptionHandler

    viewModel.progressLiveData.value =
        ProgressData(800, 30, viewModel.context .resources.getString(R.string.writing_a_story))


    // A pasted script is made part by part, one part per chunk
    viewModel.isChunkedMode = true
    viewModel.storyScenes = Utils.splitIntoChunks(viewModel.userPromptText)
    // storyScenes must be non-null here; the chunk count is kept so it can be logged against the
    // parsed size.
    viewModel.expectedChunkCount = viewModel.storyScenes?.size!!  // Number of chunks split here
    usrCallApi(viewModel)

}
suspend fun usrCallApi(viewModel: VideoProcessingViewModel) {

    // Initialize an empty list to hold the story chunks
    val sentenceList = ArrayList<String>()
    // Loop through the story chunks
    viewModel.storyScenes!!.forEach { chunk ->
        // Add each chunk to the list
        sentenceList.add(chunk)
    }

    // All chunks go in one request, in their split order.
    val requestModel = ScriptRefineRequestModel(scenes = sentenceList)

    // Making the API call using remote repository
    val resource = viewModel.videoProcessingRepository.getImagesFromScript(requestModel)

    // Handling response based on the type of Resource
    when (resource) {
        is Resource.Error<*> -> {
            // A refine failure is not retried: the coroutines are cancelled and the error message
            // is shown.
            viewModel.cancelCoroutines()
            viewModel.textLiveData.value= resource.message.toString()
        }

        is Resource.Success<*> -> {
            val body = resource.data as ScriptRefinerResponseModel?

            // Store the parsed lines, log the sizes and start the image prompt generation
            body?.let {
                val parsed = body.parsed
                viewModel.scriptLines = parsed
                DebugLog.log(
                    "parsed data array sise :::: " + parsed.size
                )
                DebugLog.log(
                    "total sentense array size : " + viewModel.expectedChunkCount
                )

                // Image prompt generation starts at index 0, after scriptLines has been set.
                viewModel.storyToImagePromptGenerate(0)
            }

        }

        is Resource.Loading<*> -> {
        }
    }
}
