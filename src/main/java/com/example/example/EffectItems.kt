/*
 * Holds one effect entry as Gson maps it from JSON keys to fields through @SerializedName. Every
 * field is nullable with a null default, so any key absent from the payload stays null.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

/**
 * The private fields are hidden from other code, but they still count in equals, hashCode and
 * toString.
 */
data class EffectItems(

    @SerializedName("id") private var id: Int? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("background_url") private var backgroundUrl: String? = null,
    @SerializedName("preview_url") var previewUrl: String? = null,
    @SerializedName("video_url") var videoUrl: String? = null,
    @SerializedName("avatar_url") var avatarUrl: String? = null,
    @SerializedName("emoji") private var emoji: String? = null,
    @SerializedName("is_active") private var isActive: Boolean? = null,
    @SerializedName("order") private var order: Int? = null,
    @SerializedName("createdAt") private var createdAt: String? = null,
    @SerializedName("updatedAt") private var updatedAt: String? = null,
)
