/*
 * Resolves each repository from the global Koin container and calls it against the server that
 * AppDriver.startServer starts before each test. The tests cover sign-up, confirmation and
 * sign-in; style, category, effect and limit listings; voice and music pages loaded through paging
 * sources built by DeferredAction; the script writer; and file upload. They also cover speech over
 * a websocket, whose callback fills shared variables that the test thread polls. The last test
 * walks BaseRepo's error paths: an error body, a 204 reply, and no network, where the message
 * comes from a string resource.
 */
package com.bribetra.video.wiring

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import com.bribetra.video.AppDriver
import com.bribetra.video.Keys
import com.bribetra.video.R
import com.bribetra.video.database.models.dataClass.ScriptWriterRequestModel
import com.bribetra.video.database.models.responseModels.AudioToTextTSSegments
import com.bribetra.video.database.models.responseModels.MusicListData
import com.bribetra.video.database.models.responseModels.VoiceListData
import com.bribetra.video.interfaces.AudioProcessingCallback
import com.bribetra.video.repository.AuthenticationRepository
import com.bribetra.video.repository.BackgroundMusicRepository
import com.bribetra.video.repository.EffectVideoRepository
import com.bribetra.video.repository.UploadDataRepository
import com.bribetra.video.repository.VideoProcessingRepository
import com.bribetra.video.repository.VoiceNewRepository
import com.bribetra.video.utils.VideoAiPreferences
import com.bribetra.video.webServies.Resource
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import unnamed.DeferredAction
import java.io.File
import java.net.URL

/**
 * Each repository family as MyApplication's Koin modules build it, against the stand-in server;
 * the paged lists through the paging sources the pickers' view models make; BaseRepo's error paths.
 */
