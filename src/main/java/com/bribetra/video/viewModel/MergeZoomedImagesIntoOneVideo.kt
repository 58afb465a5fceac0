package com.bribetra.video.viewModel

import com.arthenica.ffmpegkit.FFmpegKit
import com.bribetra.video.R
import com.bribetra.video.database.models.dataClass.ProgressData
import com.bribetra.video.database.models.responseModels.AudioToTextTSSegments
import com.bribetra.video.utils.FFmpegCommands
import com.bribetra.video.utils.VideoGenerationUtils
import java.io.File
import kotlinx.coroutines.delay
import unnamed.MediaCallbackAdapter
import unnamed.StringHelpers
import unnamed.StringUtils
import unnamed.VideoProcessingCompletionCallback

/**
 * Mixes the audio track over the zoomed images video and adds an optional caption overlay.
 *
 * Unless captions are switched off, a subtitle file is created from the given list and
 * burned into the video together with the audio track.
 *
 * @param showProgress Whether the progress data is updated before merging.
 * @param viewModel Instance of [VideoProcessingViewModel] to access configuration settings.
 * @param voiceOverPath File path to the voice-over audio to be included in the video.
 * @param videoPath File path to the zoomed images video.
 * @param captionSegments List used to create the subtitle file.
 */
internal suspend fun mergeZoomedImagesIntoOneVideo(
    showProgress: Boolean,
    viewModel: VideoProcessingViewModel,
    voiceOverPath:String,
    videoPath: String,
    captionSegments: ArrayList<AudioToTextTSSegments>
) {

    // Small delay before starting the merge
    delay(1500L)

    // Update the progress timer
    if (showProgress) {
        viewModel.progressLiveData.postValue(ProgressData(
            1800L,
            30,
            viewModel.context.resources.getString(R.string.progress_mes_image_genrent)
        ))
    }

    // The part's own clip (named after its first image) is in each name with the time: parts
    // merged in the same millisecond would otherwise write, and then delete, the same files.
    val stamp = StringHelpers.currentTimeMillis().toString() + "_" + File(videoPath).nameWithoutExtension

    // Define the output paths where the converted videos will be saved and the font folder path
    val outputPath =
        viewModel.outputDirectory + "/ZoomedVideoMerged_" + stamp + ".mp4"

    // Font folder that the subtitle command uses to render the captions.
    val fontPath = StringUtils.concatTwo(viewModel.outputDirectory, "/fonts/")

    val outputPathVideo =
        viewModel.outputDirectory + "/ZoomedVideoMergedNoAudio_" + stamp + ".mp4"

    val mixAudioOverVideoPath =
        viewModel.outputDirectory + "/ZoomedVideoMergedAudio_" + stamp + ".mp4"

    // The preference read is "isCanceled". When it is true, nothing is
    // merged and the function returns without starting any callback.
    val isCanceled: Boolean =
        viewModel.videoAiPreferences.sharedPreferences.getBoolean("isCanceled", false)

    if (!isCanceled) {

        // The clips made below are mapped to this part's voice-over
        listOf(outputPath, mixAudioOverVideoPath).forEach { viewModel.clipVoiceOvers[it] = voiceOverPath }

        // Default voice-over volume
        val voiceVolume = "1.0"

        val mixAudioOverVideoCommand = FFmpegCommands.audioOverVideoCommand(voiceOverPath,videoPath,mixAudioOverVideoPath, voiceVolume)

        // execute is synchronous, so the mixed file is complete before the subtitle step reads it
        // as input.
        FFmpegKit.execute(mixAudioOverVideoCommand)

        // Captions are skipped only on an exact match with "No Caption"; any other font name burns
        // in subtitles.
        if (viewModel.fontName != "No Caption") {

            // Create a subtitle file from the provided caption text
            val subtitlePath = VideoGenerationUtils.createSubtitleFile(viewModel.fontName, viewModel.fontColor, viewModel.context, captionSegments, viewModel.position)

            // Define the FFmpeg command for adding the subtitles to the video with audio
            val command = FFmpegCommands.subtitleCommand(subtitlePath,mixAudioOverVideoPath,outputPath,fontPath)

            /* Execute the FFmpeg command. */
            FFmpegKit.executeAsync(
                command, VideoProcessingCompletionCallback(
                    subtitlePath, outputPathVideo, mixAudioOverVideoPath,viewModel, outputPath
                ), null, MediaCallbackAdapter(1)
            )

        } else {
            // With captions off, no subtitle pass runs, and handleSelectedImage is called directly
            // with the video that has the voice-over.
            VideoProcessingViewModel.handleSelectedImage(viewModel, mixAudioOverVideoPath)
        }

    }

}
