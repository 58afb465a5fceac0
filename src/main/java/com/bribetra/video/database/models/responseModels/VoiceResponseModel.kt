/*
 * Gson reads a response object whose voices array becomes a list of VoiceListModel.
 */
package com.bribetra.video.database.models.responseModels

import com.google.gson.annotations.SerializedName

data class VoiceResponseModel(@SerializedName("voices")
                              val voices:ArrayList<VoiceListModel>)
