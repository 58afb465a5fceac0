/*
 * @Parcelize generates the Parcelable code; Gson reads x_position, y_position and effect_name, and
 * only the two positions are declared nullable.
 */
package com.bribetra.video.database.models.dataClass

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoMeta(
    @SerializedName("x_position")
    val x_position: Double?,
    @SerializedName("y_position")
    val y_position: Double?,
    @SerializedName("effect_name")
    val effect_name: String
) : Parcelable
