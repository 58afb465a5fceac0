// Stand-in for the app's backend (see StandInServer.kt), which can't be had: the text and image
// answers it would have a model write, computed here from the prompt itself — the script writer,
// the script refiner and the image-prompt refiner split the text into sentences (one scene each),
// a later part of a story goes on from the prompt and its history, follow-up suggestions come from
// the words of the history, and scene images are drawn from their prompt.
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import java.util.Base64

class Writer(private val server: StandInServer) {
    fun route(c: Call, p: List<String>): MockResponse? {
        if (c.method != "POST") return null
        return when (p.joinToString("/")) {
            "completions/script-writer-extended" -> scriptWriter(c)
            "completions/script-refiner" -> scriptRefiner(c)
            "completions/sd-prompt-refiner" -> promptRefiner(c)
            "completions/follow-up-suggestions" -> followUps(c)
            "scenes-to-images" -> sceneImages(c)
            else -> null
        }
    }

    /**
     * Prompt: `Write "<user prompt>" in "<language>" language only`; one scene per sentence. A later
     * part (prompt_id 2, the earlier answers as history) goes on from them: see [nextPart].
     */
    private fun scriptWriter(c: Call): MockResponse {
        val prompt = c.body.string("prompt") ?: fail(400, "prompt is required")
        val userPrompt = (PROMPT_FORM.find(prompt.trim())?.groupValues?.get(1) ?: prompt).trim()
        if (userPrompt.isEmpty()) fail(400, "The prompt is empty")
        val styleName = c.query("style_id")?.toIntOrNull()?.let { id ->
            (server.catalog.style(id.toString()) ?: fail(400, "No style $id")).string("name")
        }
        val told = stories(c.body)
        val sentences = if (c.body.number("prompt_id")?.toInt() == 2 && told.isNotEmpty()) nextPart(userPrompt, told)
            else sentences(userPrompt)
        val story = sentences.joinToString(" ")
        val parsed = mapOf("images_descriptions" to sentences.map { scene(it, styleName) }, "voiceover_description" to story)
        return json(200, mapOf("answer" to story, "parsed" to parsed, "message" to null))
    }

    /** Each chunk of the user's script is one part: its sentences are the scenes, it is the voice-over. */
    private fun scriptRefiner(c: Call): MockResponse {
        val chunks = c.body.getAsJsonArray("scenes")?.mapNotNull { it.takeIf { it.isJsonPrimitive }?.asString?.trim() }
            ?.filter { it.isNotEmpty() }?.ifEmpty { null } ?: fail(400, "scenes is required")
        val parsed = chunks.map { chunk ->
            val sentences = sentences(chunk)
            mapOf("images_descriptions" to sentences.map { scene(it, null) }, "voiceover_description" to sentences.joinToString(" "))
        }
        return json(200, mapOf("answer" to parsed.joinToString("\n\n") { it["voiceover_description"] as String }, "parsed" to parsed))
    }

    private fun promptRefiner(c: Call): MockResponse {
        val prompt = c.body.string("prompt")?.trim()?.ifEmpty { null } ?: fail(400, "prompt is required")
        val scenes = sentences(prompt).map { scene(it, null) }
        return json(200, mapOf("answer" to scenes.joinToString("\n"), "parsed" to scenes))
    }

    /**
     * The next part's sentences: the prompt's own (for a follow-up question, the history's sentences
     * that name what it asks about, else the last story's), told on a later day, the first day that
     * no story of the history tells.
     */
    private fun nextPart(prompt: String, told: List<String>): List<String> {
        val asked = sentences(prompt).filterNot { it.endsWith("?") }
        val source = asked.ifEmpty {
            val things = things(prompt).toSet()
            val earlier = told.flatMap { sentences(it) }.map { it.replace(DAY, "").replaceFirstChar { c -> c.uppercaseChar() } }
            earlier.filter { s -> things(s).any { it in things } }.distinct().ifEmpty { sentences(told.last()) }
        }
        val first = source.first().let { if (it.substringBefore(' ').lowercase() in ARTICLES) it.replaceFirstChar { c -> c.lowercaseChar() } else it }
        return generateSequence(told.size + 1) { it + 1 }.map { day -> listOf("On day $day, $first") + source.drop(1) }
            .first { part -> part.joinToString(" ") !in told }
    }

