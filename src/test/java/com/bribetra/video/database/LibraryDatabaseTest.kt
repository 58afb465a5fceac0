/*
 * These tests drive the video library's save, lookup, update, upload-query, delete and migration
 * jobs through the generated Room database, its two DAOs and the two repositories, under
 * Robolectric. Setup checks that startup wired the client and the initializer to one database,
 * then rebuilds it for the current test's application, and teardown closes whichever database is
 * current then. The saveVideo helper writes rows straight through the DAOs: one video and two
 * scenes linked by the video's id. Each test then reads back through either the repositories or
 * the DAOs.
 */
package com.bribetra.video.database

import android.database.sqlite.SQLiteDatabase
import com.bribetra.video.database.models.entity.VideoImages
import com.bribetra.video.database.models.entity.VideoMain
import com.bribetra.video.initializers.DatabaseInitializer
import com.bribetra.video.repository.VideoImagesRepository
import com.bribetra.video.repository.VideoMainRepository
import com.bribetra.video.webServies.AppDatabase_Impl
import com.bribetra.video.webServies.DatabaseClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The library's data jobs through the real Room database, the DAOs and the two repositories.
 */
@RunWith(RobolectricTestRunner::class)
class LibraryDatabaseTest {
    /**
     * A getter, so each use returns the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val videos = VideoMainRepository()
    private val images = VideoImagesRepository()
    /**
     * Getters, not stored values, so every call reaches whichever database the initializer holds
     * now, including the one the migration test reopens.
     */
    private val videoDao get() = DatabaseInitializer.getDatabase().videoMainDao()
    private val imageDao get() = DatabaseInitializer.getDatabase().videoImagesDao()

    // MyApplication's start opened the database. The client is static and outlives the
    // application of one test, so each test then builds it again for its own application.
    @Before
    fun databaseOfThisTest() {
        // Startup must have opened the generated Room implementation, not some other database.
        assertTrue(DatabaseInitializer.getAppDatabase() is AppDatabase_Impl)
        // Identity check: the client and the initializer must hold the same database object.
        assertTrue(DatabaseClient.instance!!.appDatabase === DatabaseInitializer.appDatabase)
        DatabaseClient.instance = null
        DatabaseInitializer().create(app)
    }

    /**
     * Closes the database that is current at teardown, which in the migration test is the reopened
     * one.
     */
    @After
    fun closeDatabase() = DatabaseInitializer.appDatabase.close()

    // As InsertVideoDetailToVideoMain saves a finished video and its scenes
    private suspend fun saveVideo(folder: String, sequence: Int = 1, serverId: String? = null): Long {
        // The video id and file name come from folder and sequence so that rows differ;
        // saveVideo("a", 2) stores "v-a-2" and "/files/a-2.mp4". The insert returns the new row
        // id.
        val id = videoDao.insertVideoMain(VideoMain(videoID = "v-$folder-$sequence", folderName = folder,
            videoSequence = sequence, finalUrl = "/files/$folder-$sequence.mp4", serverVideoId = serverId))
        // Each video gets scenes 1 and 2, whose mainVideoId is the video's row id as text, so
        // scene lookups by video id find them.
        for (scene in 1..2) {
            imageDao.insertVideoImage(VideoImages(mainVideoId = id.toString(), sequence = scene,
                image = "/files/$id-$scene.png", audioUrl = "/files/$id.mp3", imageEffect = "none"))
        }
        // Callers convert this Long with toInt for the Int-keyed lookups.
        return id
    }

