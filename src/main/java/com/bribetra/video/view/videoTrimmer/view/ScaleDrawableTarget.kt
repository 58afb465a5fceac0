/*
 * Glide target that passes each loaded bitmap to onBitmapReady; onLoadCleared is empty, so nothing
 * is released or replaced when Glide clears the load.
 */
package com.bribetra.video.view.videoTrimmer.view

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ScaleDrawableTarget(
    private val onBitmapReady: (Bitmap) -> Unit
) : CustomTarget<Bitmap>() {
    override fun onLoadCleared(placeholder: Drawable?) {}
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        onBitmapReady(resource)
    }
}
