/*
 * Accepts only regular files whose text after the last dot is exactly lowercase mp3.
 */
package unnamed

import java.io.File
import java.io.FileFilter

class Mp3FileFilter : FileFilter {
    override fun accept(pathname: File): Boolean {
        return pathname.isFile && pathname.name.substringAfterLast(".") == "mp3"
    }
}
