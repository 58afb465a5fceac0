package com.bribetra.video.library

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.inputmethod.EditorInfo
import com.android.billingclient.api.StandInBilling
import com.bribetra.video.AppDriver
import com.bribetra.video.R
import com.bribetra.video.edit.EditJobsTest
import com.bribetra.video.events.StartVideoDownloadEvent
import com.bribetra.video.initializers.DatabaseInitializer
import com.bribetra.video.scenes.MadeVideo
import com.bribetra.video.utils.VideoGenerationUtils.getMediaDuration
import com.bribetra.video.view.activity.Library2Activity
import com.bribetra.video.view.activity.LibraryActivity
import com.bribetra.video.view.video.EditVideoActivity
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import kotlinx.coroutines.runBlocking

/**
 * The library, reached as a user reaches it: a video made on Home (a subscriber: the test's own
 * purchase) and left from the edit screen, which opens the library.
 */
@RunWith(RobolectricTestRunner::class)
class LibraryTest {

    @Before
    fun subscribe() {
        MadeVideo.newInstall()
        StandInBilling.setPurchase("weekly_vgpt")
    }

    @After
    fun clear() {
        DatabaseInitializer.appDatabase.close()
        StandInBilling.clear()
    }

    /** Makes a video on Home, leaves the edit screen, and gives the library it opens. */
    private fun libraryAfterMaking(made: (EditVideoActivity) -> Unit = {}): LibraryActivity {
        val home = MadeVideo.home()
        val edit = MadeVideo.make(home, "A fox runs home through the snowy forest while the moon rises over the hills. " +
            "The owls watch from the old oak trees, and at last the fox curls up in its warm den to sleep until dawn.")
        made(edit)
        return MadeVideo.leaveToLibrary(home, edit)
    }

    private fun LibraryActivity.tile(position: Int): View =
        binding.rvLibrary.findViewHolderForAdapterPosition(position)!!.itemView

    /** A copy of the made video kept as the pipeline keeps one, in its own [folder]. */
    private fun keepAnother(folder: String) {
        val first = videos().single()
        val file = File(first.finalUrl!!).let { it.copyTo(File(it.parentFile, "second.mp4")) }
        runBlocking {
            DatabaseInitializer.appDatabase.videoMainDao()
                .insertVideo(first.copy(id = 0, folderName = folder, finalUrl = file.path))
        }
    }

    private fun videos() = DatabaseInitializer.appDatabase.videoMainDao().getVideoList()


    @Test
    fun aTapOpensTheVideoInTheEditScreen() {
        val library = libraryAfterMaking()
        val id = videos().single().id.toInt()
        library.tile(0).performClick()
        assertTrue(AppDriver.runUntil { shadowOf(library).peekNextStartedActivity() != null })
        val edit = AppDriver.next(library) as EditVideoActivity
        assertTrue(edit.intent.getBooleanExtra("isExistingVideo", false))
        assertTrue(AppDriver.runUntil { edit.selectedVideo != null })
        assertEquals(id, edit.selectedVideo!!.id.toInt())
    }

