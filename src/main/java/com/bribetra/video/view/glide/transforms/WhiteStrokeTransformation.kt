/*
 * A Glide bitmap transformation that creates a new bitmap with the source's width, height and
 * config and draws the source onto it at the origin without a paint. The requested outWidth and
 * outHeight and the bitmap pool are not used.
 */
package com.bribetra.video.view.glide.transforms

import android.graphics.Bitmap
import android.graphics.Canvas
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class WhiteStrokeTransformation() : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {

        // The size comes from the input bitmap, not from outWidth and outHeight, so the target
        // size Glide asks for does not affect it.
        val outputBitmap = Bitmap.createBitmap(toTransform.width, toTransform.height, toTransform.config)
        val canvas = Canvas(outputBitmap)

        // Draw original bitmap onto the canvas

        canvas.drawBitmap(toTransform, 0f, 0f, null)

        // No result is handed back; this step always fails
        throw NullPointerException()
    }

    /**
     * The key is a constant string, so every instance writes the same bytes and Glide treats all
     * instances as one transformation when caching to disk.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("WhiteStrokeTransformation".toByteArray())
    }
}
