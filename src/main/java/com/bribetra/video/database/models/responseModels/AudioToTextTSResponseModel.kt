/*
 * Gson-mapped transcription result holding the full text and its timed segments; the segment list
 * starts empty when built with no arguments.
 */
package com.bribetra.video.database.models.responseModels

import com.google.gson.annotations.SerializedName

data class AudioToTextTSResponseModel(
    @SerializedName("full_text")
    var fullText: String? = null,

    @SerializedName("segments")
    var segments: ArrayList<AudioToTextTSSegments> = ArrayList()
) {
    override fun toString(): String {
        return "AudioToTextTSResponseModel(" +
                "fullText=$fullText, segments=$segments)"
    }
}
