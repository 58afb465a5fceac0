/*
 * Gson fills voiceId from the JSON key voice_id; Parcelize lets the object travel inside Bundles
 * and Intents.
 */
package com.bribetra.video.database.models.responseModels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VoiceCloneModel(
    @SerializedName("voice_id") var voiceId: String? = null
) : Parcelable
