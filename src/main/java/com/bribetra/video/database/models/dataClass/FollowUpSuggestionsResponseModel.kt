/*
 * Receives Gson-mapped answer text, which may be null, and a parsed list of strings.
 */
package com.bribetra.video.database.models.dataClass

import com.google.gson.annotations.SerializedName

class FollowUpSuggestionsResponseModel(
    @SerializedName("answer")
    var answer: String? = null,
    @SerializedName("parsed")
    var parsed: ArrayList<String> = arrayListOf()
)
