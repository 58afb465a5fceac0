/*
 * Links one voice id to its VoiceSettingResponseModel, which Gson reads from the settings key.
 */
package com.bribetra.video.database.models.responseModels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Both fields are nullable and default to null, so a key missing from the JSON leaves its field
 * null.
 */
@Parcelize
data class VoiceServerSettingData(@SerializedName("voice_id")
                                  var voiceId: String? = null,
                                  @SerializedName("settings")
                                  var voiceSetting: VoiceSettingResponseModel? =null):Parcelable
