/*
 * Draws a single line of text twice at one spot: first with a black stroke paint, then with a
 * filled paint on top, so the glyphs get an outline. The font loads from assets on an IO thread
 * after construction and reaches both paints through applyTypeface, which also sets the fill
 * colour and redraws. onMeasure sizes the view from the stroke paint's text bounds and stores the
 * resolved width. onDraw reads that width for right alignment, and the alignment field picks one
 * of three x positions.
 */
package com.bribetra.video.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BorderedTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {
    val textBorderPaint: Paint
    val textPaint : Paint
    private var typeface: Typeface? = null
    /**
     * Set on each onMeasure pass and read by onDraw for right alignment; it stays 0 until the
     * first measure.
     */
    private var measuredWidth = 0
    /**
     * Only the exact values "left" and "right" change drawing; any other value, including the
     * empty default, centres the text.
     */
    var alignment : String = ""

    /**
     * Reads the font file on Dispatchers.IO and then returns to the caller's dispatcher, so the
     * asset read stays off the main thread.
     */
    private suspend fun getTypefaceFromAssets(assetName: String): Typeface = withContext(Dispatchers.IO) {

        debugLog("Thread :: ",Thread.currentThread().name)
        Typeface.createFromAsset(context.assets, assetName)
    }

    init {
        // Dispatchers.Main queues this block instead of running it inline, so the paint fields
        // below are assigned before applyTypeface uses them.
        CoroutineScope(Dispatchers.Main).launch {
            val typeface = getTypefaceFromAssets("arial_rounded_mt_bold.ttf")
            applyTypeface(typeface,"#FFFFFF")
        }

        textPaint = Paint().apply {
            // The size is 48 density-independent pixels turned into pixels, e.g. 144 px at density
            // 3; it ignores the TextView's own textSize.
            textSize = 48f * resources.displayMetrics.density
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
        }

        textBorderPaint = Paint().apply {
            textSize = 48f * resources.displayMetrics.density
            color = Color.BLACK
            textAlign = Paint.Align.CENTER
            style = Paint.Style.STROKE
            // The stroke straddles each glyph edge, 4 px on either side; the fill drawn after it
            // covers the inner half, leaving a 4 px outline.
            strokeWidth = 8f
        }
    }
    fun applyTypeface(typeface: Typeface,color: String) {
        DebugLog.log("color From setTypeface1 : "+color)
        this.typeface = typeface
        textPaint.typeface = typeface
        // The colour string goes through VideoGenerationUtils.convertAssColorToHex before
        // Color.parseColor, which throws IllegalArgumentException if the result is not a colour
        // format it recognises.
        textPaint.color = Color.parseColor(VideoGenerationUtils.convertAssColorToHex(color))
        DebugLog.log("color : "+Color.parseColor(VideoGenerationUtils.convertAssColorToHex(color)))
        textBorderPaint.typeface = this.typeface
        invalidate()
    }
    /**
     * super.onDraw is not called, so the two drawText passes below replace the TextView's own text
     * rendering.
     */
    override fun onDraw(canvas: Canvas) {
        val text = text.toString()
        if (text.isNotEmpty()) {
            val x = paddingLeft + (width - paddingLeft - paddingRight) / 2f
            val y = paddingTop + (height - paddingTop - paddingBottom) / 2f

            // ascent is negative and descent positive, so this shifts the baseline to centre the
            // glyphs on y; e.g. ascent -40 and descent 10 give a baseline of y + 15.
            val textBaseline = y - (textBorderPaint.descent() + textBorderPaint.ascent()) / 2

            if (alignment == "left"){
                // Draw the left-aligned bordered text
                canvas.drawText(text, 0f, textBaseline, textBorderPaint)
                canvas.drawText(text, 0f, textBaseline, textPaint)
            }
            else if (alignment == "right"){
                // Draw the right-aligned bordered text
                canvas.drawText(text, measuredWidth - 50f, textBaseline, textBorderPaint)
                canvas.drawText(text, measuredWidth - 50f, textBaseline, textPaint)
            }
            else{
                // Draw the center-aligned bordered text
                canvas.drawText(text, x, textBaseline, textBorderPaint)
                canvas.drawText(text, x, textBaseline, textPaint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val text = text.toString()
        val bounds = Rect()
        // Bounds come from the stroke paint, so the size follows its 48dp text rather than the
        // view's text size; empty text gives a 0x0 rect, leaving only the padding.
        textBorderPaint.getTextBounds(text, 0, text.length, bounds)

        val desiredWidth = bounds.width() + paddingLeft + paddingRight
        val desiredHeight = bounds.height() + paddingTop + paddingBottom

        // resolveSize keeps the desired size unless the parent's spec caps it or fixes it.
        val width = resolveSize(desiredWidth, widthMeasureSpec)
        val height = resolveSize(desiredHeight, heightMeasureSpec)
        measuredWidth= width
        setMeasuredDimension(width, height)
    }

    fun setTextWithBorder(text: String) {
        setText(text)
        invalidate()
    }
}
