package unnamed

/**
 * Outlined helper: the clock, for file names.
 */
object TimeUtils {
    @JvmStatic
    fun currentTime(): Long = System.currentTimeMillis()
}
