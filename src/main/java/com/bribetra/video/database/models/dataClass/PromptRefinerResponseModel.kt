/*
 * Gson response with an answer string and a parsed string list, defaulting to null and empty.
 */
package com.bribetra.video.database.models.dataClass

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class PromptRefinerResponseModel(
    @SerializedName("answer")
    var answer: String? =null,
    @SerializedName("parsed")
    var parsed: ArrayList<String> = arrayListOf()
    )
