/*
 * Describes one voice entry that Gson reads from JSON and that can travel between Android
 * components as a Parcelable. It may nest a VoiceSettingResponseModel, the same settings shape
 * that VoiceServerSettingData uses.
 */
package com.bribetra.video.database.models.responseModels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Gson reads voice_id, name, preview_url and value from their annotated keys, and matches the
 * other properties, such as isStandardList, by their own field names.
 */
@Parcelize
data class VoiceListModel(@SerializedName("voice_id")
                          var voiceId: String? = null,
                          @SerializedName("name")
                          var name: String,
                          @SerializedName("preview_url")
                          var previewUrl: String? = null,
                          @SerializedName("value")
                          var value: String?,
                          @IgnoredOnParcel
                          var imageUrl: Any? = null,
                          val isStandardList:Boolean,
                          @IgnoredOnParcel
                          var isPlayingComplete: Boolean = false,
                          @IgnoredOnParcel
                          val isDefault:Boolean =false,
                          @IgnoredOnParcel
                          var voiceSetting: VoiceSettingResponseModel? =null):Parcelable
