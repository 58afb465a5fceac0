package com.bribetra.video.utils

/**
 * Extra names shared by the screens that pass data to each other.
 */
object IntentConstant {
    /** A cloned voice as the JSON of VoiceListData. */
    const val VOICE_DATA = "VoiceData"
}
