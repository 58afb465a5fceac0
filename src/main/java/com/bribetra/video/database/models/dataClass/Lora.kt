/*
 * Gson maps the JSON keys "name" and "weight" onto this pair.
 */
package com.bribetra.video.database.models.dataClass

import com.google.gson.annotations.SerializedName

data class Lora(
    @SerializedName("name")
    val name: String,
    @SerializedName("weight")
    val weight: Double
)
