/*
 * Asks the repository for a script in the selected style. On success the answer is added to
 * scriptPrompts and tempList, sceneList is replaced by the parsed image descriptions, and
 * storySentences is replaced by the trimmed voice-over text, which is also saved once to the JSON
 * "story_list" preference. On error the request is retried recursively until maxRetries reaches
 * zero, and then coroutines are cancelled and the message is shown. Audio conversion runs only
 * when scenes exist and no cancel is set.
 */
package com.bribetra.video.viewModel

import com.bribetra.video.database.models.dataClass.ScriptWriterRequestModel
import com.bribetra.video.database.models.dataClass.ScriptWriterResponseModel
import com.bribetra.video.webServies.Resource
import com.google.gson.reflect.TypeToken

suspend fun mainStoryAndScenesForVideo(
    viewModel: VideoProcessingViewModel,
    requestModelVonage: ScriptWriterRequestModel,
    maxRetries: Int,
    shouldRetry: Boolean
) {

    val resource = viewModel.videoProcessingRepository
        .getScriptWriteData(requestModelVonage, viewModel.selectedStyle)

    when (resource) {
        is Resource.Success<*> -> {
            (resource.data as ScriptWriterResponseModel?)?.let { response ->
                // Appending the answer to the prompt lists
                response.answer?.let { answer ->
                    viewModel.scriptPrompts.add(answer)
                    viewModel.tempList.add(answer)
                }

                // Cleared even when parsed has no descriptions, so scenes left from an earlier
                // call cannot trigger audio conversion.
                viewModel.sceneList.clear()
                response.parsed?.imagesDescriptions?.let { imagesDescriptions ->
                    viewModel.sceneList.addAll(imagesDescriptions)
                }

                viewModel.storySentences.clear()
                response.parsed?.voiceoverDescription?.let { sceneDescriptions ->
                    viewModel.storySentences.add(sceneDescriptions.trim())
                    val preferences = viewModel.videoAiPreferences
                    val story = sceneDescriptions.trim()
                    // Add the story to the saved list only once
                    var storyList: ArrayList<String>? = preferences.gson.fromJson(
                        preferences.sharedPreferences.getString("story_list", null),
                        object : TypeToken<ArrayList<String>>() {}.type
                    )
                    if (storyList == null) {
                        storyList = ArrayList()
                    }
                    // A story text that is already stored is not added a second time.
                    if (!storyList.contains(story)) {
                        storyList.add(story)
                        val json = preferences.gson.toJson(storyList)
                        preferences.sharedPreferences.edit().putString("story_list", json).apply()
                    }
                }
            }
        }

        is Resource.Error<*> -> {

            // For example, maxRetries = 2 allows up to three requests. The innermost call runs the
            // final check itself, and each returning caller skips it, so convertStoryToAudio runs
            // at most once per chain.
            if (maxRetries > 0) {
                return mainStoryAndScenesForVideo(
                    viewModel,
                    requestModelVonage,
                    maxRetries - 1,
                    shouldRetry
                )
            } else {
                viewModel.cancelCoroutines()
                viewModel.textLiveData.value= resource.message.toString()
            }
        }

        is Resource.Loading<*> -> {
        }
    }
    if (viewModel.sceneList.isNotEmpty() && !viewModel.videoAiPreferences.getBoolean("isCanceled"))
        viewModel.convertStoryToAudio(shouldRetry)
}
