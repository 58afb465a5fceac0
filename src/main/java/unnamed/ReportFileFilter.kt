package unnamed

import java.io.File
import java.io.FilenameFilter

/**
 * The selector picks the predicate: the name-prefix match of the merged voice clone recordings.
 */
class ReportFileFilter(private val selector: Int) : FilenameFilter {

    override fun accept(dir: File, name: String): Boolean {
        return when (selector) {
            // Voice clone recordings merged into a single file
            else -> name.startsWith("MergeVoiceClones")
        }
    }
}
