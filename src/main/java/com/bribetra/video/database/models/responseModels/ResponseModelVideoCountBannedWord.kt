/*
 * Gson reads a video limit plus banned-word and language lists; the lists default to empty when
 * their keys are absent.
 */
package com.bribetra.video.database.models.responseModels

import com.google.gson.annotations.SerializedName

data class ResponseModelVideoCountBannedWord(
    @SerializedName("videos_limit") var videosLimit: VideosLimit? = null,
    @SerializedName("bannedWords") var bannedWords: ArrayList<String> = arrayListOf(),
    @SerializedName("languages") var languages: ArrayList<String> = arrayListOf()
)
