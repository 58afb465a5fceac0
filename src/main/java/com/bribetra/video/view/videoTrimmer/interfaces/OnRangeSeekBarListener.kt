package com.bribetra.video.view.videoTrimmer.interfaces

import com.bribetra.video.view.videoTrimmer.view.RangeSeekBarView

/**
 * Hears the range bar's thumbs: index 0 is the start thumb and 1 the end thumb, value is a
 * percentage of the video and rawValue the thumb's x position in pixels.
 */
interface OnRangeSeekBarListener {
    fun onSeek(seekBarView: RangeSeekBarView?, index: Int, value: Float, rawValue: Float)
    fun onSeekStart()
    fun onSeekStop()
}
