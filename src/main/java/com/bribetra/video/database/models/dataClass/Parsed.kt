/*
 * Gson target for image descriptions and a voiceover description, defaulting to an empty list and
 * null.
 */
package com.bribetra.video.database.models.dataClass

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class Parsed(
    @SerializedName("images_descriptions")
    var imagesDescriptions: ArrayList<String> = arrayListOf(),
    @SerializedName("voiceover_description")
    var voiceoverDescription: String? = null
)
