/*
 * Each instance is bound to one activity and one kind at construction, and every call casts both
 * the payload and the activity to the types that kind expects, so a mismatch throws a
 * ClassCastException. Kind 0 first persists the received styles, then fills the adapter, and
 * finally either restores the stored selection through a delayed post or falls back to the first
 * style. Kind 1 refreshes the UI on the main thread and then chooses between the fallback and
 * image generation. The delete kinds run their database work on the activity's lifecycleScope, so
 * it is cancelled with the activity.
 */
package com.bribetra.video.view.activity

import androidx.lifecycle.lifecycleScope
import com.bribetra.video.database.models.dataClass.StyleData
import com.bribetra.video.utils.BaseActivity
import com.bribetra.video.utils.Utils
import com.bribetra.video.utils.VideoGenerationUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.EditVideoUiUpdater
import unnamed.ImageListRunnable

/**
 * Callbacks of several activities. Distinguished by [kind]:
 *  - kind 0 (HomeScreenActivity): styles list observer -> stores the styles, fills the adapter, restores
 *    the selected style and category, or selects the first style and applies its voice and music.
 *  - kind 1 (ImageListActivity): checks the current scene's video file and either launches the fallback
 *    or starts image generation for the scene prompt.
 *  - kind 2 (Library2Activity): deletes the selected video from the database.
 *  - other (LibraryActivity): deletes the selected video from the database.
 */
