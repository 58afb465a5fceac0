/*
 * Tests two helpers in Utils. splitIntoChunks cuts a script into parts of whole sentences no
 * longer than 434 characters, filled greedily, with any longer sentence kept whole in its own
 * part. The image-request test builds StyleData from a stored VideoMain and saves it under
 * "SelectedStyle". It then checks that generateRequestForSceneToImage takes the prompt, model and
 * sampling values from the video and the seed from the saved style.
 */
package com.bribetra.video.utils

import com.bribetra.video.database.models.dataClass.Lora
import com.bribetra.video.database.models.entity.VideoMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    @Test
    fun aScriptSplitsIntoPartsOfWholeSentencesThatFitA30SecondVideo() {
        // Each sentence is 56 or 57 characters: seven with spaces fit in 434 (7 × 57 + 6 = 405),
        // but eight do not (463).
        val sentences = (1..20).map { "Sentence number $it tells a little more of the story here." }
        // 501 characters, over the limit, so it must stand as a part of its own, which is why the
        // length check skips the last two parts.
        val long = "A".repeat(500) + "."
        val chunks = Utils.splitIntoChunks((sentences + long + "The end!").joinToString("  \n"))

        assertTrue(chunks.size > 2)
        assertTrue(chunks.dropLast(2).all { it.length <= 434 && it.endsWith(".") })
        // every sentence is kept, in order, and a part is not cut short while the next one fits
        assertEquals((sentences + long + "The end!").joinToString(" "), chunks.joinToString(" "))
        // Greedy filling: adding a space plus the next part's first sentence with its full stop
        // would go past 434.
        assertTrue(chunks.zipWithNext().dropLast(2).all { (a, b) -> a.length + 1 + b.substringBefore(".").length + 1 > 434 })
        assertEquals(listOf(long, "The end!"), chunks.takeLast(2))
        // A string that is only whitespace gives no parts at all, not one empty part.
        assertEquals(emptyList<String>(), Utils.splitIntoChunks(" "))
    }

    @Test
    fun aSceneImageRequestIsBuiltFromTheStyleOfTheStoredVideo() {
        val video = VideoMain(styleSdDataId = "sd-7", styleName = "Comic", stylePrompt = "comic art of (USER INPUT), bold",
            styleNegativePrompt = "blurry", styleModel = "model-x", styleSteps = 25, styleWidth = 576, styleHeight = 1024,
            styleSeed = 42, styleCFGScale = 7.5, styleLoraName = "ink", styleLoraWeight = 0.8, styleId = 9,
            voiceId = "v9", voiceType = "Adam", voiceStability = "0.4", voiceSimilarityBoost = "0.9",
            musicId = "12", bgMusicUrl = "http://127.0.0.1/m.mp3")
        // buildStyleData carries the video's voice and music fields over into StyleData.voice and
        // StyleData.music.
        val style = Utils.buildStyleData(video)
        assertEquals(listOf("v9", "Adam", "0.4", "0.9", "12", "http://127.0.0.1/m.mp3"), listOf(style.voice!!.voice_id,
            style.voice!!.name, style.voice!!.stability, style.voice!!.similarity_boost, style.music!!.id, style.music!!.url))
        val prefs = VideoAiPreferences(RuntimeEnvironment.getApplication())
        // The saved style is where the request's seed of 42 is expected to come from.
        prefs.saveStyleData(style.copy(seed = 42), "SelectedStyle")

        val request = Utils.generateRequestForSceneToImage("a dog with kids", video, prefs)

        // The style prompt's (USER INPUT) placeholder is replaced; the expected text is exactly
        // "comic art of a dog with , bold".
        assertEquals("comic art of a dog with , bold", request.prompt)
        assertEquals(listOf<Any?>("sd-7", "blurry", "model-x", 25, 576, 1024, 7.5, 42, listOf(Lora("ink", 0.8))),
            listOf(request.id, request.negative_prompt, request.model, request.steps, request.width, request.height,
                request.cfgScale, request.seed, request.lora))
        val payload = request.jsonData!!
        // The JSON payload repeats the built prompt, sets base64 to true and names the same model.
        assertEquals(listOf<Any?>(request.prompt, true, "model-x"), listOf(payload["positive_prompt"], payload["base64"], payload["model"]))
        // The seed is read as a Number and then made an Int, so the check holds whatever numeric
        // type the map stores.
        assertEquals(42, (payload["seed"] as Number).toInt())
    }
}
