package unnamed

/**
 * Outlined helpers: the clock, for file names and for the keys of edited versions (a new key for
 * each edit, in the order the edits were made).
 */
object IdGenerator2 {
    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    @JvmStatic
    fun generateId(): Long = System.currentTimeMillis()
}