    @Test
    fun finishedVideoIsSavedWithItsScenes() = runBlocking {
        // Nearly every column is set, so the read-back comparison below checks that each one
        // round-trips.
        val video = VideoMain(videoID = "v1", userPrompt = "a cat", storyPrompt = "A cat. It naps.",
            finalUrl = "/files/FinalVideo.mp4", duration = "30", backgroundMusicVolume = 0.07f,
            voiceOverVolume = 1.0f, fontName = "Arial Rounded MT Bold", colorCode = "&HFFFFFF",
            folderName = "v1", awsVoice = "no", titleXPos = 0.25, titleYPos = 0.75, styleId = 7,
            styleKenBurn = true, styleLoraWeight = 0.5, styleCFGScale = 7.5, styleSeed = -1,
            videoSequence = 1, styleSteps = 30, styleWidth = 640, styleHeight = 1152, sdData = "{}")
        val id = videos.saveVideoMain(video)
        images.saveImage(VideoImages(mainVideoId = id.toString(), sequence = 1, imagePrompt = "cat",
            image = "/files/1.png", imageAnimation = 2, imageTransition = 1, videoUrl = "/files/1.mp4"))
        images.saveImage(VideoImages(mainVideoId = id.toString(), sequence = 2, imagePrompt = "nap"))

        // Equal to the saved value with only the id filled in, so every other field comes back
        // unchanged.
        assertEquals(video.copy(id = id), videos.getVideoMainById(id.toInt()))
        // Scenes are found by the video's id and come back in scene order.
        val scenes = images.getImageById(id.toInt())
        assertEquals(listOf("cat", "nap"), scenes.map { it.imagePrompt })
        // Fields left out of the expected value must read back at their defaults.
        assertEquals(VideoImages(scenes[0].id, "/files/1.png", id.toString(), "cat", 1, imageAnimation = 2,
            imageTransition = 1, videoUrl = "/files/1.mp4"), scenes[0])
    }

    @Test
    fun libraryListsVideosAndCountsEachFolder() = runBlocking {
        val first = saveVideo("a")
        saveVideo("a", 2)
        val other = saveVideo("b")

        // All three videos are rows, but the tile list below has one entry per folder.
        assertEquals(3, videoDao.getAllVideos().size)
        val tiles = videoDao.getVideoListWithCount()
        // Folder a gives one tile with a count of 2, shown by its first video, and folder b gives
        // one with 1. Tile b is expected before tile a.
        assertEquals(listOf(other to 1, first to 2), tiles.map { it.videoMain.id to it.videoCount })
    }

    @Test
    fun videosAreFoundByFolderIdAndServerId() = runBlocking {
        val first = saveVideo("a", serverId = "41")
        val second = saveVideo("a", 2)
        saveVideo("b")

        assertEquals(listOf(first, second), videos.getVideoMainDataByFolderName("a").map { it.id })
        // Any video's id finds its whole folder: the second video's id returns both of folder a.
        assertEquals(listOf(first, second), videos.getVideoMainsByFolderId(second.toInt()).map { it.id })
        assertEquals("a", videos.getVideoMainById(second.toInt())?.folderName)
        // The server id is stored as the text "41" but looked up with the Int 41.
        assertEquals(first, videos.getVideoByServerId(41)?.id)
        // An id with no row gives null.
        assertNull(videos.getVideoMainById(99))
    }

    @Test
    fun updatesChangeTheStoredVideoAndScenes() = runBlocking {
        val id = saveVideo("a", serverId = "41")
        val stored = videos.getVideoMainById(id.toInt())!!
        // Saving a row that already has an id changes that row in place, as the read at the end
        // shows.
        assertEquals(1L, videos.saveVideoMain(stored.copy(serverUrl = "https://videos/41.mp4")))
        // Matched by server id "41", this sets sequence 3, folder, font and colour, in that
        // argument order, as the asserts below confirm.
        videoDao.updateFolderName(3, "chain", "Roboto", "&H00FF00", "41")
        val scene = images.getImageById(id.toInt()).first()
        // saveImage on an existing scene updates it, as the read below shows.
        images.saveImage(scene.copy(serverImgUrl = "https://images/1.png"))

        val updated = videos.getVideoMainById(id.toInt())!!
        assertEquals(listOf("https://videos/41.mp4", "chain", "Roboto", "&H00FF00"),
            listOf(updated.serverUrl, updated.folderName, updated.fontName, updated.colorCode))
        assertEquals(3, updated.videoSequence)
        assertEquals("https://images/1.png", images.getImageById(id.toInt()).first().serverImgUrl)
    }

    @Test
    fun uploadQueriesPickWhatTheServerLacks() = runBlocking {
        val id = saveVideo("a")
        val uploaded = images.getImageById(id.toInt()).first().copy(serverImgUrl = "https://images/1.png")
        images.saveImage(uploaded)

        // With no server video id the video is due for upload. Of its two scenes, only one has a
        // server image url, and the counts below follow from that split.
        assertEquals(listOf(id), videoDao.getVideosToUpload().map { it.id })
        assertEquals(1, videoDao.getPendingImages().size)
        assertEquals(listOf(uploaded.id), videoDao.getImagesMissingUrl().map { it.id })
        assertEquals(1, imageDao.getImagesToUpload(id.toInt()).size)
        assertEquals(2, imageDao.getImagesForVideoSave(id.toInt()).size)
        assertEquals(1, imageDao.getImagesOfVideo(id.toInt()).size)
    }

