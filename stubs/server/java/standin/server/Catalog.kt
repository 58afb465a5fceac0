// Stand-in for the app's backend (see StandInServer.kt), which can't be had: the lists the app reads
// — music categories and music, voice categories and voices (cloned ones included), styles with
// their categories and banner, effects, and the reference (limits, banned words, languages, the
// text-to-speech key) — from the small data files in stubs/server/data, filtered and paged per query.
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import okhttp3.mockwebserver.MockResponse

/** The text-to-speech model that /reference/elevenlabs names and the websocket speaks. */
const val TTS_MODEL = "stand_in_speech_v1"

class Catalog(private val server: StandInServer) {
    private val musicCategories = items("music_categories")
    private val musics = items("musics")
    private val voiceCategories = items("voice_categories")
    private val voices = items("voices").map(::withCategories)
    private val styles = items("styles")
    private val styleCategories = items("style_categories")
    private val effects = items("effects")
    private val reference = load("reference").apply { remove("_comment") }

    fun route(c: Call, p: List<String>): MockResponse? {
        if (c.method != "GET") return null
        return when (p.joinToString("/")) {
            "categories" -> page(musicCategories.sortedBy { it.number("id") }
                .let { if (c.query("sort").equals("DESC", true)) it.reversed() else it }, c, 100)
            "musics" -> page(musics.filter { matches(it, c, "category_id") { m -> m.string("category_id") } }, c, 10)
            "voices/categories" -> apiKey(c).let { page(voiceCategories, c, 100) }
            "voices" -> apiKey(c).let {
                page((voices + server.library.clones()).filter { voice ->
                    matches(voice, c, "voice_category_id") { v -> v.getAsJsonArray("VoiceCategories")?.map { it.asJsonObject.string("id") } }
                }, c, 20)
            }
            "styles" -> page(styles.filter { style ->
                (c.query("is_selected") != "1" || style.get("is_selected")?.asBoolean == true) &&
                    (c.query("is_used_for_banner") != "1" || style.get("is_used_for_banner")?.asBoolean == true) &&
                    matches(style, c, null) { null }
            }.sortedBy { it.number("order") }.map(::served), c, 500)
            "styles/categories" -> page(styleCategories, c, 50)
            "reference" -> json(200, reference)
            "reference/elevenlabs" -> {
                if (c.bearer().isNullOrEmpty()) fail(401, "The app token is missing")
                json(200, mapOf("xi_api_token" to server.ttsKey, "voiceover_model" to TTS_MODEL))
            }
            "reference/effects" -> page(effects.sortedBy { it.number("order") }, c, 50)
            else -> null
        }
    }

    fun music(id: String?) = musics.firstOrNull { it.string("id") == id }

    fun style(id: String?) = styles.firstOrNull { it.string("id") == id }?.let(::served)

    fun voice(voiceId: String) = voices.firstOrNull { it.string("voice_id") == voiceId }

    fun voiceCategory(id: String) = voiceCategories.firstOrNull { it.string("id") == id }

    fun effect(file: String) = effects.firstOrNull { fileName(it) == file }

    /** The effect's clip name: its name in lower case, spaces as underscores, ".mp4". */
    fun fileName(effect: JsonObject) = effect.string("name")!!.lowercase().replace(' ', '_') + ".mp4"

    /** A voice as the app reads it: its VoiceCategories as whole category objects. */
    private fun withCategories(voice: JsonObject) = voice.apply {
        add("VoiceCategories", JsonArray().apply {
            voice.getAsJsonArray("VoiceCategories")?.forEach { voiceCategory(it.asJsonObject.string("id")!!)?.let(::add) }
        })
    }

    /** A style as the app reads it: sd_data as a JSON string, its default Voice and Music joined in. */
    private fun served(style: JsonObject) = style.deepCopy().apply {
        get("sd_data")?.takeIf { it.isJsonObject }?.let { add("sd_data", JsonPrimitive(it.toString())) }
        add("Voice", voices.firstOrNull { it.string("id") == string("default_voice_id") })
        add("Music", music(string("default_music_id")))
    }

    /** The query's filter on [key] (one of the item's [values]) and its name search, both when given. */
    private fun matches(item: JsonObject, c: Call, key: String?, values: (JsonObject) -> Any?): Boolean {
        val wanted = key?.let { c.query(it) }
        val found = values(item)
        val keyOk = wanted == null || found == wanted || (found is List<*> && wanted in found)
        val name = c.query("name")?.trim().orEmpty()
        return keyOk && (name.isEmpty() || item.string("name").orEmpty().contains(name, ignoreCase = true))
    }

    /** The voice endpoints take the app token as root-api-key; any value passes, none doesn't. */
    private fun apiKey(c: Call) {
        if (c.request.getHeader("root-api-key").isNullOrEmpty()) fail(401, "root-api-key is missing")
    }

    private fun items(name: String): List<JsonObject> = load(name).getAsJsonArray("items").map(JsonElement::getAsJsonObject)

    private fun load(name: String): JsonObject {
        val stream = javaClass.getResourceAsStream("/standin/server/data/$name.json")
            ?: error("stubs/server/data/$name.json is not on the test class path")
        val text = stream.reader().use { it.readText() }.replace("{base}", server.base)
        return JsonParser.parseString(text).asJsonObject
    }
}
