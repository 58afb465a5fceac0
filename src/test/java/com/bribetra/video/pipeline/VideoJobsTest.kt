/*
 * Robolectric tests of the video jobs run through VideoProcessingViewModel. Before each test the
 * static database client and the open-scene map are reset, the styles are fetched from the server,
 * Home's choices are written to preferences, and Firebase is started again. make starts
 * EditVideoActivity with Home's extras and waits until the video is saved or an error message
 * appears; saved then reads the video and its ordered scenes from the database by the id in
 * statusLiveData. likeness compares frames with FFmpeg's SSIM and size reads image dimensions
 * without decoding pixels.
 */
package com.bribetra.video.pipeline

import com.bribetra.video.webServies.DatabaseClient
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.arthenica.ffmpegkit.FFmpegKit
import com.bribetra.video.AppDriver
import com.bribetra.video.R
import com.bribetra.video.database.models.dataClass.EditValuesDataClass
import com.bribetra.video.database.models.dataClass.ImageVideoModelClass
import com.bribetra.video.database.models.dataClass.StyleData
import com.bribetra.video.database.models.entity.VideoImages
import com.bribetra.video.database.models.entity.VideoMain
import com.bribetra.video.database.models.responseModels.StylesListResponseModel
import com.bribetra.video.initializers.DatabaseInitializer
import com.bribetra.video.utils.FireBaseUtils
import com.bribetra.video.utils.Utils
import com.bribetra.video.utils.VideoAiPreferences
import com.bribetra.video.utils.VideoGenerationUtils.getMediaDuration
import com.bribetra.video.view.video.EditVideoActivity
import com.bribetra.video.viewModel.VideoProcessingViewModel
import com.bribetra.video.viewModel.getVideoCreationCountAndBannedWord
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.net.URL
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The video jobs against the stand-in server, through VideoProcessingViewModel as Koin gives it to
 * the screens: a new video as the edit screen makes it from Home's extras and the choices Home
 * saved (a style with its voice and music, 30 sec), then the edits of one of its scenes as the
 * image list and the edit screen ask for them. Speech, images and FFmpeg take real time.
 */
@RunWith(RobolectricTestRunner::class)
class VideoJobsTest {
    /**
     * Robolectric's application for the current test.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every style the server lists; styles[0] is the one chosen and styles[1] lends the other
     * voice.
     */
    private lateinit var styles: List<StyleData>
    private lateinit var prefs: VideoAiPreferences

    @Before
    fun openHomeAndChooseAStyle() {
        // The returned base URL is used for the styles request.
        val root = AppDriver.startServer()
        // the database client and the open scenes are static and outlive one test's application
        DatabaseClient.instance = null
        // A fresh database is created after the static client is cleared.
        DatabaseInitializer().create(app)
        // Scenes left by an earlier test's edit screen would otherwise stay in the static map.
        EditVideoActivity.tempDataMap.clear()
        // perPage=500 asks for the whole style list in one page.
        styles = Gson().fromJson(URL("$root/api/styles?perPage=500").readText(), StylesListResponseModel::class.java).stylesItemList!!
        // Taken from Koin so the test writes the same preferences object the view model reads.
        prefs = KoinJavaComponent.get(VideoAiPreferences::class.java)
        prefs.saveStyleData(styles[0], "default_Style_data")
        prefs.putString("home_style_data", prefs.gson.toJson(styles))
        // The chosen style is saved both as the default and as the selected one, with its voice
        // and music.
        prefs.saveStyleData(styles[0], "SelectedStyle")
        prefs.saveVoiceData(styles[0].voice)
        prefs.saveMusic(styles[0].music)
        // The duration is saved as the 30-second label string, as Home keeps it.
        prefs.putString("selected_durations", app.getString(R.string._30_sec))
        // Home's start: the anonymous account under which the videos made today are counted (a
        // new one: Firebase's apps outlive a test)
        FirebaseApp.clearInstancesForTest()
        FireBaseUtils(app).initialize(app)
    }