class ActivityCallbackHandler(private val activity: BaseActivity, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A null or empty list is ignored; the cast is to a nullable list, so a null
                // payload does not throw.
                val list = p1 as ArrayList<StyleData>?

                if (list != null && list.isNotEmpty()) {
                    val activity = activity as HomeScreenActivity
                    // The first received style is always stored as the default, even when another
                    // style is already selected.
                    activity.videoAiPreferences.saveStyleData(
                        list[0], "default_Style_data"
                    )

                    val preferences = activity.videoAiPreferences
                    // The list is serialized before any stored selection is prepended below, so
                    // the saved JSON holds only the received styles.
                    val stylesJson = preferences.gson.toJson(list)
                    preferences.sharedPreferences.edit().putString("home_style_data", stylesJson)
                        .apply()

                    val selectedModel = activity.videoAiPreferences.getStyleData("SelectedStyle")
                    if (selectedModel == null) {
                        activity.horizontalStylesAdapter.setData(list)
                    } else {
                        // Only whether this list is empty is checked afterwards; it tells whether
                        // the stored selection still exists in the new list.
                        val foundStyleModel = ArrayList<StyleData>()
                        for (model in list) {
                            if (model.id == selectedModel.id) foundStyleModel.add(model)
                        }

                        if (foundStyleModel.isNotEmpty()) {
                            activity.horizontalStylesAdapter.setData(list)
                        } else {
                            val selectedModel =
                                activity.videoAiPreferences.getStyleData("SelectedStyle")
                            if (selectedModel != null) {
                                // The stored style is inserted at position 0 so the adapter can
                                // still show it, and this mutates the received list.
                                list.add(0, selectedModel)
                                activity.horizontalStylesAdapter.setData(list)
                            }
                        }
                    }

                    activity.binding.btnGenerate.isEnabled = true

                    val prevCategory =
                        activity.videoAiPreferences.sharedPreferences.getString("SelectedCategoryName", null)
                    val currentStyle = activity.videoAiPreferences.getStyleData("SelectedStyle")

                    // Restoring needs both the stored category and the stored style; if either is
                    // missing, the first style becomes the selection instead.
                    if (prevCategory != null && currentStyle != null) {
                        activity.binding.edtPrompt.hint = currentStyle.prompt

                        val adapter = activity.horizontalStylesAdapter
                        adapter.previousTypeName = prevCategory
                        adapter.selectedStyle = currentStyle

                        // indexOf compares with StyleData.equals, and -1 means the style is not in
                        // the adapter, so no delayed update is posted.
                        val selectedIndex = adapter.styleList.indexOf(currentStyle)
                        if (selectedIndex > -1) {
                            try {
                                // The update runs 200 ms later on the RecyclerView's queue rather
                                // than immediately.
                                activity.binding.rvStyles.postDelayed(
                                    EditVideoUiUpdater(activity, selectedIndex, 2), 200
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        val defaultStyleList = activity.horizontalStylesAdapter.styleList
                        if (defaultStyleList.isNotEmpty()) {
                            val firstStyle = defaultStyleList[0]
                            activity.horizontalStylesAdapter.selectedStyle = firstStyle
                            // This runs on an IO thread in a new scope that is not tied to the
                            // activity's lifecycle, and the lines below do not wait for it.
                            CoroutineScope(Dispatchers.IO).launch {
                                activity.setDefaultSelectedStyle(firstStyle)
                            }

                            activity.videoAiPreferences.saveStyleData(
                                firstStyle, "SelectedStyle"
                            )
                            // The category name is always "Retro", whatever the first style is.
                            activity.videoAiPreferences.saveCategoryName("Retro")
                            activity.binding.edtPrompt.hint = firstStyle.prompt
                            activity.selectedStyleData = firstStyle

                            val voice = firstStyle.voice
                            if (voice != null) activity.setVoice(voice)

                            val music = firstStyle.music
                            // A music choice the user has fixed is not overwritten by the style's
                            // music.
                            if (music != null && !activity.isMusicFixed) {
                                activity.videoAiPreferences.saveMusic(music)
                                // Only the first word is shown, so "Happy Summer Beat" is
                                // displayed as "Happy".
                                val split = music.name.split(" ")
                                activity.binding.tvMusicName.text = split[0]
                            }
                        }
                    }
                    Utils.show(activity.binding.nestedScrollView)
                }
            }
            1 -> {
                // Only the type is checked here; the string value itself is not used.
                p1 as String

                val activity = activity as ImageListActivity
                activity.runOnUiThread(ImageListRunnable(activity, 0))

                // The title comes from the image path, so "dir/scene1.png" gives "scene1". If the
                // image or videoImages is null, the template below produces "null.mp4".
                val storyTitle =
                    activity.videoImages?.image?.substringAfterLast("/")?.substringBefore(".")
                val videoName = storyTitle + ".mp4"

                // A media duration of 0.0 for the file in the app's files directory sends the
                // scene to the fallback instead of image generation.
                if (VideoGenerationUtils.getMediaDuration(
                        Utils.getFilesDirPath(activity) + "/" + videoName
                    ) == 0.0 || videoName == null
                ) {
                    CoroutineScope(Dispatchers.IO).launch {
                        imageListOnClickFallback(activity)
                    }
                } else {
                    // Nothing is requested when the scene has no image prompt, and the style id
                    // falls back to 0 when no style is selected.
                    activity.videoImages?.imagePrompt?.let { prompt ->
                        activity.viewModel.generateImages(
                            listOf(
                                Utils.generateRequestForSceneToImage(
                                    prompt, activity.aspectRatio, activity.videoAiPreferences
                                ).jsonData
                            ), activity.selectedStyle?.id ?: 0, prompt, activity.videoImages?.storyPrompt
                        )
                    }
                }
            }
            2 -> {
                // The Boolean payload is only type-checked, and the delete runs only when a video
                // is selected.
                p1 as Boolean

                val activity = activity as Library2Activity
                activity.selectedVideo?.let { video ->
                    activity.lifecycleScope.launch(Dispatchers.IO) { deleteVideoFromDatabase(video, activity) }
                }
            }
            else -> {
                p1 as Boolean

                val activity = activity as LibraryActivity
                activity.selectedVideo?.let { video ->
                    activity.lifecycleScope.launch(Dispatchers.IO) { deleteVideoFromDatabase(video, activity) }
                }
            }
        }
    }
}
