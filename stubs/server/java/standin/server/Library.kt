// Stand-in for the app's backend (see StandInServer.kt), which can't be had: what a signed-in user
// keeps on the server — videos, their scene images, uploaded files (served back at the URL the
// upload answers) and cloned voices. Held in memory, files in a temp folder, while it runs.
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.MockResponse
import java.io.File
import java.nio.file.Files
import java.security.SecureRandom

/**
 * Keeps each signed-in user's videos, video images, uploads and cloned voices in memory, answering
 * the paths and methods route matches and returning null for any other. Every item carries its
 * creator's user_id, and own() answers 404 for a missing id and 403 for another user's item before
 * a change or delete. New items take ids from server.nextId with createdAt and updatedAt stamps;
 * update copies body fields except id, user_id and createdAt, keeping object-valued meta fields as
 * JSON strings. Deleting a video, or all of a user's, also drops the images whose video_id names
 * it. An upload's file part goes to a temp folder made on first use and removed at shutdown, then
 * is served at /files/id/name.
 */
class Library(private val server: StandInServer) {
    private class Stored(val name: String, val type: String, val file: File)

    private val videos = LinkedHashMap<Int, JsonObject>()
    private val images = LinkedHashMap<Int, JsonObject>()
    private val voices = LinkedHashMap<Int, JsonObject>()
    private val files = HashMap<Int, Stored>()
    private val folder: File by lazy {
        Files.createTempDirectory("stand-in-server").toFile().also { dir ->
            Runtime.getRuntime().addShutdownHook(Thread { dir.deleteRecursively() })
        }
    }

    fun route(c: Call, p: List<String>): MockResponse? {
        val m = c.method
        val id by lazy { p[1].toIntOrNull() ?: fail(404, "No such item: ${p[1]}") }
        return when {
            p == listOf("videos") && m == "GET" -> listVideos(c)
            p == listOf("videos") && m == "POST" -> saveVideo(c)
            p == listOf("videos", "delete-all") && m == "DELETE" -> deleteAllVideos(c)
            p.size == 2 && p[0] == "videos" && m == "PATCH" -> json(200, update(ownVideo(c, id), c.body))
            p.size == 2 && p[0] == "videos" && m == "DELETE" -> deleteVideo(c, id)
            p == listOf("videos-images") && m == "POST" -> saveImage(c)
            p.size == 2 && p[0] == "videos-images" && m == "PATCH" -> json(200, update(ownImage(c, id), c.body))
            p.size == 2 && p[0] == "videos-images" && m == "DELETE" -> images.remove(ownImage(c, id)["id"].asInt).let { noContent() }
            p == listOf("upload") && m == "POST" -> upload(c)
            p.size == 3 && p[0] == "files" && m == "GET" -> files[id]?.let { bytes(it.type, it.file.readBytes()) } ?: fail(404, "No file $id")
            p == listOf("voices") && m == "POST" -> saveVoice(c)
            p.size == 2 && p[0] == "voices" && m == "PATCH" -> json(200, updateVoice(ownVoice(c, id), c.body))
            p.size == 2 && p[0] == "voices" && m == "DELETE" -> voices.remove(ownVoice(c, id)["id"].asInt).let { noContent() }
            else -> null
        }
    }

    /** The cloned voices of every user, as the voice list shows them. */
    fun clones(): List<JsonObject> = voices.values.toList()

    /** Drops what a deleted account kept. */
    fun forget(userId: Int) {
        videos.values.filter { it["user_id"].asInt == userId }.forEach { dropVideo(it["id"].asInt) }
        voices.values.removeAll { it["user_id"].asInt == userId }
    }

    private fun listVideos(c: Call): MockResponse {
        val user = server.accounts.user(c)
        val items = videos.values.filter { it["user_id"].asInt == user.id }.map { video ->
            video.deepCopy().apply {
                add("VideoImages", JsonArray().also { list ->
                    imagesOf(video["id"].asInt).sortedBy { it.number("sequence") ?: 0.0 }.forEach(list::add)
                })
                add("Music", get("music_id")?.let { server.catalog.music(it.asStringOrNull()) })
                add("Style", get("style_id")?.let { server.catalog.style(it.asStringOrNull()) })
            }
        }
        return page(items, c, 20)
    }

    private fun saveVideo(c: Call): MockResponse {
        val user = server.accounts.user(c)
        val video = created(c.body, user.id)
        videos[video["id"].asInt] = video
        return json(201, video)
    }

    private fun deleteVideo(c: Call, id: Int): MockResponse {
        ownVideo(c, id)
        dropVideo(id)
        return noContent()
    }

    private fun deleteAllVideos(c: Call): MockResponse {
        val user = server.accounts.user(c)
        videos.values.filter { it["user_id"].asInt == user.id }.forEach { dropVideo(it["id"].asInt) }
        return noContent()
    }