    @Test
    fun aPromptBecomesAVideoInTheLibraryAsLongAsItsVoiceOver() {
        val viewModel = make(PROMPT, isScript = false)
        // Reads the saved video and its scenes through the view model's status id.
        val (video, scenes) = saved(viewModel)

        // The saved video keeps the prompt, the duration as the string "30", and the chosen
        // style's id, voice id and music URL.
        assertEquals(listOf(PROMPT, "30", styles[0].id, styles[0].voice!!.voice_id, styles[0].music!!.url),
            listOf(video.userPrompt, video.duration, video.styleId, video.voiceId, video.bgMusicUrl))
        // the first part (14.3 s) left the video under 27 s, so a second was asked for; a scene per sentence
        val voiceOvers = scenes.map { it.audioUrl!! }.distinct()
        // Two distinct voice-over files for two parts, and four scenes.
        assertEquals(listOf(2, 4), listOf(voiceOvers.size, scenes.size))
        assertTrue(scenes.all { File(it.image!!).exists() })
        val length = getMediaDuration(video.finalUrl)
        // The final video lasts as long as its voice-overs together, within 0.3 seconds.
        assertEquals(voiceOvers.sumOf { getMediaDuration(it) }, length, 0.3)
        assertTrue(length >= 27)
        // The last progress message is the image-generation one.
        assertEquals(app.getString(R.string.progress_mes_image_genrent), viewModel.progressLiveData.value?.progressMes)
        // the video counts against the free daily limit
        assertTrue(AppDriver.runUntil { prefs.getInt(0, "videoCount") == 1 })
    }

    @Test
    fun aPastedScriptIsMadeOnePartPerChunk() {
        // SCRIPT splits into two chunks, 411 and 31 characters as its constant states.
        assertEquals(2, Utils.splitIntoChunks(SCRIPT).size)
        val (video, scenes) = saved(make(SCRIPT, isScript = true))

        // a scene per sentence, a voice-over per part
        val parts = scenes.groupBy { it.audioUrl!! }
        // groupBy keeps the order in which each audio first appears in the ordered scenes, so the
        // first part's eight scenes come before the second part's one.
        assertEquals(listOf(8, 1), parts.values.map { it.size })
        assertEquals(parts.keys.sumOf { getMediaDuration(it) }, getMediaDuration(video.finalUrl), 0.3)
        // the video opens with the first part, though the short second one was done first
        val opening = parts.values.map { likeness(video.finalUrl!!, it[0].videoUrl!!) }
        // Each part's first clip is compared with the final video's frame one second in; the first
        // part must be more alike, and the message shows both scores.
        assertTrue(opening.toString(), opening[0] > opening[1])
    }

    @Test
    fun aSceneGetsANewImageFromItsEditedPrompt() {
        val (video, scenes) = saved(make(SHORT_SCRIPT, isScript = true))
        val viewModel = viewModel()
        val prompt = "A fox sleeps under a tree"

        // One request, built from the edited prompt and the saved video, is sent in a one-element
        // list.
        viewModel.getImageForSingleScene(listOf(Utils.generateRequestForSceneToImage(prompt, video, prefs).jsonData),
            video.styleId!!, prompt, scenes[0].storyPrompt)

        // A non-null completion value marks the new image as done.
        assertTrue(AppDriver.runUntil { viewModel.completionLiveData.value != null })
        val image = viewModel.completionLiveData.value!!
        assertEquals(prompt, image.prompt)
        assertEquals(image.generatedImage.replace(".png", ".mp4"), image.generatedVideo)
        // The new image is 576 wide and 1024 high.
        assertEquals(listOf(576, 1024), size(image.generatedImage))
        // The bytes must differ from the scene's current image.
        assertFalse(File(image.generatedImage).readBytes().contentEquals(File(scenes[0].image!!).readBytes()))
    }