    @Test
    fun deletesOneVideoAFolderAndAll() = runBlocking {
        val one = saveVideo("a")
        saveVideo("b")
        saveVideo("b", 2)
        saveVideo("c")

        videoDao.deleteVideoById(one.toInt())
        // Scenes go in a separate call, keyed by the video's id.
        imageDao.deleteImage(one.toInt())
        assertNull(videos.getVideoMainById(one.toInt()))
        assertTrue(images.getImageById(one.toInt()).isEmpty())
        // A folder is removed one video at a time, by the ids the folder lookup returns.
        for (video in videos.getVideoMainDataByFolderName("b")) videoDao.deleteVideo(video.id.toInt())
        assertEquals(listOf("c"), videoDao.getAllVideos().map { it.folderName })

        images.deleteAllVideoImages()
        videos.deleteAllData()
        assertTrue(videoDao.getAllVideos().isEmpty())
        // An empty pending list confirms that the scene table was cleared too.
        assertTrue(videoDao.getPendingImages().isEmpty())
    }

    @Test
    fun migrationsFromVersion1To3KeepARow() = runBlocking {
        val file = app.getDatabasePath("AIVideo")
        // Removes the database that setup created, so a version 1 file can be built at the same
        // path.
        app.deleteDatabase("AIVideo")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { v1 ->
            v1.execSQL("CREATE TABLE VideoImages (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, image TEXT, main_video_id TEXT, prompt TEXT, sequece INTEGER, server_img_id TEXT, server_img_url TEXT, audio_text_time TEXT, audio_url TEXT, server_audio_url TEXT, server_video_url TEXT, story_prompt TEXT)")
            v1.execSQL("CREATE TABLE VideoMain (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, user_prompt TEXT, story_prompt TEXT, final_url TEXT, voice_id TEXT, duration TEXT, bg_music_url TEXT, voice_stability TEXT, voice_similarity_boost TEXT, date TEXT, isAWSVoice TEXT, img_style TEXT, server_video_id TEXT, server_bg_music_url TEXT, user_id TEXT, music_id TEXT, name TEXT, voice_type TEXT, server_url TEXT, style_camera_motion TEXT, style_camera_motion_strength REAL, style_cfg_scale REAL, style_id INTEGER, style_ken_burns INTEGER, style_lora_name TEXT, style_lora_weight REAL, style_model TEXT, style_name TEXT, style_negative_prompt TEXT, style_prompt TEXT, style_sddata_id TEXT, style_seed INTEGER)")
            v1.execSQL("INSERT INTO VideoMain (user_prompt, final_url) VALUES ('a cat', '/files/old.mp4')")
            v1.execSQL("INSERT INTO VideoImages (main_video_id, prompt) VALUES ('1', 'cat')")
            // Marked version 1, so reopening the file through Room must run each migration up to
            // the current schema.
            v1.version = 1
        }
        // Rebuilds in the same order as setup, which opens and migrates the hand-made file.
        DatabaseClient.instance = null
        DatabaseInitializer().create(app)

        // The old row keeps id 1.
        val video = videos.getVideoMainById(1)!!
        // The old values survive, and the new font and colour columns get their defaults.
        assertEquals(listOf("a cat", "/files/old.mp4", "Arial Rounded MT Bold", "&HFFFFFF"),
            listOf(video.userPrompt, video.finalUrl, video.fontName, video.colorCode))
        assertEquals(listOf(1, 30, 640, 1152), listOf(video.videoSequence, video.styleSteps, video.styleWidth, video.styleHeight))
        // The migration fills in a 36-character folder name for the old row.
        assertEquals(36, video.folderName?.length)
        // The old prompt column's value reads back as imagePrompt, and the new effect column
        // defaults to "none".
        assertEquals(listOf("cat" to "none"), images.getImageById(1).map { it.imagePrompt to it.imageEffect })
    }
}
