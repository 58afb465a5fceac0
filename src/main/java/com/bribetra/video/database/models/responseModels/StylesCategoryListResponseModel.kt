/*
 * Holds the style categories that Gson reads from a response's "items" array.
 */
package com.bribetra.video.database.models.responseModels

import android.os.Parcelable
import com.bribetra.video.database.models.dataClass.StyleCategories
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can go into a Bundle.
 */
@Parcelize
data class StylesCategoryListResponseModel(
    @SerializedName("items")
    var categoryItemList: ArrayList<StyleCategories>
) : Parcelable