    @Test
    fun aSceneImageIsReplacedByAPickedPictureTurnedUpright() {
        val (video, scenes) = saved(make(SHORT_SCRIPT, isScript = true))
        val picked = File(app.cacheDir, "picked.png")
        // A 300 by 200 landscape PNG; PNG is lossless, so the quality of 100 is ignored.
        picked.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val viewModel = viewModel()
        val scene = scenes[1]

        viewModel.saveImageFromGalleryToCache(Uri.fromFile(picked).toString(), scene.audioUrl,
            Utils.convertJsonToTextImageArray(scene.audioTextTime!!), video.id.toInt(), scene.storyPrompt, 1)

        assertTrue(AppDriver.runUntil { viewModel.completionLiveData.value != null })
        val path = viewModel.completionLiveData.value!!.generatedImage
        // The kept image is 200 wide and 300 high: the landscape picture has been turned upright.
        assertEquals(listOf(200, 300), size(path))
        // The last entry of the "ImageData" list in preferences is the one the view model just
        // added.
        val kept = prefs.gson.fromJson<List<ImageVideoModelClass>>(prefs.sharedPreferences.getString("ImageData", null),
            object : TypeToken<List<ImageVideoModelClass>>() {}.type).last()
        assertEquals(listOf(path, scene.audioUrl, scene.storyPrompt), listOf(kept.imagePath, kept.audioPath, kept.storyPrompt))
    }

    @Test
    fun aSceneIsVoicedAgainWithAnotherVoice() {
        val (video, _) = saved(make(SHORT_SCRIPT, isScript = true))
        val viewModel = viewModel()
        // fetchVideo loads the video's scenes into the temporary models the edit screen works on;
        // the test waits until they appear.
        viewModel.fetchVideo(video.id.toInt(), true)
        assertTrue(AppDriver.runUntil { prefs.getTempVideoDataModels().isNotEmpty() })
        val before = prefs.getTempVideoDataModels()[0]
        val voice = styles[1].voice!!

        // The edit values carry the other voice's id, stability, similarity boost and name, with
        // the video's story prompt.
        viewModel.editValues = EditValuesDataClass(voice.voice_id, voice.stability, voice.similarity_boost, voice.name, video.storyPrompt)
        viewModel.pendingCount = 0
        viewModel.startVideoEditingProcess(0, before.storyPrompt.toString())

        // Voicing a scene again may take up to MAKING_MS; refreshLiveData turning true marks the
        // end.
        assertTrue(AppDriver.runUntil(MAKING_MS) { viewModel.refreshLiveData.value == true })
        val after = prefs.getTempVideoDataModels()[0]
        // voiceType holds the voice's name.
        assertEquals(listOf(voice.voice_id, voice.name), listOf(after.voiceId, after.voiceType))
        assertNotEquals(before.audioFilePath, after.audioFilePath)
        // Both a new path and new audio bytes are required, not just a renamed file.
        assertFalse(File(after.audioFilePath!!).readBytes().contentEquals(File(before.audioFilePath!!).readBytes()))
        // The scene's zoom clip is remade to last as long as the new audio, within 0.1 seconds.
        assertEquals(getMediaDuration(after.audioFilePath), getMediaDuration(after.zoomVideoURL), 0.1)
    }

    @Test
    fun theServerSetsTheFreeLimitAndTheWordsThatAPromptMayNotHold() {
        val viewModel = viewModel()
        // The function suspends, so it is launched in the view model's own scope.
        viewModel.viewModelScope.launch { viewModel.getVideoCreationCountAndBannedWord() }

        // The banned words arrive through bgMusicLiveData.
        assertTrue(AppDriver.runUntil { viewModel.bgMusicLiveData.value != null })
        // The server's free limit of three videos is kept under "totalVideoCountForNonSubscribe".
        assertEquals(3, prefs.getInt(0, "totalVideoCountForNonSubscribe"))
        val words = viewModel.bgMusicLiveData.value!!
        // A prompt holding one of the words is caught; one without any is not.
        assertTrue(Utils.containsKeyword("A scene full of Gore", words, false))
        assertFalse(Utils.containsKeyword("A calm lake at dawn", words, false))
    }

