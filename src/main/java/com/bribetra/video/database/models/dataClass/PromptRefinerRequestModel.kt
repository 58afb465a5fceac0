/*
 * Gson request body with one prompt string, null unless set.
 */
package com.bribetra.video.database.models.dataClass

import com.google.gson.annotations.SerializedName

class PromptRefinerRequestModel(
    @SerializedName("prompt")
    var prompt: String? =null
) {
}
