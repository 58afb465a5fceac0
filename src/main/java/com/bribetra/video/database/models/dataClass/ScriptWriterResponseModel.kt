/*
 * Response with answer and message text plus one Parsed, which defaults to a new instance rather
 * than null.
 */
package com.bribetra.video.database.models.dataClass

import com.google.gson.annotations.SerializedName

class ScriptWriterResponseModel(
    @SerializedName("answer")
    var answer: String? = null,
    @SerializedName("parsed")
    var parsed: Parsed? = Parsed(),
    @SerializedName("message")
    var message: String? = null
)