    private fun saveImage(c: Call): MockResponse {
        val user = server.accounts.user(c)
        val videoId = c.body.number("video_id")?.toInt() ?: fail(400, "video_id is required")
        ownVideo(c, videoId)
        val image = created(c.body, user.id)
        images[image["id"].asInt] = image
        return json(201, image)
    }

    private fun upload(c: Call): MockResponse {
        server.accounts.user(c)
        val boundary = c.request.getHeader("Content-Type")?.toMediaTypeOrNull()?.parameter("boundary")
            ?: fail(400, "The upload must be multipart/form-data")
        MultipartReader(c.request.body.clone(), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"] ?: continue
                if (Regex("\\bname=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) != "file") continue
                val name = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                    ?.substringAfterLast('/')?.replace(Regex("[^A-Za-z0-9._-]"), "_")?.ifEmpty { null } ?: "upload"
                val id = server.nextId()
                val file = File(folder, "$id-$name").apply { writeBytes(part.body.readByteArray()) }
                files[id] = Stored(name, part.headers["Content-Type"] ?: "application/octet-stream", file)
                return json(201, mapOf("url" to "${server.base}/files/$id/$name"))
            }
        }
        fail(400, "The upload has no part named file")
    }

    /** Saves a cloned voice as the voice list serves it, with a voice_id the websocket speaks. */
    private fun saveVoice(c: Call): MockResponse {
        val user = server.accounts.user(c)
        val name = c.body.string("name")?.takeIf { it.isNotBlank() } ?: fail(400, "name is required")
        c.body.string("sample_audio_url")?.takeIf { it.isNotBlank() } ?: fail(400, "sample_audio_url is required")
        val letters = ('a'..'z') + ('A'..'Z') + ('0'..'9')
        val random = SecureRandom()
        val voice = JsonObject().apply {
            addProperty("voice_id", (1..20).map { letters[random.nextInt(letters.size)] }.joinToString(""))
            addProperty("name", name)
            addProperty("id", server.nextId().toString())
            add("description", null)
            addProperty("is_active", true)
            addProperty("createdAt", now())
            add("order", null)
            addProperty("user_id", user.id)
            add("VoiceCategories", JsonArray().apply { server.catalog.voiceCategory(CLONED)?.let(::add) })
        }
        updateVoice(voice, c.body)
        voices[voice["id"].asInt] = voice
        return json(201, voice)
    }

    private fun updateVoice(voice: JsonObject, body: JsonObject): JsonObject {
        for (key in listOf("name", "image_url", "sample_audio_url", "stability", "similarity_boost")) {
            body.string(key)?.let { voice.addProperty(key, it) }
        }
        for ((key, default) in listOf("stability" to "0.5", "similarity_boost" to "0.75")) {
            if (voice.string(key) == null) voice.addProperty(key, default)
        }
        voice.addProperty("updatedAt", now())
        return voice
    }

    private fun created(body: JsonObject, userId: Int): JsonObject {
        val time = now()
        val item = JsonObject().apply { addProperty("id", server.nextId()); addProperty("createdAt", time) }
        update(item, body)
        item.addProperty("user_id", userId)
        return item
    }

    /** Copies the request's fields; the meta objects are kept as the JSON strings the app reads back. */
    private fun update(item: JsonObject, body: JsonObject): JsonObject {
        for ((key, value) in body.entrySet()) {
            if (key in listOf("id", "user_id", "createdAt")) continue
            item.add(key, if (key.endsWith("meta") && !value.isJsonPrimitive && !value.isJsonNull) JsonPrimitive(value.toString()) else value)
        }
        item.addProperty("updatedAt", now())
        return item
    }

    private fun ownVideo(c: Call, id: Int) = own(c, videos[id], "video", id)

    private fun ownImage(c: Call, id: Int) = own(c, images[id], "video image", id)

    private fun ownVoice(c: Call, id: Int) = own(c, voices[id], "cloned voice", id)

    private fun own(c: Call, item: JsonObject?, what: String, id: Int): JsonObject {
        val user = server.accounts.user(c)
        if (item == null) fail(404, "No $what $id")
        if (item["user_id"].asInt != user.id) fail(403, "The $what $id belongs to another user")
        return item
    }

    private fun imagesOf(videoId: Int) = images.values.filter { it.number("video_id")?.toInt() == videoId }

    private fun dropVideo(id: Int) {
        videos.remove(id)
        imagesOf(id).forEach { images.remove(it["id"].asInt) }
    }

    private fun JsonElement.asStringOrNull() = takeIf { it.isJsonPrimitive }?.asString

    companion object {
        /** The voice category of cloned voices (the app lists them with voice_category_id=25). */
        const val CLONED = "25"
    }
}
