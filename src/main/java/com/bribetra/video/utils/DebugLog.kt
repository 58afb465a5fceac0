package com.bribetra.video.utils

/**
 * Callers still build their message strings, but nothing is written anywhere.
 */
class DebugLog  {
    companion object {
        fun log(message: String) {
            // Logging is a no-op.
        }
    }
}

/**
 * The tag and the message joined, logged the same way.
 */
fun debugLog(tag: String, message: String?) = DebugLog.log(tag + message)
