@file:JvmName("LoggerKt")

package com.bribetra.video.studio.internal

import com.bribetra.video.studio.internal.Logger.LogLevel

/**
 * Tag of every line the studio prints.
 */
const val TAG = "Studio"

/**
 * Threshold used when no log.tag.<tag> property is set: INFO and above are printed.
 */
const val LOG_LEVEL = Logger.INFO

/**
 * The threshold comes from system property log.tag.<tag> when it parses as an Int, otherwise
 * LOG_LEVEL; for example, "2" lets WARN and ERROR through.
 */
fun Any.isLoggable(@LogLevel level: Int, tag: String): Boolean =
    level >= (System.getProperty("log.tag.$tag")?.toIntOrNull() ?: LOG_LEVEL)

/**
 * Print a line to stdout. There is no tag, no timestamp,
 * no decoration, or anything else.
 *
 * Nothing is printed unless [level] is loggable for [TAG].
 * The printed text is then passed on to [abortProgram].
 *
 * @param level one of the [Logger.LogLevel] values.
 * @param todo builds the text to print.
 *
 * @see println
 */
fun Any.println(
    @LogLevel level: Int,
    todo: StringBuilder.() -> Unit
) {
    if (isLoggable(level, TAG)) {
        val text = StringBuilder().apply { todo() }
        println(text)

        // Reached only for loggable levels, and only after the text is printed.
        abortProgram(
            level = level,
            tag   = TAG,
            text  = text.toString(),
        )
    }
}

/**
 * Stops the program after an ERROR line by throwing it with its tag; lower levels return.
 */
fun abortProgram(@LogLevel level: Int, tag: String, text: String) {
    if (level >= Logger.ERROR) throw IllegalStateException("$tag: $text")
}
