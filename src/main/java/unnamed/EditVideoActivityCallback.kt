/*
 * Dispatches one incoming result to one of eighteen numbered handlers or a fallback, chosen by the
 * integer kind fixed at construction, and each handler drives an EditVideoActivity and its view
 * model. The single argument is untyped: each branch casts it to what that branch expects (String,
 * VideoMain, lists, Boolean, Int, ProgressData) or ignores it, so pairing a kind with the wrong
 * result type throws ClassCastException. Branches share state through the activity's fields, the
 * view model's pendingSceneList, and the companion editedVideosMap, whose keys are an edit type
 * joined to a generated id and whose last entry is read as the latest edit. Branch 13 registers a
 * fresh kind-11 instance as the success listener for language detection, so those two branches run
 * in sequence.
 */
package unnamed

import android.graphics.PointF
import android.view.View
import android.widget.ProgressBar

import androidx.transition.TransitionManager

import com.bribetra.video.database.models.dataClass.EditValuesDataClass
import com.bribetra.video.database.models.dataClass.ProgressData
import com.bribetra.video.database.models.dataClass.StyleData
import com.bribetra.video.database.models.dataClass.TempVideoDataModel
import com.bribetra.video.database.models.entity.VideoMain
import com.bribetra.video.R
import com.bribetra.video.utils.Constants
import com.bribetra.video.utils.Utils
import com.bribetra.video.utils.VideoGenerationUtils
import com.bribetra.video.view.video.EditVideoActivity

