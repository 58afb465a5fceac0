/*
 * Request sending a prompt plus history strings; promptId defaults to 1 and history to an empty
 * list.
 */
package com.bribetra.video.database.models.dataClass

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ScriptWriterRequestModel(
    @SerializedName("prompt_id")
    var promptId: Int? = 1,
    @SerializedName("prompt")
    var prompt: String? = null,
    @SerializedName("history")
    var history: ArrayList<String> = arrayListOf()
)
