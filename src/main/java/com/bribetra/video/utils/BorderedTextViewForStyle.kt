/*
 * Draws the view's text twice at the same centred point, after the normal TextView drawing, with
 * two paints that share a bold font. The font loads from assets on an IO thread and reaches both
 * paints through applyTypeface, which then redraws the view.
 */
package com.bribetra.video.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BorderedTextViewForStyle(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {
    private val textBorderPaint: Paint
    /**
     * textPaint keeps the Paint defaults of black fill and default text size, centred like textBorderPaint.
     * textBorderPaint is a white fill, not a stroke.
     */
    private val textPaint = Paint().apply { textAlign = Paint.Align.CENTER }

    private suspend fun getTypefaceFromAssets(assetName: String): Typeface = withContext(
        Dispatchers.IO) {
        Typeface.createFromAsset(context.assets, assetName)
    }

    init {
        // The launched block runs after the constructor finishes, once textBorderPaint below is
        // assigned.
        CoroutineScope(Dispatchers.Main).launch {
            val typeface = getTypefaceFromAssets("poppins_bold.ttf")
            applyTypeface(typeface)
        }

        textBorderPaint = Paint().apply {
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
        }
    }

    fun applyTypeface(typeface: Typeface) {
        textPaint.typeface = typeface
        textBorderPaint.typeface = typeface
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The TextView's own rendering still draws first, underneath the two passes below.
        super.onDraw(canvas)

        val text = text.toString()
        if (text.isNotEmpty()) {
            val x = (width / 2f)
            // Dividing by 1.8 puts the baseline a little below mid-height, e.g. at 100 px in a
            // view 180 px tall.
            val y = (height / 1.8f)

            // Draw the bordered text
            canvas.drawText(text, x, y, textBorderPaint)
            canvas.drawText(text, x, y, textPaint)
        }
    }


    fun setTextWithBorder(text: String) {
        setText(text)
        invalidate()
    }
}
