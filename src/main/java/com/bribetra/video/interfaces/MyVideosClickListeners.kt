/*
 * Listener for actions on one VideoListWithCount entry: delete, a click that comes with its layout
 * view, and share. It also gets a notice when selection mode toggles.
 */
package com.bribetra.video.interfaces

import android.widget.RelativeLayout
import com.bribetra.video.database.models.dataClass.VideoListWithCount

interface MyVideosClickListeners {

    fun onVideoDelete(videoPair: VideoListWithCount)

    fun onVideoClick(videoPair: VideoListWithCount, view: RelativeLayout)

    fun onVideoShare(videoPair: VideoListWithCount)

    fun onSelectionModeChanged(isSelectionMode: Boolean)

}
