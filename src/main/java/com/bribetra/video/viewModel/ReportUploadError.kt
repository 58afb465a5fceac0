/*
 * Closes the progress dialog and shows an upload error's message; call it on the main thread.
 */
package com.bribetra.video.viewModel

import com.bribetra.video.utils.Utils
import com.bribetra.video.webServies.Resource

internal fun VideoProcessingViewModel.reportUploadError(error: Resource.Error<*>) {
    Utils.dismissProgressDialog()
    textLiveData.value = error.message
}
