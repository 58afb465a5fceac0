/*
 * Runs when a row's press animation ends: it reports the video to the adapter's
 * videoClickListeners, wrapped with a count of 0 and paired with the row's mainView, then scales
 * the view back to full size.
 */
package com.bribetra.video.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import com.bribetra.video.database.models.dataClass.VideoListWithCount
import com.bribetra.video.database.models.entity.VideoMain

class VideoLibrary2AdapterAnimationListener(
    private val adapter: VideoLibrary2Adapter,
    private val video: VideoMain,
    private val holder: VideoLibrary2Adapter.VideoLibraryHolder,
    private val view: View
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        adapter.videoClickListeners.onVideoClick(
            VideoListWithCount(video, 0),
            holder.binding.mainView
        )
        // Given one target value, each animator starts from the view's current scale and reaches
        // 1.0 in 200 ms; both start together.
        val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f)
        val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f)
        scaleX.duration = 200
        scaleY.duration = 200
        scaleX.start()
        scaleY.start()
    }
}
