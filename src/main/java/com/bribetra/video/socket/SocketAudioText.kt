package com.bribetra.video.socket

import com.google.gson.annotations.SerializedName

/**
 * One text frame of the text-to-speech stream-input websocket, as VideoProcessingRepository reads
 * it: an error, a base64 audio chunk, and the characters of that chunk with their durations.
 */
data class SocketAudioText(
    @SerializedName("error")
    val error: String?,
    @SerializedName("audio")
    val audio: String?,
    @SerializedName("alignment")
    val alignment: Alignment?
) {
    data class Alignment(
        @SerializedName("chars")
        val charArray: List<String>,
        @SerializedName("charDurationsMs")
        val charDurationsMs: List<Int>
    )
}
