package unnamed

/**
 * Outlined helpers: the clock, for file names and logs, and the debug log.
 */
object StringHelpers {
    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    @JvmStatic
    fun currentTime(): Long = System.currentTimeMillis()

    @JvmStatic
    fun debugLog(tag: String, message: String?) = StringUtils.debugLog(tag, message)
}
