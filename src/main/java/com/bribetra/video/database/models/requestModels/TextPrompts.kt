/*
 * Pairs a prompt text with an integer weight, both nullable and serialized as text and weight.
 */
package com.bribetra.video.database.models.requestModels

import com.google.gson.annotations.SerializedName

data class TextPrompts(
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("weight")
    var weight: Int? = null
)