    /** A guest's long press shows the delete mark; confirming deletes the video here only. */
    @Test
    fun aGuestDeletesAVideo() {
        val library = libraryAfterMaking()
        val video = File(videos().single().finalUrl!!)
        library.tile(0).performLongClick()
        AppDriver.run(500)
        library.tile(0).findViewById<View>(R.id.frameDeleteLayout).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtOk).performClick()
        assertTrue(AppDriver.runUntil { videos().isEmpty() })
        // the file goes after the rows; the empty list is shown once both are gone
        assertTrue(AppDriver.runUntil { library.binding.clNoData.visibility == View.VISIBLE })
        assertFalse(video.exists())
    }

    /** A second video, kept as a made one is, is listed too; "clear all" deletes both. */
    @Test
    fun twoVideosAreListedAndClearAllDeletesThem() {
        val library = libraryAfterMaking { keepAnother("second") }
        assertEquals(2, library.binding.rvLibrary.adapter!!.itemCount)
        library.tile(0).performLongClick()
        AppDriver.run(500)
        assertEquals(View.VISIBLE, library.binding.layoutHeader.txtClear.visibility)
        // The background download reports in and the tiles are drawn again, the selection kept.
        EventBus.getDefault().post(StartVideoDownloadEvent())
        AppDriver.run(500)
        assertEquals(View.VISIBLE, library.tile(0).findViewById<View>(R.id.frameDeleteLayout).visibility)
        assertEquals(View.VISIBLE, library.binding.layoutHeader.txtClear.visibility)
        library.binding.layoutHeader.txtClear.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtOk).performClick()
        assertTrue(AppDriver.runUntil { videos().isEmpty() })
        assertEquals(View.VISIBLE, library.binding.clNoData.visibility)
    }

    /**
     * The made video shows the server's follow-ups in the trimmer; a picked one, sent with Done,
     * makes the story's next part in the video's folder, which the edit screen plays after the
     * first. The library shows the folder once: a tap opens its parts; "export all" joins them.
     */
    @Test
    fun aFollowUpMakesTheNextPartAndTheLibraryKeepsThePartsTogether() {
        var played = emptyList<String>()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(30_000, 0) }
        val library = libraryAfterMaking { edit ->
            EditJobsTest.playScenes(edit)
            val trimmer = edit.binding.videoTrimmer
            assertTrue(AppDriver.runUntil(60_000) { trimmer.followUpQ2!!.isShown && trimmer.followUpQ2!!.text.isNotEmpty() })
            trimmer.followUpQ2!!.performClick()
            trimmer.followUpQ1!!.onEditorAction(EditorInfo.IME_ACTION_DONE)
            assertTrue("next part made", AppDriver.runUntil(600_000) { MadeVideo.finishedCount() == 2 })
            assertTrue(AppDriver.runUntil(60_000) { !edit.isGenerating && edit.viewModel.pendingSceneList.size == 2 })
            AppDriver.run(1_000)
            played = EditJobsTest.playScenes(edit)
            // The new part waits in the trimmer, and it is the part the tools edit.
            assertEquals(edit.currentVideo()!!.finalUrl, Uri.parse(shadowOf(edit.binding.videoTrimmer.getVideoView()!!).videoURIString).path)
            assertEquals(2, edit.currentVideo()!!.videoSequence)
        }
        val parts = videos().sortedBy { it.videoSequence }
        assertEquals(listOf(1, 2), parts.map { it.videoSequence })
        assertEquals(1, parts.map { it.folderName }.distinct().size)
        assertEquals(parts.map { Uri.fromFile(File(it.finalUrl!!)).toString() }, played)
        assertEquals(1, library.binding.rvLibrary.adapter!!.itemCount)
        library.tile(0).performClick()
        assertTrue(AppDriver.runUntil { shadowOf(library).peekNextStartedActivity() != null })
        val folder = AppDriver.next(library) as Library2Activity
        assertTrue(AppDriver.runUntil { folder.adapter.itemCount == 2 })
        folder.binding.toolbar.txtClear.performClick()
        assertTrue(AppDriver.runUntil(120_000) { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.txtReplace) != null })
        // Both parts, joined, go to the share sheet.
        val joined = folder.viewModelLazy.value.videoPathLiveData.value
        assertEquals(parts.sumOf { getMediaDuration(it.finalUrl) }, getMediaDuration(joined), 2.0)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtReplace).performClick()
        AppDriver.run(1_000)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(folder).nextStartedActivity.action)
    }

    /** The share button's sheet: share hands the video to the share sheet. */
    @Test
    fun aVideoIsShared() {
        val library = libraryAfterMaking()
        sheet(library).findViewById<View>(R.id.txtReplace).performClick()
        AppDriver.run(1_000)
        val chooser = shadowOf(library).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM))
    }

    @Test
    fun aVideoIsSavedToDownloads() {
        val library = libraryAfterMaking()
        val video = File(videos().single().finalUrl!!)
        sheet(library).findViewById<View>(R.id.txtEditPrompt).performClick()
        AppDriver.run(500)
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), video.name)
        assertTrue(saved.readBytes().contentEquals(video.readBytes()))
        assertEquals(library.getString(R.string.video_saved_successfully),
            ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.txtValidationMessage).text.toString())
    }

    private fun sheet(library: LibraryActivity): android.app.Dialog {
        library.tile(0).findViewById<View>(R.id.imgShare).performClick()
        assertTrue(AppDriver.runUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.txtReplace) != null })
        return ShadowDialog.getLatestDialog()
    }
}
