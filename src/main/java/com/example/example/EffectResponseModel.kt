/*
 * Wraps a Gson-parsed list of EffectItems together with the payload's _meta block; a missing items
 * key leaves an empty list.
 */
package com.example.example

import com.bribetra.video.database.models.responseModels.Meta
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class EffectResponseModel(

    @SerializedName("items") var items: ArrayList<EffectItems> = arrayListOf(),
    @SerializedName("_meta") private var Meta: Meta? = Meta(),

    )
