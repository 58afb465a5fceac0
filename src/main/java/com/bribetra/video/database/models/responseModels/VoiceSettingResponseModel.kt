/*
 * Holds the four tuning values of one voice, which Gson reads from snake_case JSON keys into
 * camelCase properties.
 */
package com.bribetra.video.database.models.responseModels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The non-null Double and Boolean types compile to primitive fields, so Gson leaves a field at 0.0
 * or false when its key is missing.
 */
@Parcelize
data class VoiceSettingResponseModel(@SerializedName("stability")
                                     val stability:Double,
                                     @SerializedName("similarity_boost")
                                     val similarityBoost:Double,
                                     @SerializedName("style")
                                     val style:Double,
                                     @SerializedName("use_speaker_boost")
                                     val useSpeakerBoost:Boolean):Parcelable