    @Test
    fun failuresEndTheMakingWithAMessage() {
        // the script writer refuses an empty prompt each time it is asked
        val viewModel = viewModel()
        // No screen sets the style here, so the test does.
        viewModel.selectedStyle = styles[0]
        viewModel.getMainStoryAndScenesForVideo(1, true)
        assertTrue(AppDriver.runUntil { viewModel.textLiveData.value != null })
        // The server's refusal text reaches textLiveData unchanged.
        assertEquals("The prompt is empty", viewModel.textLiveData.value)
        // a scene's clip can't be made from images that aren't there, in any of three tries
        var clip: String? = null
        // The callback sets clip only if a clip is made.
        viewModel.retryCreateVideo(3, mutableListOf(File("/none/a.png"), File("/none/b.png")), 2.0) { clip = it }
        // A fixed 500 ms run, after which no clip may have come and the generic error must be
        // shown.
        AppDriver.run(500)
        assertNull(clip)
        assertEquals(app.getString(R.string.something_went_wrong), viewModel.textLiveData.value)
    }

    private fun viewModel() = KoinJavaComponent.get(VideoProcessingViewModel::class.java)

    /** The edit screen opened by Home's Generate, making the video; its view model once it is saved. */
    private fun make(text: String, isScript: Boolean): VideoProcessingViewModel {
        // The extras Home's Generate sends: prompt, the 30-second label, the chosen style, a
        // new-video flag and whether the text is a script.
        val activity = AppDriver.start(Intent(app, EditVideoActivity::class.java).putExtra("userPrompt", text)
            .putExtra("selectedDuration", app.getString(R.string._30_sec)).putExtra("SelectedStyleData", styles[0])
            .putExtra("isNewVideo", true).putExtra("isScript", isScript)) as EditVideoActivity
        val viewModel = activity.viewModel
        // Waits up to MAKING_MS for either the saved video's id or an error message.
        assertTrue(AppDriver.runUntil(MAKING_MS) { viewModel.statusLiveData.value != null || viewModel.textLiveData.value != null })
        // Any message here means the making failed.
        assertNull(viewModel.textLiveData.value)
        return viewModel
    }

    private fun saved(viewModel: VideoProcessingViewModel): Pair<VideoMain, List<VideoImages>> = runBlocking {
        // statusLiveData holds the saved video's id as a string.
        val id = viewModel.statusLiveData.value!!.toInt()
        val database = DatabaseInitializer.getDatabase()
        // The DAO calls run inside runBlocking; scenes come back in the order the tests index
        // them.
        Pair(database.videoMainDao().findVideoMainById(id)!!, database.videoImagesDao().getOrderedImages(id))
    }

    /** How alike the frames one second into two videos are (SSIM, 1 when the same). */
    private fun likeness(video: String, other: String) = Regex("All:([0-9.]+)").find(
        FFmpegKit.execute("-ss 1 -i $video -ss 1 -i $other -frames:v 1 -lavfi ssim -f null -").output)!!.groupValues[1].toDouble()

    /**
     * Only the bounds are decoded; the result is [width, height], and a file that cannot be
     * decoded gives -1 for each.
     */
    private fun size(path: String) = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        .also { BitmapFactory.decodeFile(path, it) }.let { listOf(it.outWidth, it.outHeight) }

    private companion object {
        /**
         * 900,000 ms, fifteen minutes, the longest wait for a making.
         */
        const val MAKING_MS = 900_000L
        // about 14.3 s of speech
        const val PROMPT = "A small red boat sails across a calm lake at dawn. Two children wave from the shore while " +
            "their old dog runs along the water, barking at the ducks that paddle away from the noisy boat and its white sail."
        // 443 characters: a part of 411 and one of 31
        const val SCRIPT = "An old lighthouse stands alone on a rocky island. Every night its keeper climbs the long stairs " +
            "to light the lamp. Ships far out at sea follow its steady beam home. One stormy night the lamp goes dark. " +
            "The keeper finds the wick soaked by rain from a broken window. He mends the glass with his own coat and " +
            "lights the lamp again. By morning every ship is safe in the harbour. The town thanks him with a new coat. " +
            "He keeps it for the next storm."
        /**
         * Two sentences, so two scenes; the picked-picture test uses the second one.
         */
        const val SHORT_SCRIPT = "A red fox runs. It jumps the fence."
    }
}