    /** The stories of a request's history: plain answers, or a part's JSON with its voice-over. */
    private fun stories(body: JsonObject): List<String> =
        body.getAsJsonArray("history")?.mapNotNull { it.takeIf { it.isJsonPrimitive }?.asString?.trim() }
            ?.map { item -> runCatching { JsonParser.parseString(item).asJsonObject.string("voiceover_description") }.getOrNull() ?: item }
            ?.filter { it.isNotEmpty() }.orEmpty()

    /** The words after an article (most likely the things a text names), else its longer words. */
    private fun things(text: String): List<String> {
        val all = WORD.findAll(text.lowercase()).map { it.value }.toList()
        val named = all.zipWithNext().filter { it.first in ARTICLES && it.second !in ARTICLES }.map { it.second }
        return named.ifEmpty { all.filter { it.length > 3 && it !in COMMON } }
    }

    /** Three ways on, each about one of the things the history names most. */
    private fun followUps(c: Call): MockResponse {
        val text = stories(c.body).joinToString(" ")
        val all = WORD.findAll(text.lowercase()).map { it.value }.toList()
        val words = things(text)
        if (words.isEmpty()) fail(400, "history is required")
        val counts = all.groupingBy { it }.eachCount()
        val top = words.distinct().sortedWith(compareByDescending<String> { counts[it] }.thenByDescending { it.length })
        val suggestions = FOLLOW_UPS.mapIndexed { i, form -> form.format(top[i % top.size]) }
        return json(200, mapOf("answer" to suggestions.joinToString("\n"), "parsed" to suggestions))
    }

    /** One PNG per scene payload (a style's sd_data with positive_prompt, size and seed), as base64. */
    private fun sceneImages(c: Call): MockResponse {
        val payloads = c.json as? JsonArray ?: fail(400, "The body must be a list of scene payloads")
        if (payloads.isEmpty) fail(400, "No scenes")
        val images = payloads.mapIndexed { i, element ->
            val scene = element as? JsonObject ?: fail(400, "Scene ${i + 1} has no payload")
            val prompt = scene.string("positive_prompt")?.takeIf { it.isNotBlank() }
                ?: fail(400, "Scene ${i + 1} has no positive_prompt")
            val width = (scene.number("width")?.toInt() ?: 576).coerceIn(64, 1536)
            val height = (scene.number("height")?.toInt() ?: 1024).coerceIn(64, 1536)
            val seed = scene.number("seed")?.toLong()?.coerceAtLeast(0) ?: 0
            val png = server.media.picture(prompt, width, height, seed)
            mapOf("id" to scene.string("id"), "seed" to seed,
                "image_base64" to "data:image/png;base64," + Base64.getEncoder().encodeToString(png))
        }
        return json(200, images)
    }

    private fun sentences(text: String): List<String> =
        text.split(Regex("(?<=[.!?\u0964])\\s+|\\n+")).map { it.trim().replace(Regex("\\s+"), " ") }
            .filter { it.isNotEmpty() }.map { if (it.last() in ".!?\u0964") it else "$it." }

    /** An image description for one sentence: the sentence itself, in the style when one is named. */
    private fun scene(sentence: String, styleName: String?) =
        sentence.trimEnd('.', '!', '?', '\u0964') + (styleName?.let { ", $it style" } ?: "")

    private companion object {
        val DAY = Regex("^On day \\d+, ")
        val WORD = Regex("[\\p{L}\\p{N}']+")
        val PROMPT_FORM = Regex("^Write \"(.*)\" in \"(.*)\" language only$", RegexOption.DOT_MATCHES_ALL)
        val FOLLOW_UPS = listOf("What happens next to the %s?", "Tell it again from the %s's side.",
            "Give the %s a surprising turn.")
        val ARTICLES = setOf("the", "a", "an")
        val COMMON = setOf("this", "that", "with", "from", "they", "them", "then", "there", "their", "what",
            "when", "where", "which", "while", "were", "have", "has", "into", "over", "just", "very", "your")
    }
}
