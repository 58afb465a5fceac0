package com.bribetra.video.viewModel

import com.bribetra.video.utils.FireBaseUtils

 /**
  * A true setFlag skips the event; nothing else happens here.
  */
 internal fun checkForSubscriptionAndTotalVideoCreation(viewModel: VideoProcessingViewModel, setFlag: Boolean) {
    // Logs the video creation event only when the flag is not set
    if (!setFlag){
        FireBaseUtils(viewModel.context).sendVideoCreationEvent(viewModel.context)
    }
}
