/*
 * Streams a native crash report's JSON to decide whether the report should be dropped. a reads
 * only the top-level keys "app" and "exceptions" and skips all others. It returns true as soon as
 * either key shows a disabled release stage or a discarded errorClass. The reader is left wherever
 * scanning stopped, so callers must not expect the report to be fully consumed.
 */
package com.bugsnag.android.ndk

import android.util.JsonReader
import android.util.JsonToken
import com.bugsnag.android.Logger
import com.bugsnag.android.NativeInterface
import java.io.IOException

internal class ReportDiscardScanner(@JvmField val a: Logger) {

    /**
     * An empty set means every release stage is enabled; it is also used when NativeInterface
     * returns null.
     */
    @JvmField
    val b: Collection<String> =
        NativeInterface.getEnabledReleaseStages() ?: emptySet()

    /**
     * Returns true when the report belongs to a disabled release stage
     * or contains an exception whose errorClass is discarded.
     */
    @Suppress("ComplexMethod", "NestedBlockDepth")
    @Throws(IOException::class)
    fun a(reader: JsonReader): Boolean {
        // Expects the reader at the start of the report object. Example: with b = {"production"},
        // {"app":{"releaseStage":"beta"},"exceptions":[...]} returns true at app without reading
        // exceptions.
        reader.beginObject()

        var inApp = true
        var notError = true

        // Ends once both app and exceptions have been read or the object runs out, so a report
        // missing either key is scanned to its end.
        while (reader.hasNext() && (inApp || notError)) {
            val name = reader.nextName()

            val discardReport = when (name) {
                "app" -> {
                    inApp = false
                    if (b.isEmpty()) {
                        // All stages are enabled
                        reader.skipValue()
                        false
                    } else {
                        // Check the release stage
                        var releaseStageEnabled = true
                        reader.beginObject()
                        while (reader.peek() != JsonToken.END_OBJECT) {
                            val appKey = reader.nextName()
                            if (appKey == "releaseStage") {
                                if (!b.contains(reader.nextString())) {
                                    releaseStageEnabled = false
                                    // Breaking leaves the app object open, which works only
                                    // because the result is true and the method returns at once.
                                    break
                                }
                            } else {
                                reader.skipValue()
                            }
                        }
                        if (releaseStageEnabled) {
                            reader.endObject()
                        }
                        !releaseStageEnabled
                    }
                }
                "exceptions" -> {
                    notError = false
                    reader.beginArray()
                    var discard = false
                    while (reader.peek() != JsonToken.END_ARRAY) {
                        reader.beginObject()
                        while (reader.peek() != JsonToken.END_OBJECT) {
                            val excKey = reader.nextName()
                            if (excKey == "errorClass") {
                                if (NativeInterface.isDiscardErrorClass(reader.nextString())) {
                                    discard = true
                                    a.g("Discarding native report due to errorClass")
                                    break
                                }
                            } else {
                                reader.skipValue()
                            }
                        }
                        if (discard) {
                            break
                        }
                        reader.endObject()
                    }
                    // Only a fully scanned array is closed; on discard, the reader stays inside it
                    // because the method is about to return.
                    if (!discard) {
                        reader.endArray()
                    }
                    discard
                }
                else -> {
                    reader.skipValue()
                    false
                }
            }
            if (discardReport) {
                return true
            }
        }
        return false
    }
}
