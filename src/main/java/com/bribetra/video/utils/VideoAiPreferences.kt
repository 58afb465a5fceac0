package com.bribetra.video.utils

import android.content.Context
import android.content.SharedPreferences
import com.bribetra.video.database.models.dataClass.StyleData
import com.bribetra.video.database.models.dataClass.TempVideoDataModel
import com.bribetra.video.database.models.responseModels.MusicListData
import com.bribetra.video.database.models.responseModels.VoiceListData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The app's settings, in one SharedPreferences file. Objects (style, voice, music, the scenes of
 * the video being made) are kept as JSON. Note the argument order of the Int members: value or
 * default first, then the key.
 */
class VideoAiPreferences(context: Context) {

    companion object {
        /** The one instance that Koin hands out. */
        var instance: VideoAiPreferences? = null
    }

    @JvmField
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("VideoAiPreferences", Context.MODE_PRIVATE)

    /** The same file, under the names that the services, repositories and view models use. */
    val prefs: SharedPreferences get() = sharedPreferences
    val preferences: SharedPreferences get() = sharedPreferences

    val gson = Gson()

    fun putBoolean(key: String, value: Boolean) = sharedPreferences.edit().putBoolean(key, value).apply()

    fun getBoolean(key: String): Boolean = sharedPreferences.getBoolean(key, false)

    fun putString(key: String, value: String?) = sharedPreferences.edit().putString(key, value).apply()

    fun putInt(value: Int, key: String) = sharedPreferences.edit().putInt(key, value).apply()

    fun getInt(defaultValue: Int, key: String): Int = sharedPreferences.getInt(key, defaultValue)

    fun saveStyleData(styleData: StyleData?, key: String) = putString(key, gson.toJson(styleData))

    fun getStyleData(key: String): StyleData? = fromJson(key, StyleData::class.java)

    /** The category of the selected style, read back as "SelectedCategoryName". */
    fun saveCategoryName(name: String?) = putString("SelectedCategoryName", name)

    fun saveVoiceData(voiceData: VoiceListData?) = putString("SelectedVoiceData", gson.toJson(voiceData))

    fun getVoiceData(): VoiceListData? = fromJson("SelectedVoiceData", VoiceListData::class.java)

    fun saveMusic(music: MusicListData?) = putString("SelectedMusic", gson.toJson(music))

    fun getSelectedMusic(): MusicListData? = fromJson("SelectedMusic", MusicListData::class.java)

    /** The scenes of the video being made or edited: images, voice-over, captions and clips. */
    fun saveTempVideoDataList(list: ArrayList<TempVideoDataModel>) = putString("TempVideoDataList", gson.toJson(list))

    fun getTempVideoDataModels(): ArrayList<TempVideoDataModel> = sharedPreferences.getString("TempVideoDataList", null)
        ?.let { gson.fromJson<ArrayList<TempVideoDataModel>>(it, object : TypeToken<ArrayList<TempVideoDataModel>>() {}.type) }
        ?: arrayListOf()

    private fun <T> fromJson(key: String, type: Class<T>): T? =
        sharedPreferences.getString(key, null)?.let { gson.fromJson(it, type) }
}
