/*
 * Gson-serialized request body carrying a history list of strings, empty by default.
 */
package com.bribetra.video.database.models.dataClass

import com.google.gson.annotations.SerializedName

class FollowUpSuggestionsRequestModel(
    @SerializedName("history")
    var history: ArrayList<String> = arrayListOf()
)
