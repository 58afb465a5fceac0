/*
 * When a row's press animation ends, hides that row's delete overlay, reports the entry and its
 * mainView to the adapter's videoClickListeners, then scales the view back to full size.
 */
package com.bribetra.video.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import com.bribetra.video.database.models.dataClass.VideoListWithCount
import com.bribetra.video.utils.Utils

class VideoLibraryAdapterAnimationListener(
    private val holder: VideoLibraryAdapter.VideoLibraryHolder,
    private val adapter: VideoLibraryAdapter,
    private val videoListWithCount: VideoListWithCount,
    private val view: View
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        Utils.hide(holder.binding.frameDeleteLayout)
        adapter.videoClickListeners.onVideoClick(
            videoListWithCount,
            holder.binding.mainView
        )
        // Each animator goes from the view's current scale to 1.0 over 200 ms, and both start
        // together.
        val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f)
        val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f)
        scaleX.duration = 200
        scaleY.duration = 200
        scaleX.start()
        scaleY.start()
    }
}
