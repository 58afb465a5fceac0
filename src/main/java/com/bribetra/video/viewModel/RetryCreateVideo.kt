package com.bribetra.video.viewModel

import com.bugsnag.android.Bugsnag
import com.bribetra.video.R
import com.bribetra.video.studio.VideoCreate
import com.bribetra.video.utils.DebugLog
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Ref
import unnamed.StringUtils
import unnamed.ZoomEndCallback

/**
 * Retries the creation of a video up to a specified number of times if errors occur.
 *
 * This function attempts to create a video by processing a list of image files.
 * If the initial attempt fails due to an IOException or other exception,
 * it retries the operation. If the maximum number of retries is reached without success,
 * an error message is displayed to the user, and the operation is canceled.
 *
 * @param viewModel The view model instance, providing context and configuration settings.
 * @param imageListFile List of image files to be processed into the video.
 * @param maxRetries The maximum number of attempts to retry creating the video.
 * @param videoDurations The duration of the video.
 * @param onResult A callback function that receives the result of the video creation.
 */
fun retryCreateVideoLoop(
    viewModel: VideoProcessingViewModel,
    imageListFile: MutableList<File>,
    maxRetries: Int,
    videoDurations: Double,
    onResult: (Any?) -> Unit
) {

    // Shared with the zoom end callback, which updates them
    val retryCount = Ref.IntRef()
    // Ref holders give ZoomEndCallback the same mutable counter and flag that this loop reads.
    val isSuccess = Ref.BooleanRef()
    // OpenGl Zoom video Create
    if (imageListFile.size >= 2) {
        // A normal return from createVideo changes neither value here, so the loop ends only
        // through the callback, a thrown exception counting up, or maxRetries being zero or less.
        while (retryCount.element < maxRetries && !isSuccess.element) {
            try {
                DebugLog.log("OpenGL video Zoom start .......${retryCount.element}")

                // Create a VideoCreate object
                val audioToShortImages = VideoCreate(
                    viewModel.context,
                    imageListFile.take(2),  // Safely get images
                    videoDurations,
                    ZoomEndCallback(retryCount, isSuccess, onResult, 1)
                )

                // Start creating the video
                audioToShortImages.createVideo()


            } catch (ioException: IOException) {
                // Each failure counts as one attempt. With maxRetries 3, the third failure
                // triggers the report and the user message.
                retryCount.element++
                if (retryCount.element >= maxRetries) {
                    DebugLog.log("MainActivity Max retries reached. Stopping. ${ioException.message}")

                    // The report includes the stored user email when logged in, otherwise "User
                    // Not Login".
                    val size =
                        "OpenGL User Email :- ${if (viewModel.videoAiPreferences.sharedPreferences.getBoolean("isLogin", false)) {
                            viewModel.videoAiPreferences.sharedPreferences.getString("user_email", "").toString()
                        } else {
                            "User Not Login"
                        }} ${ioException.message} -- videoDurations::$videoDurations"

                    val exception = RuntimeException(size)

                    Bugsnag.notify(exception)

                    // The user sees the error only once, after the last allowed attempt.
                    viewModel.textLiveData.postValue(
                        (viewModel.context.getString(R.string.something_went_wrong)))
                }
                StringUtils.debugLog("VideoOPenGL Error.....", ioException.message)
            } catch (exception: Exception) {
                // Handle general exceptions
                StringUtils.debugLog("VideoOPenGL Error.....", exception.message)
                // Counts like an IOException, so both kinds of failure share one retry budget.
                retryCount.element++
                if (retryCount.element >= maxRetries) {
                    DebugLog.log("OpenGL MainActivity Max retries reached. Stopping. ${exception.message}")

                    // Construct error message with user information
                    val size =
                        "User Email :- ${if (viewModel.videoAiPreferences.sharedPreferences.getBoolean("isLogin", false)) {
                            viewModel.videoAiPreferences.sharedPreferences.getString("user_email", "").toString()
                        } else {
                            "User Not Login"
                        }} ${exception.message} -- videoDurations::$videoDurations"

                    // Create and report the exception
                    Bugsnag.notify(RuntimeException(size))

                    viewModel.textLiveData.postValue(
                        (viewModel.context.getString(R.string.something_went_wrong)))

                }

            }
        }

        // Handle specific case with only one image and retry
    } else {
        // A single image is duplicated to reach the two-image minimum and is then retried through
        // retryCreateVideo.
        if (imageListFile.isNotEmpty()){
            if (imageListFile.size == 1){
                val image = imageListFile.getOrNull(0)
                if (image != null) {
                    // This mutates the caller's list, which keeps the duplicate afterwards.
                    imageListFile.add(image)
                }
                viewModel.retryCreateVideo(maxRetries, imageListFile, videoDurations, onResult)
            }
        }else{
            // Log the exception with details for debugging
            val size =
                "OpenGl video fail imageListFile = 2 only Imagelist:$imageListFile "
            // An empty list is reported and shown as an error, and onResult is never called.
            val exception = RuntimeException(size)

            Bugsnag.notify(exception)
            viewModel.textLiveData.postValue(
                (viewModel.context.getString(R.string.something_went_wrong)))
        }
    }

}
