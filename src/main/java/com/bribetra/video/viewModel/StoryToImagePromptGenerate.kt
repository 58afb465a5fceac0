/*
 * Prepares one story chunk for audio, or finishes the run once every chunk is done. For an index
 * below expectedChunkCount, it clears and refills the view model's sceneList and storySentences
 * for that chunk. It also adds the trimmed scene text to a JSON list kept under "story_list" in
 * SharedPreferences, then starts audio conversion. An index at or past the expected count instead
 * merges the chunk videos, but only when every chunk path is present.
 */
package com.bribetra.video.viewModel

import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlin.collections.getOrNull
import kotlin.text.trim

internal suspend fun storyToImagePromptGenerate(viewModel: VideoProcessingViewModel, index: Int) {
     val coroutineContext = Dispatchers.IO + viewModel.exceptionHandler
    if (index < viewModel.expectedChunkCount) {
            // --- Extract Scene Descriptions from Script Lines Structure ---
            viewModel.sceneList.clear()
            // getOrNull gives null when scriptLines has no entry at this index. The raw story
            // scene is then used as the only scene.
            val currentParsed = viewModel.scriptLines.getOrNull(index)
            if (currentParsed != null) {
                viewModel.sceneList.addAll(currentParsed.imagesDescriptions)
            } else if (viewModel.storyScenes != null) {
                // Fallback to the raw story scene
                viewModel.storyScenes?.get(index)?.let { viewModel.sceneList.add(it) }
            }
            viewModel.storySentences.clear()
            viewModel.storyScenes?.get(index)?.let {
                viewModel.storySentences.add(it.trim())
            }
            val videoAiPreferences = viewModel.videoAiPreferences
            val storyText = viewModel.storyScenes?.get(index)?.trim()

            // Load current list from SharedPreferences
            val json = videoAiPreferences.sharedPreferences.getString("story_list", null)
            // The TypeToken keeps the generic ArrayList<String> type for Gson. A missing
            // "story_list" key gives null JSON, so the list starts empty.
            val type = object : TypeToken<ArrayList<String>>() {}.type
            val storyList: ArrayList<String> = videoAiPreferences.gson.fromJson(json, type) ?: ArrayList()

            // Append new storyText if not null and not already present
            if (storyText != null && !storyList.contains(storyText)) {
                storyList.add(storyText)

                // Save updated list back to SharedPreferences
                val newJson = videoAiPreferences.gson.toJson(storyList)
                videoAiPreferences.sharedPreferences.edit()
                    .putString("story_list", newJson)
                    .apply()
            }
            if (
                viewModel.sceneList.isNotEmpty()
                &&
                !viewModel.videoAiPreferences.sharedPreferences.getBoolean("isCanceled", false)
            )
                // Audio conversion is skipped when no scenes were found or a cancel was requested.
                // Only chunk 0 passes true.
                viewModel.convertStoryToAudio(index == 0)
    }
    else {

        // Merging waits until all chunks have paths. For example, with 3 expected chunks and 2
        // paths, nothing happens.
        if (viewModel.chunkVideoPaths.size == viewModel.expectedChunkCount) {
            viewModel.mergeChunkedVideos(viewModel.chunkVideoPaths)
        }

    }

}
