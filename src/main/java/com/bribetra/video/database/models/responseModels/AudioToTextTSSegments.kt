/*
 * Gson-mapped timed piece of a transcript, where the JSON keys startTime and endTime fill start
 * and end.
 */
package com.bribetra.video.database.models.responseModels

import com.google.gson.annotations.SerializedName

data class AudioToTextTSSegments(

    @SerializedName("startTime")
    var start : Double? = 0.0,

    @SerializedName("endTime")
    var end : Double? = 0.0,

    @SerializedName("text")
    var text : String? = null
) {

    /**
     * Prints the Kotlin names start and end, not the JSON keys.
     */
    override fun toString(): String {
        return "AudioToTextTSSegments(" +
                "start=$start, " +
                "end=$end, " +
                "text=$text)"
    }

}
