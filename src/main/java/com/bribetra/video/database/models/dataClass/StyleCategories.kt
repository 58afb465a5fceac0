package com.bribetra.video.database.models.dataClass

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A style category: an element of a style's "StyleCategories" and of the style category list.
 */
@Parcelize
data class StyleCategories(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String = ""
) : Parcelable