class EditVideoActivityCallback(
    private val kind: Int,
    private val activity: EditVideoActivity
) : (Any?) -> Unit {
    /**
     * The whole body is one when on kind, so a kind outside 0 to 17 falls into the else branch,
     * which treats the result as a nullable Boolean.
     */
    override fun invoke(p1: Any?) {
        val result = p1
        when (kind) {
            // Error path: marks the activity as failed and tears down every progress indicator and
            // loader before the dialog opens, so no spinner stays over it.
            0 -> {
                val it = result as String?
                activity.hasError = true
                activity.stopProgress()
                activity.viewModel.resetProcessing()
                activity.dismissProgress()
                Utils.hideLoader()
                activity.hideLoading()
                activity.showErrorDialog(it.toString(), false)
            }
            1 -> {
                val video = result as VideoMain?
                video?.let {
                    // The returned video replaces the scene at currentIndex only when the list
                    // already has scenes, and that index must then be in range or the assignment
                    // throws.
                    if (activity.viewModel.pendingSceneList.isNotEmpty()) {
                        activity.viewModel.pendingSceneList[activity.currentIndex] = it
                    }
                }
                // Read after the replacement above, and used for playback, volumes, prompt, id and
                // title style below.
                val currentVideo = activity.currentVideo()
                activity.hideLoading()
                activity.editType = null
                // Animates the motion layout from the videoStart to the videoEnd constraint set
                // once editing has finished.
                activity.binding.motionLayout.let {
                    TransitionManager.beginDelayedTransition(it, null)
                    it.setTransition(R.id.videoStart, R.id.videoEnd)
                    it.transitionToEnd()
                }
                Utils.hide(activity.binding.txtSave)
                activity.progressBars?.let { activity.setupProgressBars(it) }
                activity.selectedVideo = currentVideo
                activity.run {
                    loadVideo(currentVideo?.finalUrl.toString(), true)
                    // Falls back to 0.2 for music and 1 for voice when there is no current video
                    // or the stored volume is null.
                    musicVolume = currentVideo?.backgroundMusicVolume ?: 0.2f
                    voiceVolume = currentVideo?.voiceOverVolume ?: 1f
                    currentVideo?.let {
                        storyPrompt = it.storyPrompt.toString()
                        videoId = it.id.toInt()
                        val titleX = it.titleXPos
                        val titleY = it.titleYPos
                        // Title style is only applied when both coordinates are known
                        if (titleX != null && titleY != null) {
                            val model = viewModel
                            model.fontName = it.fontName.toString()
                            model.fontColor = it.colorCode.toString()
                            model.position = PointF(titleX.toFloat(), titleY.toFloat())
                        }
                        bgMusicUrl = it.bgMusicUrl.toString()
                    }
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val followUpList = result as ArrayList<String>
                activity.binding.videoTrimmer.setFollowUpQuestionValue(followUpList)
            }
            3 -> {
                val it = result as String
                // The last progress bar's max is the duration truncated, plus one, times 1000; a
                // duration of 12.7 gives (12 + 1) * 1000 = 13000, and the safe cast skips the
                // update when that element is not a ProgressBar.
                val duration = VideoGenerationUtils.getMediaDuration(it.toString())
                (activity.progressBars?.lastOrNull() as ProgressBar?)?.max = (duration.toInt() + 1) * 1000
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val data = result as ArrayList<TempVideoDataModel?>?
                activity.isProcessing = false
                val videoMap = EditVideoActivity.editedVideosMap
                // The key joins the edit type and a generated id with an underscore; a null
                // editType yields a key starting with "null_" through the string template.
                val key = "${activity.editType}_${IdGenerator2.generateId()}"
                videoMap[key] = data
                // The list is stored even when it is null or empty, but a save is only requested
                // for a non-empty list.
                data?.let {
                    if (it.isNotEmpty()) {
                        // The save uses whichever entry iterates last together with the map size;
                        // the empty-list call is reached only when the map has no entries.
                        val lastEntry = videoMap.entries.lastOrNull()
                        if (lastEntry != null) {
                            activity.viewModel.saveEditedVideos(activity.videoId, lastEntry.value, lastEntry.key, videoMap.size)
                        } else {
                            activity.viewModel.saveEditedVideos(activity.videoId, arrayListOf(), "", 0)
                        }
                    }
                }
            }
            5 -> {
                // With no scenes pending, the bar is pushed by the remainder to 100; at
                // currentProgress 70 that is an increment of 30 under the finalizing label with a
                // 100 ms delay. Otherwise the check is retried through ActivityRunnable(9) one
                // second later.
                if (activity.viewModel.pendingSceneList.size == 0) {
                    activity.progressIndex = 0
                    activity.binding.videoTrimmer.setBackgroundVideo(true)
                    activity.binding.videoTrimmer.setLoading(false)
                    activity.updateProgress(
                        100 - activity.currentProgress,
                        activity.resources.getString(R.string.finalizing),
                        100L
                    )
                } else {
                    activity.handler?.postDelayed(ActivityRunnable(9, activity), 1000)
                }
            }
            6 -> {
                val it = result as Boolean
                if (it) {
                    // Case-sensitive comparisons; a null editType matches none of the three types
                    // and only hides the loader.
                    if (!activity.editType.equals(activity.getString(R.string.isvoice), false) &&
                        !activity.editType.equals(activity.getString(R.string.istext), false) &&
                        !activity.editType.equals(activity.getString(R.string.isfontandcolorandpos), false)
                    ) {
                        Utils.hideLoader()
                    } else {
                        activity.hideLoading()
                        if (activity.editType.equals(activity.getString(R.string.isvoice), false)) {
                            // For voice edits a new ArrayList snapshot of the stored temp models
                            // is recorded under a fresh key, so later changes to the stored list
                            // do not change this entry.
                            EditVideoActivity.editedVideosMap[activity.editType + "_" + IdGenerator2.generateId()] =
                                ArrayList(activity.videoAiPreferences.getTempVideoDataModels())
                        }
                    }
                    // All step and progress counters are zeroed and the timer stopped before the
                    // bars are refilled up to currentIndex and the follow-up runnable is scheduled
                    // one second later.
                    activity.progressIndex = 0
                    activity.progressCount = 0
                    activity.currentStep = 0
                    activity.stepCount = 0
                    activity.binding.videoTrimmer.clearProgress()
                    activity.stopTimer()
                    activity.resetProgressBars()
                    activity.stopProgress()
                    activity.isProcessing = false
                    activity.progressBars?.let { activity.fillProgressBars(activity.currentIndex, it) }
                    activity.handler?.postDelayed(ActivityRunnable(11, activity), 1000)
                }
            }
            7 -> {
                activity.stopTimer()
                activity.runOnUiThread(ActivityRunnable(13, activity))
                activity.currentStep = -1
                activity.binding.videoImageView.videoView.pause()

                // Drops every pending callback and message on the activity handler so no delayed
                // progress or retry runnable fires after this point.
                activity.handler?.removeCallbacksAndMessages(null)
                var isEveryVideoURLEmpty = true
                val videoUrls = activity.videoAiPreferences.getTempVideoDataModels()
                @Suppress("UNCHECKED_CAST")
                val lastData = EditVideoActivity.editedVideosMap.entries.last().value as ArrayList<TempVideoDataModel>
                // The flag ends up false as soon as any entry has a non-empty zoomVideoURL; for
                // example [null, "", "a.mp4"] stops at the third entry.
                for (video in lastData) {
                    if (!video.zoomVideoURL.isNullOrEmpty()) {
                        isEveryVideoURLEmpty = false
                        break
                    }
                }
                // Music edits regenerate the video when no zoomed clips exist; otherwise they
                // merge when the image view is visible or add background music to the last edited
                // list.
                if (activity.editType == activity.getString(R.string.ismusic)) {
                    if (isEveryVideoURLEmpty) {
                        activity.viewModel.generateVideo(activity.editType.toString())
                    } else {
                        if (activity.binding.videoImageView.root.visibility == View.VISIBLE)
                            activity.viewModel.mergeVideos(true)
                        else
                            activity.viewModel
                                .addBackgroundMusic(lastData)
                    }
                } else if (activity.editType == activity.getString(R.string.iscrop)) {
                    // Only the first temp model's final URL is cropped, and nothing is requested
                    // when there are no temp models.
                    if (videoUrls.isNotEmpty())
                        activity.viewModel.cropVideo(videoUrls.getOrNull(0)?.finalUrl.toString())
                } else if (activity.editType == activity.getString(R.string.isvolume)) {
                    activity.applyVolume(videoUrls.firstOrNull())
                    activity.viewModel.musicVolume = activity.musicVolume
                    activity.viewModel.voiceVolume = activity.voiceVolume
                    val model = activity.viewModel
                    val editType = activity.editType.toString()
                    // This check reads the temp models through the view model's preferences and
                    // not through lastData, merging when any clip has a zoom URL and regenerating
                    // otherwise.
                    if (model.videoAiPreferences.getTempVideoDataModels().any { !it.zoomVideoURL.isNullOrEmpty() }) {
                        model.mergeVideos(false)
                    } else {
                        model.generateVideo(editType)
                    }
                } else activity.viewModel.mergeVideos(false)
            }
            8 -> {
                activity.run {
                    // Watermarks the first pending scene with empty strings for a null URL or
                    // music; the list must have at least one scene or indexing throws.
                    viewModel.addWatermarkToVideo(
                        viewModel.pendingSceneList[0].finalUrl.orEmpty(),
                        viewModel.pendingSceneList[0].bgMusicUrl.orEmpty(),
                        false,
                        false
                    )
                }
            }
            9 -> {
                val filePath = result as String?
                activity.hideLoading()
                // A null or empty path counts as failure, and the error UI is skipped while the
                // activity is finishing.
                if (filePath.isNullOrEmpty()) {
                    if (!activity.isFinishing) {
                        Utils.hideLoader()
                        Utils.hideProgressDialog()
                        activity.showErrorDialog(activity.getString(R.string.something_went_wrong), false)
                    }
                } else {
                    activity.isSaving = false
                    activity.saveVideo(activity, filePath, false)
                }
            }
            10 -> {
                val index = result as Int
                val resultCallback = ActivityResultCallback2(index, activity)
                // The index is passed both to the resume action and to the result callback built
                // around the subscription check.
                activity.subscriptionManager.checkSubscription(ActivityResumeAction(activity, index, 0), resultCallback)
            }
            11 -> {
                val response = result as String
                // The response is the detected language handed on from branch 13, and it selects
                // the title font.
                activity.viewModel.fetchVideo(activity.videoId, activity.isExistingVideo)
                val fontName = VideoGenerationUtils.getFontForLanguage(response)
                // &HFFFFFF = WHITE COLOR
                val video = activity.selectedVideo
                if (video != null) {
                    // Unlike branch 1, missing coordinates become 0 here, so the style is always
                    // applied when a video is selected.
                    val position = PointF(
                        video.titleXPos?.toFloat() ?: 0.0f,
                        video.titleYPos?.toFloat() ?: 0.0f
                    )
                    val model = activity.viewModel
                    model.fontName = fontName
                    model.fontColor = "&HFFFFFF"
                    model.position = position
                }
                activity.updateTitleStyle(fontName, "&HFFFFFF")
            }
            12 -> {
                val video = result as VideoMain?
                video?.let {
                    // Font colour and name are copied even when null, while the title position
                    // changes only when both coordinates exist.
                    activity.fontColor = it.colorCode
                    activity.fontName = it.fontName
                    val titleX = it.titleXPos
                    val titleY = it.titleYPos
                    if (titleX != null && titleY != null) {
                        activity.titlePosition = PointF(
                            titleX.toFloat(),
                            titleY.toFloat()
                        )
                    }
                }
            }
            13 -> {
                @Suppress("UNCHECKED_CAST")
                val newVideoList = result as List<VideoMain>?
                Utils.hideLoader()
                Utils.visible(activity.binding.txtExport)
                Utils.hide(activity.binding.spinKit)
                Utils.hide(activity.binding.txtSave)
                // Clear existing list only if needed
                if (activity.isNewVideo) {
                    activity.viewModel.pendingSceneList.clear()
                }
                newVideoList?.forEachIndexed { index, newItemFromApi ->
                    if (index == 0) {
                        activity.viewModel.pendingSceneList.add(newItemFromApi)
                    } else {
                        activity.viewModel.pendingSceneList.add(newItemFromApi)
                        // Every item after the first also notifies the activity for existing,
                        // non-new videos; three loaded items cause two onVideoAdded calls.
                        if (activity.isExistingVideo && !activity.isNewVideo) {
                            activity.onVideoAdded(true)
                        }
                    }
                }

                if (activity.isNewVideo) {
                    val videoList = activity.viewModel.pendingSceneList
                    // Only the last scene is marked to play and becomes the selection; with four
                    // scenes index 3 plays.
                    videoList.forEachIndexed { index, videoMain ->
                        videoMain.isPlayVideo = index == videoList.size - 1
                        if (index == videoList.size - 1) {
                            activity.selectedVideo = videoMain
                        }
                    }
                } else if (activity.isExistingVideo) {
                    activity.viewModel.pendingSceneList.forEach { item ->
                        // Play the item matching the current video id
                        if (item.id.toInt() == activity.videoId) {
                            item.isPlayVideo = true
                            activity.selectedVideo = item
                            val saveData: StyleData = Utils.buildStyleData(item)
                            activity.viewModel.selectedStyle = saveData
                            saveData.voice?.let {
                                activity.viewModel.selectedVoice = it
                            }
                            activity.fontName = activity.selectedVideo?.fontName
                            activity.videoAiPreferences.saveMusic(saveData.music)
                        } else {
                            item.isPlayVideo = false
                        }
                    }
                } else { // Otherwise play the first item
                    // Neither new nor existing: the first scene plays and all later ones are
                    // switched off.
                    activity.viewModel.pendingSceneList.firstOrNull()?.let {
                        it.isPlayVideo = true
                        activity.selectedVideo = it
                    }
                    activity.viewModel.pendingSceneList.drop(1).forEach {
                        it.isPlayVideo = false
                    }
                }

                activity.bgMusicUrl = activity.selectedVideo?.bgMusicUrl.toString()
                // Voice settings and prompt of the selected video become the view model's edit
                // values, each null when nothing is selected.
                val editValuesData = EditValuesDataClass(
                    activity.selectedVideo?.voiceId,
                    activity.selectedVideo?.voiceStability,
                    activity.selectedVideo?.voiceSimilarityBoost,
                    activity.selectedVideo?.voiceType,
                    activity.selectedVideo?.storyPrompt.toString(),
                )
                activity.viewModel.editValues = editValuesData
                activity.run {
                    selectedVideo?.let {
                        // The global defaultFps takes the selected video's duration field, falling
                        // back to 30.0 when it is null.
                        Constants.defaultFps = it.duration?.toDouble() ?: 30.0
                        durationText = selectedVideo?.duration.toString()
                        storyPrompt = selectedVideo?.storyPrompt.toString()
                        // Language detection feeds branch 11 of a new instance on success and
                        // ActivityFailureListener(5) on failure.
                        viewModel.detectLanguage(storyPrompt)
                            .addOnFailureListener(ActivityFailureListener(5, this))
                            .addOnSuccessListener(SuccessListenerWrapper(0, EditVideoActivityCallback(11, this)))
                        val videoUrl: String? = selectedVideo?.finalUrl
                        if (videoUrl != null) {
                            loadVideo(videoUrl, true)
                        }
                    }
                }
            }
            14 -> {
                val fontName = result as String?
                activity.updateTitleStyle(fontName.toString(), "&HFFFFFF")
            }
            15 -> {
                // False means a network failure and clears trimmer progress; true or null only
                // hides the loader.
                val dismiss = result as Boolean?
                if (dismiss == false) {
                    activity.binding.videoTrimmer.clearProgress()
                    Utils.showNetworkError(activity)
                } else {
                    Utils.hideLoader()
                }
            }
            16 -> {
                val progressData = result as ProgressData
                // Updates stop once the label reads finalizing. Otherwise the tick count resets
                // and progressRunnable is removed before being reposted after 10 ms, so only one
                // copy stays pending.
                if (activity.binding.videoProcessing.txtProgress.text != activity.getString(R.string.finalizing)) {
                    activity.tickCount = 0
                    activity.handler?.removeCallbacks(activity.progressRunnable)
                    activity.handler?.postDelayed(activity.progressRunnable, 10)
                    activity.updateProgress(progressData.progress, progressData.progressMes, progressData.delayTime)
                }
            }
            17 -> {
                activity.hideLoading()
                // Discards edits; the flag is true only when the current edit type is music.
                activity.viewModel.discardChanges(activity.videoId, activity.editType == activity.getString(R.string.ismusic))
            }
            else -> {
                // True saves for logged-in users and discards otherwise, false discards, and null
                // does nothing.
                val dismiss = result as Boolean?
                if (dismiss == true) {
                    if (activity.videoAiPreferences.sharedPreferences.getBoolean("isLogin", false)) {
                        val videoMap = EditVideoActivity.editedVideosMap
                        // Each flag is a substring test over all recorded keys, so an edit of that
                        // type anywhere in the history sets it even when it is not the latest.
                        val doesImageExits =
                            videoMap.keys.any { it.contains(activity.getString(R.string.isimage)) }
                        val doesAudioExits =
                            videoMap.keys.any { it.contains(activity.getString(R.string.isvoice)) }
                        val doesTextExits =
                            videoMap.keys.any { it.contains(activity.getString(R.string.istext)) }
                        val doesFontColorPositionExits =
                            videoMap.keys.any { it.contains(activity.getString(R.string.isfontandcolorandpos)) }
                        val doesMusicExits =
                            videoMap.keys.any { it.contains(activity.getString(R.string.ismusic)) }
                        var imagesData: java.util.ArrayList<TempVideoDataModel?>? = null
                        // Saves with the last entry's list; when the map is empty or that value is
                        // null, no save call is made.
                        val lastNotEmptyImages = videoMap.entries.lastOrNull()
                        if (lastNotEmptyImages != null) imagesData = lastNotEmptyImages.value
                        if (imagesData != null) {
                            activity.viewModel.saveChanges(
                                activity.videoId,
                                doesImageExits,
                                doesTextExits,
                                doesAudioExits,
                                doesMusicExits,
                                doesFontColorPositionExits,
                                imagesData
                            )
                        }
                    } else {
                        activity.viewModel.discardChanges(activity.videoId, activity.editType == activity.getString(R.string.ismusic))
                    }
                } else if (dismiss != null) {
                    activity.viewModel.discardChanges(activity.videoId, activity.editType == activity.getString(R.string.ismusic))
                }
            }
        }
    }

}
