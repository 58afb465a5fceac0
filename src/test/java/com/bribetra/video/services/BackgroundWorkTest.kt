/*
 * Robolectric tests for a signed-in user's background download and upload workers and for the
 * push-token service, run against the server that `AppDriver` starts. `start` clears the static
 * database client and preferences instance and rebuilds the database. It then sets up
 * WorkManager's test support with the app's own configuration and clears Home's "started" flags,
 * so each test begins as a new process would. Tests sign in by writing preferences, open Home
 * through the launcher so Home enqueues the workers, and call `meetDownloadConstraints` to let the
 * unique download work run. Results are read back through the DAOs, the app's server repositories
 * and `StandInServer`.
 */
package com.bribetra.video.services

import android.app.Activity
import android.content.Intent
import android.view.View
import android.net.ConnectivityManager
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.bribetra.video.AppDriver
import com.bribetra.video.R
import com.bribetra.video.database.models.entity.VideoImages
import com.bribetra.video.database.models.entity.VideoMain
import com.bribetra.video.database.models.responseModels.AudioToTextTSSegments
import com.bribetra.video.database.models.responseModels.ConfirmCodeResponseModel
import com.bribetra.video.edit.EditJobsTest
import com.bribetra.video.initializers.DatabaseInitializer
import com.bribetra.video.repository.AuthenticationRepository
import com.bribetra.video.repository.EffectVideoRepository
import com.bribetra.video.repository.UploadDataRepository
import com.bribetra.video.utils.VideoAiPreferences
import com.bribetra.video.view.activity.HomeScreenActivity
import com.bribetra.video.view.activity.LibraryActivity
import com.bribetra.video.view.video.EditVideoActivity
import com.bribetra.video.webServies.DatabaseClient
import com.bribetra.video.wiring.SignedInUser
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import standin.server.StandInServer
import java.io.File
import java.net.URL
import java.util.UUID

