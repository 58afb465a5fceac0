/*
 * Builds request URLs and bodies for a backend's completion, style, reference and scene-to-image
 * endpoints, and wraps each call in apiClientCall so that it returns a Resource. The one streaming
 * path is getDataThroughSocket. It opens a text-to-speech websocket and sends three frames: an
 * opening frame, the text, and an empty closing frame. Meanwhile a listener coroutine drains the
 * incoming frames through listenForAudio. listenForAudio appends decoded audio chunks to the
 * shared audioBytes field and turns per-character timing alignments into word durations, then into
 * timed text segments, all returned as AudioData. The caller's callback then receives either an
 * error message or the segments, the accumulated bytes and the word lists.
 */
package com.bribetra.video.repository

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.Base64
import com.bugsnag.android.Bugsnag
import com.bribetra.video.Keys
import com.bribetra.video.R
import com.bribetra.video.database.models.dataClass.FollowUpSuggestionsRequestModel
import com.bribetra.video.database.models.dataClass.PromptRefinerRequestModel
import com.bribetra.video.database.models.dataClass.ScriptRefineRequestModel
import com.bribetra.video.database.models.dataClass.ScriptWriterRequestModel
import com.bribetra.video.database.models.dataClass.ScriptWriterResponseModel
import com.bribetra.video.database.models.dataClass.FollowUpSuggestionsResponseModel
import com.bribetra.video.database.models.dataClass.StyleData
import com.bribetra.video.database.models.responseModels.AudioToTextTSSegments
import com.bribetra.video.database.models.responseModels.ResponseModelElevenLabsKey
import com.bribetra.video.database.models.responseModels.ResponseModelVideoCountBannedWord
import com.bribetra.video.database.models.responseModels.StylesListResponseModel
import com.bribetra.video.interfaces.AudioProcessingCallback
import com.bribetra.video.socket.SocketAudioText
import com.bribetra.video.utils.DebugLog
import com.bribetra.video.utils.Utils
import com.bribetra.video.utils.VideoAiPreferences
import com.bribetra.video.utils.VideoGenerationUtils
import com.bribetra.video.webServies.ApiClient
import com.bribetra.video.webServies.Resource
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.websocket.webSocket
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ReceiveChannel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.java.KoinJavaComponent
import unnamed.ModuleConfigurator

