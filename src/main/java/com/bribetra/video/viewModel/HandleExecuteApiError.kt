/*
 * On an API error, hides the progress dialog, cancels coroutines and posts the message.
 */
package com.bribetra.video.viewModel

import com.bribetra.video.utils.Utils

fun VideoProcessingViewModel.handleExecuteApiError(errorMessage: String) {
    Utils.dismissProgressDialog()
    cancelCoroutines()
    textLiveData.value = errorMessage
}
