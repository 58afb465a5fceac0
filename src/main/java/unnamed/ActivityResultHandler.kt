/*
 * Routes the results of the activities launched from EditVideoActivity back into that screen, with
 * one instance per action code fixed at construction. onActivityResult casts every result to
 * ActivityResult and branches on the code: 0 applies an overlay, 1 swaps the background music, 2
 * starts a voice edit, 3 rebuilds image edits from a saved snapshot, and any other code adds
 * entered story text as a text overlay. The branches read and change state on the activity:
 * editType, currentIndex, isEdited, the view model, the temp video models in videoAiPreferences
 * and the shared EditVideoActivity.tempDataMap snapshots. The music branch writes tempDataMap, and
 * the image and text branches read its first entry. onFailure re-runs the view model's temp data
 * loading instead.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.PointF
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.bribetra.video.R
import com.bribetra.video.database.models.dataClass.EditValuesDataClass
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.video.EditVideoActivity
import com.bribetra.video.viewModel.setTempDataImagesTextAudio
import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.launch

/**
 * Because each branch casts with `as ActivityResult`, a result of any other type throws
 * ClassCastException, even though the callback is typed to Any.
 */
class ActivityResultHandler(
    val action: Int,
    val activity: EditVideoActivity
) : ActivityResultCallback<Any>, OnFailureListener {

    override fun onActivityResult(result: Any) {
        when (action) {
            0 -> {
                (result as ActivityResult)
                if (result.resultCode == Activity.RESULT_OK) {
                    activity.binding.videoTrimmer.pauseVideo()
                    Utils.showCustomProgress(
                        60.0,
                        activity,
                        activity.getString(R.string.saving)
                    )
                    activity.editType = activity.getString(R.string.isoverlay)
                    // Only the first temp model is read, and if the list is empty nothing below
                    // changes the view model's style before the overlay is added.
                    val firstVideoData = activity.videoAiPreferences.getTempVideoDataModels().firstOrNull()
                    firstVideoData?.let { data ->
                        val position = data.textXYPositionValue?.let { PointF(it.x, it.y) }

                        // Font, colour and position are set together only when the model has a
                        // position, so a model without one also leaves the previous font and
                        // colour in place.
                        position?.let {
                            // If textXYPositionValue is not null, apply the logic within the `let` block
                            activity.viewModel.apply {
                                // A null selectedFont or selectedColor becomes the string "null"
                                // here, because toString on a null reference returns that text.
                                fontName = data.selectedFont.toString()
                                fontColor =
                                    data.selectedColor.toString() // Using selectedColor for fontColor
                                this.position =
                                    it // Directly use PointF(x, y)
                            }
                        }
                    }

                    // This runs on every RESULT_OK, even when no temp model exists and the style
                    // was left unchanged.
                    activity.viewModel.addOverlayAnimations(activity.editType.toString())
                }
            }

            // Music changes need RESULT_OK and a non-null intent; otherwise nothing is reset.
            1 -> {
                (result as ActivityResult)
                if (result.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result.data
                    if (data != null) {
                        // The edit state and player are reset before the new track is stored, so
                        // the text, voice and pending edits below are applied to a fresh state.
                        activity.resetEditState()
                        activity.releasePlayer()
                        activity.currentIndex = 0
                        activity.isEdited = false
                        // Either extra may be missing, and then null is written into every model;
                        // only musicUrl falls back to an empty string.
                        val URL = data.getStringExtra("MusicURL")
                        val musicID = data.getStringExtra("MusicId")
                        activity.editType = activity.getString(R.string.ismusic)
                        activity.binding.videoTrimmer.pauseVideo()
                        val updatedList = activity.videoAiPreferences.getTempVideoDataModels()
                            .map { videoData ->
                                videoData.copy(
                                    musicId = musicID,     // Update only the musicId field
                                    bgMusicUrl = URL       // Update only the musicURL field
                                )
                            }
                        activity.videoAiPreferences.saveTempVideoDataList(ArrayList(updatedList)) // Set the updated list back to tempStore
                        activity.musicUrl = URL ?: ""
                        // After a music change the save action is shown and export is hidden.
                        Utils.show(activity.binding.txtSave)
                        Utils.hide(activity.binding.txtExport)
                        val pendingList = activity.pendingList

                        // Pending edits are replayed only when a pending list exists, using the
                        // activity's current edited state.
                        pendingList?.let {
                            activity.applyPendingList(activity.getEditedState(), it)
                        }
                        val videoData = activity.videoAiPreferences.getTempVideoDataModels().firstOrNull()
                        activity.applyTextSettings(videoData)
                        activity.applyVoiceSettings(videoData)
                        activity.binding.videoTrimmer.refresh()
                        // Playback resumes only when the trimmer is visible. If it is INVISIBLE or
                        // GONE, both the media player and the trimmer are paused instead.
                        if (activity.binding.videoTrimmer.visibility != View.INVISIBLE && activity.binding.videoTrimmer.visibility != View.GONE
                        ) {
                            activity.mediaPlayer?.start()
                            activity.binding.videoTrimmer.resumePlayback()
                        } else {
                            activity.mediaPlayer?.pause()
                            activity.binding.videoTrimmer.pauseVideo()
                        }
                        // The snapshot is stored under the edit type plus a generated id. For
                        // example, the key is the ismusic string, an underscore, then the id. It
                        // holds a new ArrayList, so later changes to the list object do not affect
                        // it, though the model objects themselves are shared.
                        EditVideoActivity.tempDataMap[activity.editType + "_" + IdGenerator2.generateId()] =
                            ArrayList(updatedList)
                        activity.refreshPreview()
                    }
                }
            }

            // RESULT_OK with an intent starts the voice edit, and RESULT_CANCELED only sets
            // isCancelled. Any other result code is ignored.
            2 -> {
                (result as ActivityResult)
                val data: Intent?

                when (result.resultCode) {
                    Activity.RESULT_OK -> {
                        data = result.data
                        if (data != null) {
                            activity.runOnUiThread(EditVideoActionRunnable(5, activity))
                            activity.viewModel.tempVideoData.clear()
                            // Reset the current index and editing progress
                            activity.currentIndex = 0
                            activity.isEdited = false
                            // Any of these extras may be null; they are passed unchecked into
                            // EditValuesDataClass.
                            val voiceID = data.getStringExtra("VoiceId")
                            val voiceName = data.getStringExtra("VoiceName")
                            val voiceStability = data.getStringExtra("stability")
                            val voiceSimilarity = data.getStringExtra("similarity_boost")
                            val videoData = activity.videoAiPreferences.getTempVideoDataModels().firstOrNull()

                            videoData?.let {
                                activity.applyTextSettings(it)
                                // Font and colour are reapplied only when the caption text does
                                // not contain "No Caption".
                                if (!activity.captionText.contains("No Caption")) {
                                    activity.applyFontAndColor(
                                        it.selectedFont.toString(),
                                        it.selectedColor.toString()
                                    )
                                }
                            }
                            // Unlike the text settings, this runs even when no temp model exists,
                            // so it receives null.
                            activity.applyVoiceSettings(videoData)
                            activity.editType = activity.getString(R.string.isvoice)
                            activity.binding.videoTrimmer.pauseVideo()
                            val editValues =
                                EditValuesDataClass(
                                    voiceID,
                                    voiceStability,
                                    voiceSimilarity,
                                    voiceName, activity.selectedVideo?.storyPrompt
                                )

                            activity.viewModel.editValues =
                                editValues
                            // pendingCount and the editing process both start from videoPosition.
                            // The prompt passed here is the activity's storyPrompt, while
                            // editValues carries selectedVideo's storyPrompt.
                            activity.viewModel.pendingCount =
                                activity.videoPosition
                            activity.viewModel.startVideoEditingProcess(
                                activity.videoPosition,
                                activity.storyPrompt
                            )
                        }
                    }

                    // A cancel only raises the flag; the temp data and index are left as they
                    // were.
                    Activity.RESULT_CANCELED -> {
                        activity.isCancelled = true
                    }
                }
            }

            3 -> {
                (result as ActivityResult)
                // Without a saved snapshot (the screen was made anew and is loading its video again)
                // there is nothing to rebuild, so the result is ignored.
                if (result.resultCode == Activity.RESULT_OK && EditVideoActivity.tempDataMap.isNotEmpty()) {
                    try {
                        activity.viewModel.tempVideoData.clear()
                        // Reset the current index and editing progress
                        activity.currentIndex = 0
                        activity.isEdited = false
                        // The progress dialog opened here is dismissed by this method only in the
                        // catch block.
                        Utils.showProgressDialog(activity)
                        activity.releasePlayer()
                        activity.binding.videoTrimmer.pauseVideo()
                        activity.editType = activity.getString(R.string.isimage)

                        // Image edits are rebuilt from the first saved snapshot.
                        if (EditVideoActivity.tempDataMap.isNotEmpty()) {
                            // Get the first element of the tempDataMap
                            val firstEntry = EditVideoActivity.tempDataMap.entries.firstOrNull()

                            val videoDataList =
                                firstEntry?.value  // Extract the list of TempVideoDataModel from the first item
                            val storyPrompts = mutableListOf<String>()
                            videoDataList?.forEach { videoDataModel ->
                                storyPrompts.add(
                                    Utils.removePunctuation(
                                        videoDataModel.storyPrompt.toString()
                                    )
                                )
                            }
                            val videoData = videoDataList?.firstOrNull()

                            activity.applyTextSettings(videoData)
                            // This is the same "No Caption" check as the voice branch, but applied
                            // to the snapshot's first model.
                            if (!activity.captionText.contains("No Caption")) {
                                activity.applyFontAndColor(
                                    videoData?.selectedFont.toString(),
                                    videoData?.selectedColor.toString()
                                )
                            }
                            activity.applyVoiceSettings(videoData)
                            // If the first entry's list is null or empty, this throws. The catch
                            // below prints it, skips the rest and dismisses the progress dialog.
                            val editValues = EditValuesDataClass(
                                videoData!!.voiceId,
                                videoData.voiceStability,
                                videoData.voiceSimilarityBoost,
                                videoData.voiceType,
                                Utils.joinWithPeriods(ArrayList(storyPrompts))
                            )
                            activity.viewModel.editValues = editValues
                            activity.viewModel.pendingCount = activity.videoPosition
                            activity.binding.videoTrimmer.refresh()
                            // The next step runs 500 ms later through the activity's handler. If
                            // the handler is null, nothing is posted.
                            activity.handler?.postDelayed(
                                EditVideoActionRunnable(
                                    10,
                                    activity
                                ), 500
                            )

                        }


                    } catch (e: Exception) {
                        // Any exception in the rebuild is printed and only the dialog is closed;
                        // the state cleared above stays cleared.
                        e.printStackTrace()
                        Utils.dismissProgressDialog()
                    }
                }
            }

            else -> {
                val result = result as ActivityResult
                val activity = activity

                // Handle the entered story text
                when (result.resultCode) {
                    // Only RESULT_OK is handled; other codes leave isTextEditing unchanged.
                    Activity.RESULT_OK -> {
                        val data = result.data
                        if (data != null) {
                            activity.runOnUiThread(EditVideoActionRunnable(6, activity))
                            // isTextEditing is cleared whenever an intent arrives, but the overlay
                            // is added only when the story extra is non-null.
                            val story = data.getStringExtra("Enter story text")
                            activity.isTextEditing = false
                            story?.let {
                                activity.binding.videoTrimmer.refresh()
                                Utils.makeInvisible(activity.binding.phase2Demo.main)
                                Utils.makeInvisible(activity.binding.txtExport)
                                Utils.hide(activity.binding.spinKit)
                                // The text style comes from the first model of the first snapshot,
                                // if any. With no snapshot, applyTextSettings receives null.
                                val videoData = EditVideoActivity.tempDataMap.entries.firstOrNull()?.value
                                activity.applyTextSettings(videoData?.firstOrNull())
                                // If the activity has no font colour or font name after
                                // applyTextSettings, these fixed fallbacks are used.
                                val color = activity.fontColor ?: "&HFFFFFF"
                                val font = activity.fontName ?: "Arial Rounded MT Bold"
                                val position = videoData?.firstOrNull()?.textXYPositionValue
                                    ?: PointF(
                                        0f,
                                        0f
                                    ) // Provide a default PointF if null
                                val textType = activity.getString(R.string.istext)
                                // The overlay is tagged with the istext string rather than
                                // editType, which this branch leaves unchanged.
                                activity.addTextOverlay(
                                    it,
                                    color, font, position, textType
                                )

                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * The exception is not inspected. Any failure re-runs the temp data load for the current
     * videoPosition with the activity's forceUpdate flag.
     */
    override fun onFailure(exception: Exception) {
        // The coroutine belongs to the activity's lifecycleScope, so it is cancelled when that
        // lifecycle is destroyed.
        activity.lifecycleScope.launch {
            activity.viewModel.setTempDataImagesTextAudio(
                activity.videoPosition,
                activity.forceUpdate
            )
        }


    }


}
