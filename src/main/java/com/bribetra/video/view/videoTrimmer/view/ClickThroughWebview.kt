/*
 * WebView whose onTouchEvent never consumes an event, returning false so touches go back to the
 * parent rather than being handled by this view.
 */
package com.bribetra.video.view.videoTrimmer.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class ClickThroughWebview(context: Context, attrs: AttributeSet) : WebView(context, attrs) {
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return  false
    }
}
