/*
 * Draws a strip of video thumbnails across its width. shootVideoThumbInBackground extracts evenly
 * spaced frames on a thread pool sized to the processor count, scales each to frameHeight, and
 * hands the index-keyed cache to UiThreadExecutor. onDraw stretches whatever is in thumbnailCache
 * side by side to fill the view, whose requested height is frameHeight plus vertical padding.
 */
package com.bribetra.video.view.videoTrimmer.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.AttributeSet
import android.util.LongSparseArray
import android.view.View
import com.bribetra.video.R
import com.bribetra.video.view.videoTrimmer.utils.UiThreadExecutor
import java.io.File
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import unnamed.DispatchRunnable2

open class TimeLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs, 0) {

    /**
     * Keys are thumbnail positions from 0; onDraw looks them up by index, so a missing key draws
     * nothing and the following thumbnails shift left.
     */
    var thumbnailCache: LongSparseArray<Bitmap>? = null

    /**
     * Untyped view of thumbnailCache; the setter casts without checking, so a non-Bitmap value
     * only fails when read as a Bitmap.
     */
    @Suppress("UNCHECKED_CAST")
    var thumbnailList: LongSparseArray<*>?
        get() = thumbnailCache
        set(value) {
            thumbnailCache = value as LongSparseArray<Bitmap>?
        }

    val frameHeight = context.resources.getDimensionPixelOffset(R.dimen.frames_video_height)

    fun shootVideoThumbInBackground(context: Context, videoUri: Uri?, numThumbs: Int, endSec: Long) {
        // A new pool is created per call and shut down in the outer finally once extraction ends,
        // so its threads don't outlive the work.
        val numThreads = Runtime.getRuntime().availableProcessors()
        val executorService = Executors.newFixedThreadPool(numThreads)
        val startSec = DEFAULT_INDEX.toLong()
        val coroutineScope = CoroutineScope(executorService.asCoroutineDispatcher())
        coroutineScope.launch {
            try {
                val file: File = File(videoUri?.path.toString())
                // The size is read from the Uri's path as a local file; an empty or missing file
                // returns without handing anything to the UI thread.
                val length = file.length().toInt()
                if (length == 0) {
                    return@launch
                }
                // Create a LongSparseArray to store the bitmaps in a cache
                val bitmapCache = LongSparseArray<Bitmap>()


                val mediaMetadataRetriever = MediaMetadataRetriever()
                try {
                mediaMetadataRetriever.setDataSource(context, videoUri)

                // Calculate the interval to extract thumbnails
                val interval = (endSec - startSec) / (numThumbs - 1)

                val futures = (0 until numThumbs).map { i ->
                    async {
                        // The time is multiplied by 1000 before being passed to getFrameAtTime,
                        // and OPTION_CLOSEST_SYNC takes the nearest sync frame rather than an
                        // exact one.
                        val frameTime = (startSec + i * interval) * 1000
                        val bitmap = mediaMetadataRetriever.getFrameAtTime(
                            frameTime, MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                        ) ?: return@async null
                        var scaledBitmap: Bitmap = bitmap

                        // Scale the frame to the frame height, keeping its aspect ratio
                        val width: Int = bitmap.width
                        val height: Int = bitmap.height

                        val aspectRatio = width.toFloat() / height.toFloat()

                        val newHeight: Int = frameHeight

                        // A 1920x1080 frame with a frameHeight of 100 gives an aspect ratio of
                        // about 1.78 and a width of 177; if scaling throws, the unscaled frame is
                        // kept.
                        val newWidth = (aspectRatio * newHeight).toInt()
                        try {
                            scaledBitmap =
                                Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }


                        Pair(i.toLong(), scaledBitmap)
                    }
                }

                val results = futures.awaitAll()
                // awaitAll keeps input order, so the index matches the pair's first value; frames
                // that returned null leave a gap in the keys.
                results.forEachIndexed { i, result ->
                    if (result != null) {
                        bitmapCache.put(i.toLong(), result.second)
                    }
                }
                } finally {
                    mediaMetadataRetriever.release()
                }
                // Return the bitmap cache on the main thread
                UiThreadExecutor.execute(
                    DispatchRunnable2(
                        this@TimeLineView,
                        bitmapCache,
                        6
                    )
                )
            } catch (e: Throwable) {
                // Any failure goes to the default uncaught exception handler instead of being lost
                // with the coroutine, and no thumbnails are handed off then.
                Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), e)
            } finally {
                executorService.shutdown()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val cache = thumbnailCache ?: return

        var x = 0
        val width = width
        val height = height
        // Adding 1 after integer division makes the thumbnails cover the whole width: 1000 pixels
        // with 6 thumbnails gives 167 each, 1002 in total.
        val thumbWidth = if (cache.size() > 0) width / cache.size() + 1 else 0
        for (i in 0 until cache.size()) {
            val bitmap = cache.get(i.toLong())
            if (bitmap != null) {
                // Each bitmap is rescaled to its slot on every draw, ignoring its aspect ratio.
                val scaledBitmap = Bitmap.createScaledBitmap(bitmap, thumbWidth, height, false)
                canvas.drawBitmap(scaledBitmap, x.toFloat(), 0f, null)
                x += thumbWidth
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = resolveSizeAndState(
            paddingLeft + suggestedMinimumWidth + paddingRight, widthMeasureSpec, 1
        )

        val height = resolveSizeAndState(
            paddingBottom + frameHeight + paddingTop, heightMeasureSpec, 1
        )

        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    fun setVideo(data: Uri) {
        return
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
