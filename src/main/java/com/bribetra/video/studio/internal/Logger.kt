/*
 * Declares four log levels from DEBUG 0 to ERROR 3, and a source-only annotation that limits Int
 * parameters to them.
 */
package com.bribetra.video.studio.internal

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention.SOURCE

class Logger {
    @IntDef(DEBUG, INFO, WARN, ERROR)
    @Retention(SOURCE)
    annotation class LogLevel
    companion object {
        const val DEBUG = 0

        const val INFO = 1

        const val WARN = 2

        const val ERROR = 3
    }
}
