package unnamed

/**
 * Outlined helper: the debug log.
 */
object LogUtils {
    @JvmStatic
    fun debugLog(tag: String, message: String?) = StringUtils.debugLog(tag, message)
}
