/*
 * Response with answer text and Parsed items; parsed defaults to an empty list.
 */
package com.bribetra.video.database.models.dataClass

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ScriptRefinerResponseModel(
    @SerializedName("answer")
    var answer: String? = null,

    @SerializedName("parsed")
    var parsed: ArrayList<Parsed> = arrayListOf()
)
