/*
 * Holds one style record that Gson fills from JSON by the SerializedName keys, and that can be
 * passed as a Parcelable. Equality and hashing rest on id alone. The sdData field stores a JSON
 * string, which the two getters parse on every read, one into SDDataModel through
 * DatabaseInitializer.gson and one into a JSONObject.
 */
package com.bribetra.video.database.models.dataClass

import android.os.Parcelable
import com.bribetra.video.database.models.responseModels.MusicListData
import com.bribetra.video.database.models.responseModels.VoiceListData
import com.bribetra.video.initializers.DatabaseInitializer
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * Parcelize generates the Parcelable code from the constructor properties.
 */
@Parcelize
data class StyleData(
    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("image_url")
    var imageUrl: String? = null,

    @SerializedName("image_url__animation")
    var imageUrl_animation: String? = null,

    @SerializedName("prompt")
    var prompt: String? = null,

    @SerializedName("order")
    var order: Int? = null,

    @SerializedName("is_selected")
    var isSelected: Boolean? = null,

    @SerializedName("sd_data")
    var sdData: String? = null,

    @SerializedName("createdAt")
    var createdAt: String? = null,

    @SerializedName("updatedAt")
    var updatedAt: String? = null,

    @SerializedName("StyleCategories")
    var styleCategories: ArrayList<StyleCategories> = ArrayList(),

    @SerializedName("default_voice_id")
    var defaultVoiceId: Int? = null,

    @SerializedName("default_music_id")
    var defaultMusicId: Int? = null,

    @SerializedName("voice_category_id")
    var defaultVoiceCategoryId: Int? = null,

    @SerializedName("Voice")
    var voice: VoiceListData? = null,

    @SerializedName("Music")
    var music: MusicListData? = null,


    @SerializedName("seed")
    var seed: Int? = -1
) : Parcelable {
    // Two styles are considered equal when their ids match
    override fun equals(other: Any?): Boolean {
        // Only id is compared, so two styles whose ids are both null count as equal.
        return when (other) {
            is StyleData -> this.id == other.id
            else -> false
        }
    }

    /**
     * Matches equals by hashing only id, with a null id giving 0.
     */
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    val formattedSDData: SDDataModel get() = DatabaseInitializer.gson.fromJson(sdData, SDDataModel::class.java)

    /**
     * The JSONObject constructor throws JSONException if sdData is not valid JSON.
     */
    val sdDataJsonObject: JSONObject get() = JSONObject(sdData)

    /**
     * Returns the serialized model without assigning it to sdData or any other field.
     */
    fun setFormattedSDData(sdDataModel: SDDataModel): String? = DatabaseInitializer.gson.toJson(sdDataModel)
}