class VideoProcessingRepository(
    private val context: Context,
    private val apiClient: ApiClient
) : BaseRepo(context) {

    /**
     * Holds the decoded audio of the current socket request. It is reset at the start of
     * getDataThroughSocket, grown chunk by chunk in listenForAudio, and handed to the callback on
     * success.
     */
    var audioBytes = byteArrayOf()
    /**
     * Resolved lazily through Koin on first access, not passed in the constructor.
     */
    private val preferences: VideoAiPreferences by KoinJavaComponent.inject(VideoAiPreferences::class.java)

    suspend fun getImagePromptFromSentence(promptRefinerRequestModel: PromptRefinerRequestModel) =
        apiClientCall { apiClient.refinePrompt("${Keys.baseUrl()}/completions/sd-prompt-refiner", promptRefinerRequestModel) }

    suspend fun getImagesFromScript(model: ScriptRefineRequestModel) =
        apiClientCall { apiClient.refineScript("${Keys.baseUrl()}/completions/script-refiner", model) }

    /**
     * The style id, subscription tier and saved language setting all shape the request. The
     * language is folded into the prompt text rather than sent as a separate field.
     */
    suspend fun getScriptWriteData(model: ScriptWriterRequestModel, data: StyleData?): Resource<ScriptWriterResponseModel> {
        // Appends style_id whenever an id is present and not 0, so a missing or 0 id leaves the parameter out.
        val builder = Uri.parse("${Keys.baseUrl()}/completions/script-writer-extended").buildUpon()
            .apply { data?.id?.takeIf { it != 0 }?.let { appendQueryParameter("style_id", it.toString()) } }

        val subscriptionPlanName = preferences.prefs.getString("subscriptionPlanName", "")

        // "weekly_vgpt" maps to "week", while "yearly_vgpt" or "yearly_promo" maps to "year". Any
        // other non-empty plan name sends an empty value, and a missing or empty plan sends a
        // single space.
        if (!subscriptionPlanName.isNullOrEmpty()) {
            builder.appendQueryParameter("is_subscriber",
                if (subscriptionPlanName == "weekly_vgpt") "week"
                else if (subscriptionPlanName == "yearly_vgpt" || subscriptionPlanName == "yearly_promo") "year"
                else "")
        } else {
            builder.appendQueryParameter("is_subscriber"," ")
        }

        val url = builder.build().toString()

        val selectedLangSetting = preferences.prefs.getString("selected_lang_setting", "")

        var language =
            selectedLangSetting.toString()
        // Drops the first word and turns runs of parentheses and whitespace into single spaces.
        // For example, "Native (English)" becomes "(English)", then " English ", and after trim
        // "English". A setting without a space is used unchanged, and an unset setting yields an
        // empty string.
        if (language.contains(" ")) {
            language = language.split(" ").drop(1).joinToString(" ").replace("[()\\s]+".toRegex(), " ").trim()
        }
        DebugLog.log("Language :- $language ...$selectedLangSetting")

        val userPrompt = model.prompt
        DebugLog.log("prompt :- $userPrompt")


        // For example, prompt "a cat story" with language "English" becomes: Write "a cat story"
        // in "English" language only.
        val updatedPrompt = "Write \"${userPrompt}\" in \"${language}\" language only"

        // Update the model with the prompt that includes the language
        val updatedModel = model.copy(prompt = updatedPrompt)
        // The data-class copy leaves the caller's model unchanged; only the copy carries the
        // rewritten prompt.
        return apiClientCall { apiClient.writeScript(url, updatedModel) }

    }

    /**
     * Returns nothing itself; every outcome is delivered through the callback, either
     * onProcessingError or onAudioProcessed.
     */
    suspend fun getDataThroughSocket(
        text: String,
        voiceId: String,
        stability: Double,
        similarity: Double,
        apiKey: String?,
        callback: AudioProcessingCallback
    ) {
        // Reset before the key check, so even an early return leaves an empty buffer rather than
        // audio from an earlier call.
        audioBytes = byteArrayOf()  // Initialize audioBytes as an empty byte array
        // The literal string "null" is treated the same as a missing key.
        if (apiKey.isNullOrEmpty() || apiKey == "null") {
            callback.onProcessingError(context.getString(R.string.an_audio_file_could_not_be_generated))
            return
        }

        // One specific voice id forces a similarity boost of 0.9; every other voice uses the value
        // passed in.
        val similarityBoost = if (voiceId == "DVBRpiNMFLjrzaP9rEqn") 0.9 else similarity
        Bugsnag.leaveBreadcrumb("Socket Audio Data :- $text")

        // A new client is built for each call and closed in the finally block, whatever the
        // outcome.
        @Suppress("UNCHECKED_CAST")
        val client = HttpClient(ModuleConfigurator(10) as HttpClientConfig<*>.() -> Unit)
        try {
            DebugLog.log("Socket Voice id:- $voiceId ")
            val modelId = preferences.prefs.getString("voiceover_model", "")
            // The host can be overridden by the system property "video.ttsUrl". The model id comes
            // from the "voiceover_model" preference and is empty if unset.
            client.webSocket("${System.getProperty("video.ttsUrl") ?: "wss://api.elevenlabs.io"}/v1/text-to-speech/$voiceId/stream-input?model_id=${modelId}") {
                // Three messages are sent to create the audio file
                // 1. initial message
                send(
                    Frame.Text(
                        """
                            {
                                "text": " ",
                                "voice_settings": {"stability": $stability, "similarity_boost": $similarityBoost},
                                "xi_api_key": "$apiKey"
                            }
                        """.trimIndent()
                    )
                )
                // Launch a coroutine to listen for audio and signal when done
                val listenJob = GlobalScope.launch(Dispatchers.IO) {
                    // Reads frames until the server closes the channel or an error frame arrives.
                    // The result is switched to the main thread before the callback runs.
                    val audioDataResult = listenForAudio(incoming)

                    withContext(Dispatchers.Main) {
                        // An error message from the stream is recorded as a breadcrumb with the
                        // sanitized text, login context and raw response, reported, and then
                        // passed to the callback.
                        if (!audioDataResult.errorMes.isNullOrEmpty()) {
                            Bugsnag.leaveBreadcrumb(
                                "Socket Error:- ${Utils.sanitizeText(text)}" +
                                        " -- User Email :-${
                                            if (preferences.prefs.getBoolean(
                                                    "isLogin",
                                                    false
                                                )
                                            ) {
                                                preferences.prefs.getString(
                                                    "user_email",
                                                    ""
                                                ).toString()
                                            } else {
                                                "User Not Login"
                                            }
                                        }" +
                                        "  -- Socket response :- ${audioDataResult.response}"
                            )
                            Bugsnag.notify(RuntimeException(audioDataResult.errorMes))
                            callback.onProcessingError(audioDataResult.errorMes)
                        } else {
                            // Passes the field audioBytes, which listenForAudio filled during this
                            // call, rather than a value carried in AudioData.
                            callback.onAudioProcessed(
                                audioDataResult.textArray,
                                audioBytes,
                                audioDataResult.wordsArray
                            )
                        }
                    }

                }

                // 2. request text
                send(
                    Frame.Text(
                        """
                            {
                                "text": " ${Utils.sanitizeText(text)} ",
                                "voice_settings": {"stability": $stability, "similarity_boost": $similarityBoost},
                                "xi_api_key":"$apiKey"
                            }
                        """.trimIndent()
                    )
                )

                // The breadcrumb records the voice id but not the key, and the debug log below
                // prints the key masked. After the empty-text closing frame, listenJob.join()
                // keeps the session open until the listener has finished and dispatched its
                // result.
                Bugsnag.leaveBreadcrumb(
                    "Socket middle request ::: " +
                            """
                            {
                                "text": " ${Utils.sanitizeText(text)} ",
                                "voice_settings": {"stability": $stability, "similarity_boost": $similarityBoost , "voiceId":"$voiceId"}}         
                            }
                        """.trimIndent()
                )

                DebugLog.log(
                    "Socket middle request ::: " +
                            """
                            {
                                "text": " ${Utils.sanitizeText(text)} ",
                                "voice_settings": {"stability": $stability, "similarity_boost": $similarityBoost},
                                "xi_api_key":"***"
                            }
                        """.trimIndent()
                )

                // 3. Send last message
                send(
                    Frame.Text(
                        """
                            {
                                "text": "",
                                "voice_settings": {"stability": $stability, "similarity_boost": $similarityBoost},
                                "xi_api_key": "$apiKey"
                            }
                        """.trimIndent()
                    )
                )
                // Wait for the listening job to complete
                listenJob.join()
            }
        } catch (e: HttpRequestTimeoutException) {
            // Only request timeouts are caught here; they are reported and passed to the callback.
            // Any other exception propagates out after the client is closed.
            Bugsnag.notify(RuntimeException("Socket time out :- ${e.message}"))
            callback.onProcessingError("Socket time out :- ${e.message}")
            e.printStackTrace()
        } finally {
            // Runs after the listener was joined or an exception escaped the session block.
            client.close()
        }

    }

    /**
     * Parses each text frame into SocketAudioText with Gson and skips all other frame types. The
     * first frame carrying an error returns at once with that message and the raw response,
     * discarding segments built so far.
     */
    @SuppressLint("CheckResult")
    private suspend fun listenForAudio(incoming: ReceiveChannel<Frame>): AudioData {
        val textArray = ArrayList<AudioToTextTSSegments>()
        val wordsArray = ArrayList<List<Pair<String, Int>>>()
        for (frame in incoming) {
            when (frame) {
                is Frame.Text -> {
                    val responseText = frame.readText()
                    val jsonObject = gsonLazy.value.fromJson(responseText, SocketAudioText::class.java)

                    // Handle error case
                    jsonObject?.error?.let { errorMessage ->
                        return AudioData(errorMes = errorMessage.toString(), response = responseText)
                    }

                    // Decode and append audio data
                    jsonObject?.audio?.let { encodedAudio ->
                        val decodedAudio = Base64.decode(encodedAudio, Base64.DEFAULT)
                        // Each += allocates a new array holding old plus new bytes, keeping chunks
                        // in arrival order.
                        audioBytes += decodedAudio
                    }

                    // Process word list
                    jsonObject?.alignment?.let { alignment ->
                        val charArray = alignment.charArray
                        // Characters are strings compared against " ", and durations are indexed
                        // in step with them. A space's duration is added to the word it ends.
                        val charDurationsMs = alignment.charDurationsMs

                        val wordList = mutableListOf<Pair<String, Int>>() // Mutable list for easier addition
                        var currentWord = ""
                        var currentWordDuration = 0

                        // For example, chars H,i, ,y,o with durations 50,60,20,40,70 give "Hi" at
                        // 50+60+20=130 and "yo" at 40+70=110. Leading or repeated spaces add no
                        // word, and their durations are lost.
                        for (i in charArray.indices) {
                            val char = charArray[i]

                            if (char == " ") {
                                // Space encountered, save current word together with the space's duration and reset
                                if (currentWord.isNotEmpty()) {
                                    wordList.add(Pair(currentWord, charDurationsMs[i] + currentWordDuration))
                                }
                                currentWord = ""
                                currentWordDuration = 0
                            } else {
                                // Part of the current word, append and add duration
                                currentWord += char
                                currentWordDuration += charDurationsMs[i]
                            }
                        }

                        // Handle the last word if the array doesn't end with a space
                        if (currentWord.isNotEmpty()) {
                            wordList.add(Pair(currentWord, currentWordDuration))
                        }

                        // One word list is stored per alignment message; a message of only spaces
                        // adds an empty list.
                        wordsArray.add(wordList)
                    }
                }

                else -> continue
            }
        }
        // Convert words array to text segments
        if (wordsArray.isNotEmpty()) {
            var timeSoFar = 0.0
            wordsArray.forEach { word ->
                word.forEach {
                    val wordValue = it.first
                    // Times accumulate across all messages, converted from milliseconds to
                    // seconds. With word durations 130 and 110, the segments are 0.0–0.13 and
                    // 0.13–0.24. Only the stored start and end pass through roundToTwoDecimals;
                    // timeSoFar keeps the exact sum, so rounding does not compound.
                    val newTime = timeSoFar + (it.second.toDouble().div(1000))
                    val startDuration = VideoGenerationUtils.roundToTwoDecimals(timeSoFar)
                    val endDuration = VideoGenerationUtils.roundToTwoDecimals(newTime)
                    timeSoFar = newTime

                    val audioSegment = AudioToTextTSSegments()
                    audioSegment.apply {
                        this.start = startDuration
                        this.end = endDuration
                        this.text = wordValue
                    }
                    textArray.add(audioSegment)
                }
            }
        } else {
            Bugsnag.leaveBreadcrumb("Socket Wordlist Empty..")
            return AudioData(errorMes = context.getString(R.string.an_audio_file_could_not_be_generated))
        }
        return AudioData(textArray = textArray, wordsArray = wordsArray)
    }


    companion object {
        /**
         * Defaults let one type carry either a success (segments and words) or a failure. Callers
         * treat a non-empty errorMes as the error case.
         */
        data class AudioData(
            val textArray: ArrayList<AudioToTextTSSegments> = ArrayList<AudioToTextTSSegments>(),
            val wordsArray: ArrayList<List<Pair<String, Int>>> = ArrayList(),
            val errorMes: String? = null,
            val response: String? = null
        )
    }

    /**
     * Asks for up to 500 styles on the first page in one request. is_selected=1 is added only when
     * isSelected is true; otherwise the parameter is absent.
     */
    suspend fun getAllStylesListing(isSelected: Boolean): Resource<StylesListResponseModel> {
        val urlBuilder = Uri.parse(Keys.baseUrl() + "/styles").buildUpon()
            .appendQueryParameter("page", "1")
            .appendQueryParameter("perPage", "500")
        if (isSelected) {
            urlBuilder.appendQueryParameter("is_selected","1")
        }
        val url = urlBuilder.build().toString()
        return apiClientCall { apiClient.getStyles(url) }
    }

    /**
     * The same styles endpoint as the full listing, limited to 20 entries and filtered by
     * is_used_for_banner=1.
     */
    suspend fun getAllBannerListing(): Resource<StylesListResponseModel> {
        val urlBuilder = Uri.parse(Keys.baseUrl() + "/styles").buildUpon()
            .appendQueryParameter("page", "1")
            .appendQueryParameter("perPage", "20")
            .appendQueryParameter("is_used_for_banner", "1")
        val url = urlBuilder.build().toString()
        return apiClientCall { apiClient.getStyles(url) }
    }


    suspend fun getAllCategoryList() =
        apiClientCall {
            apiClient.getStylesCategories(
                "${Keys.baseUrl()}/styles/categories",
                1,
                50
            )
        }

    suspend fun getSearchAllStylesListing(query: String) =
        apiClientCall {
            apiClient.searchStyles(
                "${Keys.baseUrl()}/styles",
                1,
                500,
                query
            )
        }

    suspend fun getVideoCreationCountAndBannedWord(): Resource<ResponseModelVideoCountBannedWord> {
        return apiClientCall { apiClient.getBannedWordCount("${Keys.baseUrl()}/reference") }
    }

    suspend fun getFollowUpSuggestions(followUpSuggestionsRequestModel: FollowUpSuggestionsRequestModel): Resource<FollowUpSuggestionsResponseModel> {
        return apiClientCall { apiClient.getFollowUpSuggestions("${Keys.baseUrl()}/completions/follow-up-suggestions", followUpSuggestionsRequestModel) }
    }

    suspend fun getKeyForElevenLabs(): Resource<ResponseModelElevenLabsKey> {
        return apiClientCall {
            val url = "${Keys.baseUrl()}/reference/elevenlabs"
            // The bearer token is generated anew on every call, inside the block that
            // apiClientCall wraps.
            val token = "Bearer ${VideoGenerationUtils.generateAuthToken()}"
            apiClient.getElevenLabsKey(url,token)
        } }

    /** One image per style payload (a scene's prompt with its style), from the JSON array sent. */
    suspend fun convertScenesToImages(payloads: List<Any?>) = apiClientCall {
        // The payload list is serialized by Gson into a JSON array and sent as the request body
        // with media type application/json.
        apiClient.convertScenesToImages(
            "${Keys.baseUrl()}/scenes-to-images",
            gsonLazy.value.toJson(payloads).toRequestBody("application/json".toMediaTypeOrNull())
        )
    }
}
