/*
 * Shares a reassignable default frame rate and an array of six API key strings.
 */
package com.bribetra.video.utils

class Constants {
    companion object {
        var defaultFps: Double = 30.0
        val apiKeys = arrayOf(
            "YOUR_API_KEY_1",
            "YOUR_API_KEY_2",
            "YOUR_API_KEY_3",
            "YOUR_API_KEY_4",
            "YOUR_API_KEY_5",
            "YOUR_API_KEY_6"
        )
    }
}
