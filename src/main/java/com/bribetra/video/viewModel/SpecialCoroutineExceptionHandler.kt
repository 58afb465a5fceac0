/*
 * Handles uncaught coroutine errors for the video view model. It logs the error, posts a
 * connection message or a generic one to textLiveData, cancels the view model's coroutines and
 * prints the stack trace.
 */
package com.bribetra.video.viewModel

import com.bribetra.video.R
import com.bribetra.video.utils.debugLog
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SpecialCoroutineExceptionHandler(private val viewModel: VideoProcessingViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        debugLog("coroutine exception :: ", exception.message)
        // Only these two types get the connection message; other failures, such as socket
        // timeouts, get the generic message.
        if (exception is UnknownHostException || exception is SSLHandshakeException) {
            viewModel.textLiveData.postValue(
                viewModel.context.resources.getString(
                    R.string.internet_connection
                )
            )
        } else {
            viewModel.textLiveData.postValue(viewModel.context.getString(R.string.something_went_wrong))
        }
        viewModel.cancelCoroutines()
        exception.printStackTrace()
    }
}
