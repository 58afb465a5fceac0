package unnamed

import com.facebook.internal.Utility
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.errorreport.ErrorReportHandler
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence
import java.io.File
import java.io.FilenameFilter

/**
 * The selector picks the predicate. Values 0–6 delegate to library helpers with the same dir and
 * name, and any other value falls through to the name-prefix match.
 */
class ReportFileFilter(private val selector: Int) : FilenameFilter {

    override fun accept(dir: File, name: String): Boolean {
        return when (selector) {
            0 -> CrashlyticsReportPersistence.a(dir, name)
            1 -> CrashlyticsReportPersistence.b(dir, name)
            2 -> ErrorReportHandler.b(dir, name)
            3 -> InstrumentUtility.b(dir, name)
            4 -> InstrumentUtility.a(dir, name)
            5 -> InstrumentUtility.c(dir, name)
            6 -> Utility.b(dir, name)
            // Voice clone recordings merged into a single file
            else -> name.startsWith("MergeVoiceClones")
        }
    }
}