/**
 * The background jobs of a signed-in user, from the app's start: Home starts the workers as it
 * resumes, the push token service sends a new token. The download's network constraint is never
 * met under Robolectric, so WorkManager's test driver meets it.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundWorkTest {
    /**
     * The Robolectric application for the current test.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read builds a `VideoAiPreferences` on `app` rather than holding one across
     * the reset in `start`.
     */
    private val preferences get() = VideoAiPreferences(app)

    @Before
    fun start() {
        AppDriver.startServer()
        // the database client and Koin's preferences are static and outlive one test's application:
        // each test has its own, as a new process would
        DatabaseClient.instance = null
        DatabaseInitializer().create(app)
        VideoAiPreferences.instance = null
        // `PRESERVE_EXECUTORS` keeps the app's configured executors instead of synchronous ones.
        // Workers therefore run in the background, and tests wait on them with
        // `AppDriver.runUntil`.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, (app as Configuration.Provider).workManagerConfiguration,
            WorkManagerTestInitHelper.ExecutorsMode.PRESERVE_EXECUTORS)
        // a new process: no worker started yet
        HomeScreenActivity.isServiceStarted = false
        HomeScreenActivity.isUploadStarted = false
    }

    /** What sign-in leaves for a returning user who has seen the intro. */
    private fun signIn(user: ConfirmCodeResponseModel) = preferences.run {
        // Marks the intro as seen and the user as logged in. `isDownload` is set to false so the
        // download worker has work to do.
        putBoolean("isShowOnBoarding", true)
        putBoolean("isLogin", true)
        putBoolean("isDownload", false)
        putString("access_token", user.accessToken)
        putString("user_email", user.email)
        // `putInt` takes the value first and the key second, as every call in these tests does.
        putInt(user.id!!, "user_id")
    }

    /** The launcher, then Home as it routes a returning user. */
    private fun openHome(): ActivityController<HomeScreenActivity> {
        val launcher = AppDriver.launch()
        // The launcher must start exactly one next screen, and it must be Home. That intent is
        // then used to build Home, with `setup()` running create, start and resume.
        assertTrue(AppDriver.runUntil { shadowOf(launcher).peekNextStartedActivity() != null })
        val intent: Intent = shadowOf(launcher).nextStartedActivity
        assertEquals(HomeScreenActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(HomeScreenActivity::class.java, intent).setup()
    }

    @Test
    fun aSignedInUsersVideosComeFromTheServerIntoTheLibrary() {
        val user = SignedInUser.create()
        val prompts = listOf("A fox runs home", "The moon rises")
        prompts.forEach { putVideoOnServer(user.accessToken!!, it) }
        signIn(user)
        val home = openHome()
        // The unique download work exists only after Home has enqueued it, so this call must
        // follow `openHome`.
        meetDownloadConstraints()
        // Downloading two videos with their media can take long, so this wait allows up to 180 s.
        assertTrue(AppDriver.runUntil(180_000) { preferences.getBoolean("isDownload") })

        home.get().binding.txtLibrary.performClick()
        val library = AppDriver.next(home.get()) as LibraryActivity
        // Two server videos must become two library rows.
        assertTrue(AppDriver.runUntil { library.binding.rvLibrary.adapter!!.itemCount == 2 })
        val db = DatabaseInitializer.getAppDatabase()
        val videos = runBlocking { db.videoMainDao().getAllVideos() }
        assertEquals(prompts.toSet(), videos.map { it.userPrompt }.toSet())
        assertTrue(videos.all { File(it.finalUrl!!).length() > 0 })
        // each scene with its image, its audio and (made here again) its clip
        fun scenes() = videos.flatMap { runBlocking { db.videoImagesDao().getImageEffect(it.id.toInt()) } }
        // Scene clips are made on the device after the download, so this wait allows 60 s for
        // every image, audio and clip path to point to a non-empty file.
        assertTrue(AppDriver.runUntil(60_000) {
            scenes().all { listOf(it.image, it.serverAudioUrl, it.videoUrl).all { path -> File(path.orEmpty()).length() > 0 } }
        })
        // Two videos times two scenes each gives 4.
        assertEquals(4, scenes().size)
        // each scene image is fetched once and kept: no unlinked second copy in the files dir
        assertEquals(4, app.filesDir.listFiles { f -> f.name.startsWith("video_image_") && f.name.endsWith(".png") }!!.size)
    }

    /** A video as the app leaves it on the server: its mp4, two scene images with their audio. */
    private fun putVideoOnServer(token: String, prompt: String) = runBlocking {
        // The same Koin-provided repositories the app uses, here calling the server directly.
        val upload = KoinJavaComponent.get<UploadDataRepository>(UploadDataRepository::class.java)
        // The server's media base comes from the `video.baseUrl` system property.
        val media = System.getProperty("video.baseUrl") + "/media"
        // Downloads `url` into a cache file named `name`, which is then uploaded from disk.
        fun file(name: String, url: String) = File(app.cacheDir, name).apply { writeBytes(URL(url).readBytes()) }
        val effect = KoinJavaComponent.get<EffectVideoRepository>(EffectVideoRepository::class.java)
            .getEffectList().data!!.items.first().videoUrl!!
        val mp4 = upload.uploadVideoFile(file("FinalVideo.mp4", effect), token).data!!.url!!
        // `storyPrompt` is the prompt plus a full stop. For example, "A fox runs home" becomes "A
        // fox runs home.".
        val video = VideoMain(userPrompt = prompt, storyPrompt = "$prompt.", styleId = 1, musicId = "1",
            voiceId = "q7Rb2LmXw9TnVc4KpZs1", voiceStability = "0.5", voiceSimilarityBoost = "0.75",
            duration = "30", backgroundMusicVolume = 0.07f, voiceOverVolume = 1f, folderName = prompt)
        val serverId = upload.saveVideoServer(token, video, mp4).data!!.id!!
        // One audio file is uploaded and shared by both scenes.
        val audio = upload.uploadAudioFile(file("storyAudio.mp3", "$media/voice/q7Rb2LmXw9TnVc4KpZs1.wav"), token).data!!.url
        // Each word gets a 0.4 s slot. For example, "A fox runs home" yields A 0.0–0.4, fox
        // 0.4–0.8, runs 0.8–1.2, home 1.2–1.6.
        val words = Gson().toJson(prompt.split(" ").mapIndexed { i, w -> AudioToTextTSSegments(i * 0.4, i * 0.4 + 0.4, w) })
        // Sequences 1 and 2 each upload an image fetched from `media/image/<prompt>
        // <sequence>.png` and save it against `serverId`.
        for (sequence in 1..2) {
            val image = upload.uploadImageFile(file("scene$sequence.png", "$media/image/$prompt $sequence.png"), token).data!!.url
            upload.saveVideoImagesServer(token, VideoImages(imagePrompt = "$prompt $sequence", storyPrompt = "$prompt.",
                serverImgUrl = image, serverAudioUrl = audio, audioTextTime = words), serverId.toString(), sequence)
        }
    }

    /** A video made on Home's prompt while signed in; back on Home, the upload starts. */
    private fun makeAndUpload(user: ConfirmCodeResponseModel): Pair<ActivityController<HomeScreenActivity>, EditVideoActivity> {
        signIn(user)
        val home = openHome()
        // Generate is enabled only after Home has finished loading.
        assertTrue(AppDriver.runUntil { home.get().binding.btnGenerate.isEnabled })
        home.get().binding.edtPrompt.setText("A fox runs home. The moon rises.")
        home.get().binding.btnGenerate.performClick()
        assertTrue(AppDriver.runUntil { shadowOf(home.get()).peekNextStartedActivity() != null })
        val edit = AppDriver.next(home.get()) as EditVideoActivity
        // Making the whole video may take long, so this waits up to 10 minutes for the final file
        // on disk.
        assertTrue(AppDriver.runUntil(600_000) { video()?.finalUrl?.let { File(it).isFile } == true })
        // Pausing and resuming Home makes it resume again, which, per the class comment, is when
        // the workers start, here the upload.
        home.pause().resume()
        // The upload is complete once the video has a server id and every scene has a server image
        // id.
        assertTrue(AppDriver.runUntil(300_000) { video()!!.serverVideoId != null && images().all { it.serverImgId != null } })
        return home to edit
    }

    /**
     * Returns null both when there is no video and when there is more than one.
     */
    private fun video() = runBlocking { DatabaseInitializer.getAppDatabase().videoMainDao().getAllVideos() }.singleOrNull()

    /**
     * Requires exactly one video, since the `!!` throws otherwise.
     */
    private fun images() = runBlocking { DatabaseInitializer.getAppDatabase().videoImagesDao().getImageEffect(video()!!.id.toInt()) }

    /**
     * Reads the first page of up to 20 of the user's server videos. `data` and `items` must both
     * be present.
     */
    private fun serverVideos(user: ConfirmCodeResponseModel) = runBlocking {
        KoinJavaComponent.get<AuthenticationRepository>(AuthenticationRepository::class.java)
            .getVideoFromServer(user.accessToken, 1, 20)
    }.data!!.items!!

    /** The made and uploaded video is left as it is; Home's Library lists it. */
    private fun libraryAfterUpload(user: ConfirmCodeResponseModel): LibraryActivity {
        val (home, made) = makeAndUpload(user)
        // Back is pressed only after generation has stopped, so leaving does not interrupt it.
        assertTrue(AppDriver.runUntil(60_000) { !made.isGenerating })
        made.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppDriver.runUntil { made.isFinishing })
        home.get().binding.txtLibrary.performClick()
        val library = AppDriver.next(home.get()) as LibraryActivity
        assertTrue(AppDriver.runUntil { library.binding.rvLibrary.adapter!!.itemCount == 1 })
        return library
    }

    @Test
    fun aVideoMadeWhileSignedInIsUploaded() {
        val user = SignedInUser.create()
        makeAndUpload(user)
        val made = video()!!
        val onServer = serverVideos(user).single()
        assertEquals(made.serverVideoId, onServer.id.toString())
        // The local final video and the uploaded one must match byte for byte.
        assertTrue(File(made.finalUrl!!).readBytes().contentEquals(URL(onServer.url).readBytes()))
        val local = images().associateBy { it.serverImgId }
        // The local server image ids must match the server's scene ids exactly, as a set.
        assertEquals(local.keys, onServer.videoImages!!.map { it.id.toString() }.toSet())
        for (image in onServer.videoImages!!) {
            val mine = local.getValue(image.id.toString())
            assertTrue(File(mine.image!!).readBytes().contentEquals(URL(image.imageUrl).readBytes()))
            assertTrue(File(mine.audioUrl!!).readBytes().contentEquals(URL(image.audioUrl).readBytes()))
        }
    }

    /** A signed-in user's edit, kept with Save on leaving the edit screen, reaches the server. */
    @Test
    fun anEditSavedOnLeavingReachesTheServer() {
        val user = SignedInUser.create()
        val library = libraryAfterUpload(user)
        library.binding.rvLibrary.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(AppDriver.runUntil { shadowOf(library).peekNextStartedActivity() != null })
        val edit = AppDriver.next(library) as EditVideoActivity
        // A visible trimmer is taken as the sign that the reopened video has loaded.
        assertTrue(AppDriver.runUntil(120_000) { edit.binding.videoTrimmer.visibility == View.VISIBLE })
        // the device's player: what it opens plays half a minute
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(30_000, 0) }
        EditJobsTest.prepared(edit.binding.videoTrimmer.getVideoView()!!)
        var applied = false
        // `applied` latches true on the first `true` from `playbackLiveData`. It is observed
        // forever because no lifecycle owner is at hand.
        edit.viewModel.playbackLiveData.observeForever { if (it == true) applied = true }
        // the music louder in the volume dialog, then the edit's Save
        AppDriver.run(1000)
        EditJobsTest.raiseMusicVolume(edit)
        edit.binding.txtSave.performClick()
        assertTrue(AppDriver.runUntil(300_000) { applied })

        // Back brings up a confirmation dialog, and its OK saves and leaves.
        edit.onBackPressedDispatcher.onBackPressed()
        AppDriver.run(300)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtOk).performClick()
        assertTrue(AppDriver.runUntil(300_000) { edit.isFinishing })
        // `RESULT_OK` tells the library the video changed. The server copy then checked must carry
        // the new volume and the new final file.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        val onServer = serverVideos(user).single()
        // The server stores the raised music volume as 25.
        assertEquals(25, onServer.backgroundMusicVolume)
        assertTrue(File(video()!!.finalUrl!!).readBytes().contentEquals(URL(onServer.url).readBytes()))
    }

    /** A signed-in user deletes a video in the library: its copy on the server goes too. */
    @Test
    fun aVideoDeletedWhileSignedInLeavesTheServer() {
        val user = SignedInUser.create()
        val library = libraryAfterUpload(user)
        val tile = library.binding.rvLibrary.findViewHolderForAdapterPosition(0)!!.itemView
        // A long click shows the tile's delete frame, whose click opens a confirmation dialog.
        tile.performLongClick()
        AppDriver.run(500)
        tile.findViewById<View>(R.id.frameDeleteLayout).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtOk).performClick()
        // The local video is gone first. Only then is the server checked for the same deletion.
        assertTrue(AppDriver.runUntil(60_000) { video() == null })
        assertTrue(serverVideos(user).isEmpty())
    }

    @Test
    fun aUserWithNoVideosOnTheServerIsMarkedDownloaded() {
        signIn(SignedInUser.create())
        openHome()
        meetDownloadConstraints()
        // With nothing to download, the worker still sets `isDownload` to true, and the database
        // stays empty.
        assertTrue(AppDriver.runUntil { preferences.getBoolean("isDownload") })
        assertTrue(runBlocking { DatabaseInitializer.getAppDatabase().videoMainDao().getAllVideos() }.isEmpty())
    }

    /** Without a screen shown the download gives up and stays to do; offline the upload lets Home start it again. */
    @Test
    fun theWorkersStopWhenTheyCannotRun() {
        signIn(SignedInUser.create())
        // `isDownload` starts true, so the `false` read after the failure shows that the worker
        // reset it.
        preferences.putBoolean("isDownload", true)
        // Per the comment above, this call's `false` means no screen is shown, so the download
        // fails once it runs.
        ManagedServices(app).enqueueDataDownload(false)
        assertEquals(WorkInfo.State.FAILED, finish(meetDownloadConstraints()))
        assertFalse(preferences.getBoolean("isDownload"))

        // A null active network leaves the device offline for the upload.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // Set as if Home had started the upload. The worker's failure must clear it so Home can
        // start the upload again.
        HomeScreenActivity.isUploadStarted = true
        // Enqueued directly as plain one-time work, not as unique work.
        val upload = OneTimeWorkRequest.from(VideoDataUploadService::class.java)
        WorkManager.getInstance(app).enqueue(upload)
        assertEquals(WorkInfo.State.FAILED, finish(upload.id))
        assertFalse(HomeScreenActivity.isUploadStarted)
    }

    private fun meetDownloadConstraints(): UUID {
        // `single()` fails unless exactly one work item exists under the unique name. `get()`
        // blocks until WorkManager answers.
        val download = WorkManager.getInstance(app).getWorkInfosForUniqueWork("VideoDataDownloadService").get().single()
        // Robolectric never meets the network constraint, so the test driver marks every
        // constraint met.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(download.id)
        return download.id
    }

    private fun finish(id: UUID): WorkInfo.State {
        // The wait's result is ignored. If the work has not finished in time, the state read next
        // is returned as it stands.
        AppDriver.runUntil { WorkManager.getInstance(app).getWorkInfoById(id).get()!!.state.isFinished }
        return WorkManager.getInstance(app).getWorkInfoById(id).get()!!.state
    }

    @Test
    fun aNewPushTokenReachesTheServer() {
        val user = SignedInUser.create()
        signIn(user)
        // `setupService` creates the service, then a new token of the form `token-<user id>` is
        // passed in.
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onNewToken("token-${user.id}")
        // Polls the server's stored user for `push_token`. The `isJsonNull` check keeps `asString`
        // from failing on an explicit JSON null.
        assertTrue(AppDriver.runUntil { StandInServer.storedUser(user.email!!)?.get("push_token")?.takeUnless { it.isJsonNull }?.asString == "token-${user.id}" })
        // The token must also be stored locally under `pushNotificationToken`.
        assertEquals("token-${user.id}", preferences.sharedPreferences.getString("pushNotificationToken", null))
    }
}
