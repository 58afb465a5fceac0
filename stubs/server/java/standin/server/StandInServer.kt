// Stand-in for the app's backend and its text-to-speech websocket service. Neither can be had, so
// the tests and the README's start command run this small server on a loopback port instead. It
// serves what ApiClient, the repositories, the paging sources and VideoProcessingRepository call
// and does the work from its input: accounts,
// videos, images and cloned voices kept in memory, uploads stored and served back, lists from the
// data files in stubs/server/data, script answers computed from the prompt, images drawn from their
// prompt, and speech whose length and timings follow the text. This file: the start, the routes,
// the shared JSON and paging helpers, and the two test hooks.
package standin.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import java.net.URLEncoder
import java.time.Instant
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.logging.Level
import java.util.logging.Logger

internal val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

class StandInServer private constructor() : Dispatcher() {
    private val server = MockWebServer()
    private val ids = AtomicInteger(1)

    /** B, the app's Keys.baseUrl(); A is the same root with /auth. */
    lateinit var base: String
        private set

    /** The text-to-speech key that /reference/elevenlabs hands out and the websocket checks. */
    val ttsKey: String = UUID.randomUUID().toString().replace("-", "")

    val accounts = Accounts(this)
    val library = Library(this)
    val media = Media(this)
    val writer = Writer(this)
    val catalog by lazy { Catalog(this) }

    fun nextId() = ids.getAndIncrement()

    private fun start(): String {
        server.dispatcher = this
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        val root = "http://127.0.0.1:${server.port}"
        base = "$root/api"
        return root
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        server.takeRequest(0, TimeUnit.SECONDS) // MockWebServer keeps every request it saw: drop it
        val call = Call(request)
        val response = try {
            synchronized(this) { route(call) }
        } catch (failure: Failure) {
            error(failure.status, failure.message!!)
        } catch (e: Exception) {
            error(500, e.toString())
        }
        if (request.method != "HEAD") return response
        val length = response.getBody()?.size ?: 0
        return response.setBody(Buffer()).setHeader("Content-Length", length)
    }

    private fun route(c: Call): MockResponse {
        val p = c.path
        val rest = p.drop(1)
        return when {
            p.size == 4 && p[0] == "v1" && p[1] == "text-to-speech" && p[3] == "stream-input" ->
                if (c.request.getHeader("Upgrade").equals("websocket", true)) {
                    MockResponse().withWebSocketUpgrade(SpeechSocket(this, p[2], c.query("model_id")))
                } else fail(400, "stream-input takes a websocket")
            p[0] == "auth" -> accounts.route(c, rest)
            p[0] == "api" -> library.route(c, rest) ?: catalog.route(c, rest) ?: writer.route(c, rest)
                ?: media.route(c, rest)
            p[0] == "_test" && c.method == "GET" -> hook(c, rest.joinToString("/"))
            else -> null
        } ?: fail(404, "No such endpoint: ${c.request.method} /${p.joinToString("/")}")
    }

    /** Test hooks: what an e-mail would have told the user, and what the server holds for them. */
    private fun hook(c: Call, name: String): MockResponse? {
        val email = c.query("email") ?: fail(400, "email is required")
        return when (name) {
            "confirmation-code" -> json(200, mapOf("email" to email,
                "code" to (accounts.lastCode(email) ?: fail(404, "No code was sent to $email"))))
            "user" -> json(200, accounts.stored(email) ?: fail(404, "No account uses $email"))
            else -> null
        }
    }

    companion object {
        /**
         * Starts the server once per JVM (class loaders included: the settings are the mark) and
         * sets the settings the app reads: video.baseUrl, video.baseUrlAuth, video.apiKey and
         * video.ttsUrl. Returns the server's root URL.
         */
        @JvmStatic
        fun startForApp(): String = synchronized(System.getProperties()) {
            System.getProperty("video.baseUrl")?.let { return it.removeSuffix("/api") }
            System.setProperty("java.awt.headless", "true")
            quiet.level = Level.WARNING
            val root = StandInServer().start()
            System.setProperty("video.baseUrl", "$root/api")
            System.setProperty("video.baseUrlAuth", "$root/auth")
            System.setProperty("video.apiKey", UUID.randomUUID().toString().replace("-", ""))
            System.setProperty("video.ttsUrl", root.replaceFirst("http", "ws"))
            root
        }

        /** The last confirmation code sent to [email], or null. */
        @JvmStatic
        fun lastConfirmationCode(email: String): Int? = hook("confirmation-code", email)?.get("code")?.asInt

        /** The account the server holds for [email] (the user JSON, push_token included), or null. */
        @JvmStatic
        fun storedUser(email: String): JsonObject? = hook("user", email)

        private fun hook(name: String, email: String): JsonObject? {
            val url = URL(startForApp() + "/_test/$name?email=" + URLEncoder.encode(email, "UTF-8"))
            val connection = url.openConnection() as HttpURLConnection
            if (connection.responseCode != 200) return null
            return JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject
        }

        private val quiet = Logger.getLogger(MockWebServer::class.java.name)
    }
}

/** One request, with the parts the handlers read. HEAD is answered as GET without the body. */
class Call(val request: RecordedRequest) {
    val method: String = if (request.method == "HEAD") "GET" else request.method!!
    val path: List<String> = request.requestUrl!!.pathSegments.filter { it.isNotEmpty() }.ifEmpty { listOf("") }

    fun query(name: String): String? = request.requestUrl!!.queryParameter(name)

    fun int(name: String): Int? = query(name)?.let { it.toIntOrNull() ?: fail(400, "$name must be a number") }

    val json: JsonElement by lazy {
        try {
            JsonParser.parseString(request.body.clone().readUtf8())
        } catch (e: Exception) {
            fail(400, "The body is not JSON")
        }
    }

    val body: JsonObject get() = json as? JsonObject ?: fail(400, "The body must be a JSON object")

    /** The token of an "Authorization: Bearer <token>" header, "" when it is empty. */
    fun bearer(): String? = request.getHeader("Authorization")?.removePrefix("Bearer")?.trim()
}

class Failure(val status: Int, message: String) : Exception(message)

fun fail(status: Int, message: String): Nothing = throw Failure(status, message)

fun now(): String = Instant.now().toString()

fun json(status: Int, body: Any?): MockResponse = MockResponse().setResponseCode(status)
    .setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body))

fun error(status: Int, message: String) = json(status, mapOf("message" to message))

fun bytes(type: String, data: ByteArray): MockResponse =
    MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(data))

fun noContent(): MockResponse = MockResponse().setResponseCode(204)

fun JsonObject.string(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString

fun JsonObject.number(key: String): Double? =
    get(key)?.takeIf { it.isJsonPrimitive }?.asString?.toDoubleOrNull()

/** One page of [items] as {items, _meta:{totalCount, pageCount, currentPage, perPage}}. */
fun page(items: List<JsonElement>, c: Call, defaultPerPage: Int): MockResponse {
    val page = c.int("page") ?: 1
    val perPage = c.int("per_page") ?: c.int("perPage") ?: defaultPerPage
    if (page < 1 || perPage < 1) fail(400, "page and per_page must be at least 1")
    val from = minOf((page - 1).toLong() * perPage, items.size.toLong()).toInt()
    val to = minOf(from.toLong() + perPage, items.size.toLong()).toInt()
    val meta = mapOf("totalCount" to items.size, "pageCount" to (items.size + perPage - 1) / perPage,
        "currentPage" to page, "perPage" to perPage)
    return json(200, mapOf("items" to items.subList(from, to), "_meta" to meta))
}
