/*
 * Holds the styles that Gson reads from a response's "items" array.
 */
package com.bribetra.video.database.models.responseModels

import android.os.Parcelable
import com.bribetra.video.database.models.dataClass.StyleData
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The list defaults to null, and Parcelize generates its Parcelable code.
 */
@Parcelize
data class StylesListResponseModel(
    @SerializedName("items")
    var stylesItemList: ArrayList<StyleData>? = null
) : Parcelable
