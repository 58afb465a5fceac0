/*
 * Each of the two thumbs keeps a percentage value and a pixel position derived from it.
 * setThumbValue is the only place that turns a value into a position, and onSizeChanged reruns it
 * so positions follow the view's width. A touch picks the nearer thumb on down and moves it on
 * each move, within the other thumb's value. The listeners list hears start, every move and stop.
 * Arrow bitmaps arrive later through Glide, and onDraw draws whatever has arrived so far.
 */
package com.bribetra.video.view.videoTrimmer.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.bribetra.video.R
import com.bribetra.video.view.videoTrimmer.interfaces.OnRangeSeekBarListener
import com.bumptech.glide.Glide
import kotlin.jvm.internal.Ref
import unnamed.ThumbnailCallback

/**
 * The trimmer's range bar: a start and an end thumb whose values are percentages of the video,
 * with a frame drawn between them. Listeners hear every thumb move.
 */
class RangeSeekBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    class Thumb(val index: Int) {
        /** Percentage of the video, 0..100. */
        var value = 0f

        /** Left edge of the thumb in pixels. */
        var pos = 0f
        /**
         * A holder rather than a plain field, so the Glide callback can fill it later; while it is
         * null, onDraw draws only the white rectangle.
         */
        val bitmap = Ref.ObjectRef<Bitmap?>()

        companion object {
            // Renders the drawable as a square whose sides both equal range_thumb_width.
            fun drawableToBitmap(drawable: Drawable, context: Context): Bitmap {
                val size = context.resources.getDimensionPixelOffset(R.dimen.range_thumb_width)
                return drawable.toBitmap(size, size)
            }
        }
    }

    /**
     * Pixel width of each thumb; pixelRange reserves one thumb width at each end of the bar.
     */
    val thumbWidth: Int = resources.getDimensionPixelOffset(R.dimen.range_thumb_width)
    /**
     * Callers add to this list directly; each listener gets onSeekStart, onSeek for every move,
     * and onSeekStop.
     */
    val listeners = ArrayList<OnRangeSeekBarListener>()
    val thumbs: List<Thumb> = listOf(Thumb(0), Thumb(1))
    val thumbPaint = Paint().apply { color = Color.WHITE }
    val linePaint = Paint().apply { color = Color.WHITE; strokeWidth = 6f }
    var isHighlighted = false
    /**
     * Pixel gap between the thumbs' left edges; only ACTION_MOVE updates it, not setThumbValue or
     * resetSelection.
     */
    var thumbDistance = 0f
    private var touchEnabled = true
    /**
     * -1 means no drag is in progress, so ACTION_MOVE is ignored until a down event picks a thumb.
     */
    private var activeThumb = -1

    init {
        // The end thumb starts at 100, so the whole video is selected before any layout or touch.
        thumbs[1].value = 100f
        for (thumb in thumbs) {
            val arrow = if (thumb.index == 0) R.drawable.ic_arrow_left else R.drawable.ic_arrow_right
            // Index 0 loads the left arrow and index 1 the right; the callback is handed that
            // thumb's bitmap holder.
            Glide.with(context.applicationContext).asBitmap().load(arrow).into(
                ScaleDrawableTarget(
                    ThumbnailCallback(thumb.bitmap, ContextCompat.getDrawable(context, arrow), this, 1 - thumb.index)
                )
            )
        }
    }

    /**
     * Width left for thumb travel once both thumbs are set aside, e.g. width 1000 and thumbWidth
     * 40 give 920; before layout it is 0, so positions stay at index * thumbWidth.
     */
    private val pixelRange: Float get() = (width - 2 * thumbWidth).coerceAtLeast(0).toFloat()

    fun setTouchEnabled(enabled: Boolean) {
        touchEnabled = enabled
    }

    fun setThumbValue(value: Float, index: Int) {
        thumbs[index].value = value
        // With the numbers above, value 100 on the end thumb gives 40 + 920 = 960, so its right
        // edge meets the view's edge at 1000. The value itself is not clamped here.
        thumbs[index].pos = index * thumbWidth + value * pixelRange / 100f
        invalidate()
    }

    /** Selects the whole video again and drops the highlight. */
    fun resetSelection() {
        isHighlighted = false
        thumbPaint.color = Color.WHITE
        linePaint.color = Color.WHITE
        setThumbValue(0f, 0)
        setThumbValue(100f, 1)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Positions depend on width, so they are rebuilt from the stored values; values set before
        // layout get their real positions here.
        thumbs.forEach { setThumbValue(it.value, it.index) }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The frame's two lines run from the start thumb's right edge to the end thumb's left
        // edge, along the view's top and bottom.
        val start = thumbs[0].pos + thumbWidth
        val end = thumbs[1].pos
        canvas.drawLine(start, 0f, end, 0f, linePaint)
        canvas.drawLine(start, height.toFloat(), end, height.toFloat(), linePaint)
        for (thumb in thumbs) {
            val bitmap = thumb.bitmap.element
            canvas.drawRect(thumb.pos, 0f, thumb.pos + thumbWidth, height.toFloat(), thumbPaint)
            if (bitmap != null) canvas.drawBitmap(bitmap, thumb.pos, (height - bitmap.height) / 2f, null)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Before layout pixelRange is 0, so this early return also keeps ACTION_MOVE from dividing
        // by zero.
        if (!touchEnabled || pixelRange <= 0f) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The nearer thumb follows the finger.
                activeThumb = if (Math.abs(event.x - thumbs[0].pos) <= Math.abs(event.x - thumbs[1].pos)) 0 else 1
                listeners.forEach { it.onSeekStart() }
            }
            MotionEvent.ACTION_MOVE -> if (activeThumb >= 0) {
                // Inverse of setThumbValue with the finger on the thumb's centre, e.g. end thumb
                // at x = 500 gives (500 - 40 - 20) * 100 / 920 ≈ 47.8.
                var value = (event.x - activeThumb * thumbWidth - thumbWidth / 2f) * 100f / pixelRange
                // The thumbs never cross.
                value = if (activeThumb == 0) value.coerceIn(0f, thumbs[1].value) else value.coerceIn(thumbs[0].value, 100f)
                setThumbValue(value, activeThumb)
                thumbDistance = thumbs[1].pos - thumbs[0].pos
                notifySeek(this, activeThumb, value)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Clearing activeThumb stops later move events from acting until the next down
                // event.
                activeThumb = -1
                listeners.forEach { it.onSeekStop() }
            }
        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true
    }

    companion object {
        /**
         * Sends each listener the value and the position that setThumbValue has just computed for
         * that thumb.
         */
        fun notifySeek(view: RangeSeekBarView, index: Int, value: Float) {
            view.listeners.forEach { it.onSeek(view, index, value, view.thumbs[index].pos) }
        }
    }
}
