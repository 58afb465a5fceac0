/*
 * Request body carrying scene strings; by default Gson omits the scenes key while it is null.
 */
package com.bribetra.video.database.models.dataClass

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ScriptRefineRequestModel(
    @SerializedName("scenes")
    var scenes: ArrayList<String>? = null
)
