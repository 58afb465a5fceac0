/*
 * Dismisses the progress dialog, then shows the message of the given result, which must be a
 * Resource.Error or the cast throws.
 */
package com.bribetra.video.viewModel

import com.bribetra.video.utils.Utils
import com.bribetra.video.webServies.Resource

suspend fun VideoProcessingViewModel.showImageServerError(responses: Resource<*>) {
    Utils.dismissProgressDialog()
    Utils.showValidationMessageWithDefaults(
        context,
        (responses as Resource.Error).message.toString(),
    )
}
