// Stand-in for the text-to-speech websocket (wss://api.elevenlabs.io/v1/text-to-speech/{voiceId}/
// stream-input), a third-party service that can't be had; VideoProcessingRepository is pointed at
// this server by a setting (video.ttsUrl). Protocol as the app speaks it: text frames of JSON
// {text, voice_settings, xi_api_key}; the first opens, an empty text ends the input. It answers with
// frames {"audio": base64 chunk of one WAV file, "alignment": {chars, charStartTimesMs,
// charDurationsMs}} (times in ms within the chunk, chunks end between words), then {"isFinal": true},
// and closes. A wrong key (not the one /reference/elevenlabs handed out) or an unknown model_id
// gets {"error", "message"} and the socket is closed.
package standin.server

import com.google.gson.JsonParser
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.Base64

class SpeechSocket(
    private val server: StandInServer,
    private val voiceId: String,
    private val modelId: String?
) : WebSocketListener() {
    private val text = StringBuilder()
    private var stability = 0.5
    private var started = false
    private var closed = false

    override fun onMessage(webSocket: WebSocket, text: String) {
        if (closed) return
        val message = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull()
            ?: return refuse(webSocket, "invalid_message", "Each message must be a JSON object")
        val key = message.string("xi_api_key")
        if (!started && key == null) return refuse(webSocket, "missing_api_key", "The first message must carry xi_api_key")
        if (key != null && key != server.ttsKey) {
            return refuse(webSocket, "invalid_api_key", "xi_api_key is not the key that /reference/elevenlabs handed out")
        }
        if (!modelId.isNullOrEmpty() && modelId != TTS_MODEL) return refuse(webSocket, "model_not_found", "No model $modelId")
        started = true
        message.get("voice_settings")?.takeIf { it.isJsonObject }?.asJsonObject?.number("stability")?.let { stability = it }
        val part = message.string("text") ?: return refuse(webSocket, "invalid_message", "Each message must carry text")
        if (part.isNotEmpty()) {
            this.text.append(part)
            return
        }
        speak(webSocket)
        webSocket.send("{\"isFinal\":true}")
        close(webSocket, 1000, null)
    }

    private fun speak(webSocket: WebSocket) {
        val speech = server.media.speech(text.toString(), voiceId, stability)
        val audio = Media.wav(speech.samples)
        val length = speech.text.length
        var start = 0
        var sample = 0
        while (start < length) {
            var end = start
            while (end < length && (end - start < CHUNK_CHARS || speech.text[end - 1] != ' ')) end++
            val durations = speech.durationsMs.copyOfRange(start, end)
            val samples = durations.sum() * RATE / 1000
            val from = if (start == 0) 0 else HEADER + 2 * sample
            val alignment = mapOf(
                "chars" to speech.text.substring(start, end).map { it.toString() },
                "charStartTimesMs" to durations.runningFold(0) { at, ms -> at + ms }.dropLast(1),
                "charDurationsMs" to durations.toList()
            )
            val chunk = audio.copyOfRange(from, HEADER + 2 * (sample + samples))
            webSocket.send(gson.toJson(mapOf("audio" to Base64.getEncoder().encodeToString(chunk), "alignment" to alignment)))
            start = end
            sample += samples
        }
    }

    private fun refuse(webSocket: WebSocket, error: String, message: String) {
        webSocket.send(gson.toJson(mapOf("error" to error, "message" to message)))
        close(webSocket, 1008, error)
    }

    private fun close(webSocket: WebSocket, code: Int, reason: String?) {
        closed = true
        webSocket.close(code, reason)
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        close(webSocket, 1000, null)
    }

    private companion object {
        const val CHUNK_CHARS = 60
        const val HEADER = 44
    }
}