@RunWith(RobolectricTestRunner::class)
@OptIn(DelicateCoroutinesApi::class)
class RepositoriesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        // Runs before every test, so each test starts with the server running.
        AppDriver.startServer()
    }

    /**
     * Looks up a dependency by its reified class in the global Koin container.
     */
    private inline fun <reified T : Any> koin(): T = KoinJavaComponent.get(T::class.java)

    @Test
    fun signUpConfirmAndSignIn() = runBlocking {
        val auth = koin<AuthenticationRepository>()
        // The auth base URL must match the value passed in as a system property.
        assertEquals(System.getProperty("video.baseUrlAuth"), Keys.baseUrlAuth())
        // System.nanoTime makes the address new on each run, so registering never meets an
        // existing account.
        val email = "wiring${System.nanoTime()}@example.com"
        assertEquals(false, auth.userRegister(email, "secret").data!!.isConfirmed)
        // Before confirmation, signing in gives no access token.
        assertNull(auth.signInUser(email, "secret").data!!.accessToken)
        auth.sendVerifyCode(email)
        // The confirmation code is read back from StandInServer rather than from mail.
        val confirmed = auth.confirmCode(StandInServer.lastConfirmationCode(email)!!, email).data!!
        assertEquals(true, confirmed.isConfirmed)
        val signedIn = auth.signInUser(email, "secret").data!!
        assertEquals(email, signedIn.email)
        assertNotNull(signedIn.accessToken)
        // A brand-new account has no videos on page 1 with page size 20.
        assertTrue(auth.getVideoFromServer(signedIn.accessToken, 1, 20).data!!.items.isNullOrEmpty())
    }

    @Test
    fun stylesEffectsAndTheReferenceLimits() = runBlocking {
        val processing = koin<VideoProcessingRepository>()
        val styles = processing.getAllStylesListing(false).data!!.stylesItemList!!
        // The true flag must give a non-empty list strictly smaller than the full one.
        val selected = processing.getAllStylesListing(true).data!!.stylesItemList!!
        assertTrue(selected.isNotEmpty() && selected.size < styles.size)
        // Searches for the second style's name; each hit must contain it, ignoring case.
        val found = processing.getSearchAllStylesListing(styles[1].name!!).data!!.stylesItemList!!
        assertTrue(found.all { it.name!!.contains(styles[1].name!!, true) } && found.isNotEmpty())
        assertTrue(processing.getAllCategoryList().data!!.categoryItemList.isNotEmpty())
        val effects = koin<EffectVideoRepository>().getEffectList().data!!.items
        assertTrue(effects.isNotEmpty() && effects.all { !it.videoUrl.isNullOrEmpty() })
        val reference = processing.getVideoCreationCountAndBannedWord().data!!
        // The non-subscriber video limit on Android is expected to be 3.
        assertEquals(3, reference.videosLimit!!.androidNonSubscriber)
        assertTrue("gore" in reference.bannedWords)
    }

    @Test
    fun voicesAndMusicArePagedThroughTheirPagingSources() = runBlocking {
        val voices = koin<VoiceNewRepository>()
        val voiceCategory = voices.getVoiceCategory().data!!.musicList.first().id
        @Suppress("UNCHECKED_CAST")
        val voiceSource = (DeferredAction(voices, voiceCategory.toInt(), MutableLiveData<String>(), 3)
            as () -> PagingSource<Int, VoiceListData>)()
        // A refresh with a null key and a load size of 50 asks for the first page.
        val voicePage = voiceSource.load(LoadParams.Refresh(null, 50, false)) as LoadResult.Page
        assertTrue(voicePage.data.isNotEmpty())
        assertTrue(voicePage.data.all { voice -> voice.VoiceCategories!!.any { it.id == voiceCategory } })
        // A null nextKey means the whole category fit in this one page.
        assertNull(voicePage.nextKey)

        val music = koin<BackgroundMusicRepository>()
        // The last music category is used, so the filter is tested on a category other than the
        // first.
        val musicCategory = music.getBackgroundMusicCategory().data!!.categoryList!!.last().id
        @Suppress("UNCHECKED_CAST")
        val musicSource = (DeferredAction(app, music, musicCategory) as () -> PagingSource<Int, MusicListData>)()
        val musicPage = musicSource.load(LoadParams.Refresh(null, 50, false)) as LoadResult.Page
        assertTrue(musicPage.data.isNotEmpty() && musicPage.data.all { it.categoryId == musicCategory })
        // Appending from the returned nextKey with load size 1 is expected to give an Error
        // result, not a page.
        assertTrue(musicSource.load(LoadParams.Append(musicPage.nextKey!!, 1, false)) is LoadResult.Error)
    }

    @Test
    fun scriptWriterAnswersOneSceneASentence() = runBlocking {
        val processing = koin<VideoProcessingRepository>()
        val style = processing.getAllStylesListing(false).data!!.stylesItemList!!.first()
        val script = processing.getScriptWriteData(
            ScriptWriterRequestModel(prompt = "A fox runs home. The moon rises."), style
        ).data!!
        assertTrue(script.answer!!.contains("fox runs home"))
        // The two-sentence prompt must yield exactly two image descriptions.
        assertEquals(2, script.parsed!!.imagesDescriptions.size)
    }

    @Test
    fun anUploadedFileIsServedBack() = runBlocking {
        val token = SignedInUser.create().accessToken!!
        // 300 bytes from 0 upward; values past 255 wrap through toByte, so the content is not all
        // zero.
        val file = File(app.filesDir, "scene.png").apply { writeBytes(ByteArray(300) { it.toByte() }) }
        val url = koin<UploadDataRepository>().uploadImageFile(file, token).data!!.url!!
        // Fetching the returned URL must give back the exact bytes that were uploaded.
        assertArrayEquals(file.readBytes(), URL(url).readBytes())
    }

    @Test
    fun speechComesOverTheWebsocketWithItsWordTimes() {
        val processing = koin<VideoProcessingRepository>()
        val key = runBlocking { processing.getKeyForElevenLabs() }.data!!
        // The voiceover model from the key reply is stored under "voiceover_model" before the
        // socket call is made.
        koin<VideoAiPreferences>().putString("voiceover_model", key.voiceoverModel)
        // The callback writes these from the IO coroutine, and the test thread polls them.
        var words: List<AudioToTextTSSegments>? = null
        var audio = byteArrayOf()
        var error: String? = null
        val callback = object : AudioProcessingCallback {
            override fun onAudioProcessed(result: ArrayList<*>, decodeByte: ByteArray, wordsArray: ArrayList<*>) {
                audio = decodeByte
                words = result.map { it as AudioToTextTSSegments }
            }
            override fun onTextProcessed(result: ArrayList<*>, audioFilePath: String?, wordsArray: ArrayList<*>) {}
            override fun onProcessingError(message: String) {
                error = message
            }
        }
        // Launched on Dispatchers.IO so the test thread stays free to wait in AppDriver.runUntil,
        // for up to 20 s.
        GlobalScope.launch(Dispatchers.IO) {
            processing.getDataThroughSocket("Hello brave new world", "q7Rb2LmXw9TnVc4KpZs1", 0.5, 0.75, key.elevenLabsToken, callback)
        }
        assertTrue(AppDriver.runUntil(20_000) { words != null || error != null })
        assertNull(error)
        assertEquals(listOf("Hello", "brave", "new", "world"), words!!.map { it.text })
        // Word times must be contiguous, each ending where the next starts, and each must have a
        // start before its end.
        assertTrue(words!!.zipWithNext().all { (a, b) -> a.end == b.start && a.start!! < a.end!! })
        // The first four bytes must be the RIFF tag that opens a WAV file.
        assertEquals("RIFF", String(audio.copyOf(4)))
    }

    @Test
    fun baseRepoErrorPaths() = runBlocking {
        val auth = koin<AuthenticationRepository>()
        val email = "wiring${System.nanoTime()}@example.com"
        // a reply's error body gives its message
        assertEquals("Wrong e-mail or password", (auth.signInUser(email, "secret") as Resource.Error).message)
        // 204: apiAuthClientCall gives the status as an error
        val token = SignedInUser.create().accessToken
        // Calls apiAuthClientCall directly with deleteUser, so its handling of a 204 reply is
        // tested on its own.
        val deleted = auth.apiAuthClientCall { auth.apiClient.deleteUser(Keys.baseUrlAuth() + "/delete", "Bearer $token") }
        assertEquals("204", (deleted as Resource.Error).message)
        // offline: no request is sent
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Clearing the active network makes the app see itself as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // When offline the message is the R.string.internet_connection text, and no request goes
        // out.
        assertEquals(app.getString(R.string.internet_connection), koin<VideoProcessingRepository>().getAllCategoryList().message)
        assertTrue(auth.signInUser(email, "secret").message!!.startsWith("Internet connection is not available."))
    }
}
