package com.bribetra.video.library

import android.content.Intent
import android.os.Environment
import android.view.View
import com.android.billingclient.api.StandInBilling
import com.bribetra.video.AppDriver
import com.bribetra.video.R
import com.bribetra.video.initializers.DatabaseInitializer
import com.bribetra.video.scenes.MadeVideo
import com.bribetra.video.view.activity.Library2Activity
import com.bribetra.video.view.activity.LibraryActivity
import com.bribetra.video.view.video.EditVideoActivity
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
    private fun libraryAfterMaking(made: () -> Unit = {}): LibraryActivity {
        val home = MadeVideo.home()
        val edit = MadeVideo.make(home, "A fox runs home through the snowy forest while the moon rises over the hills. " +
            "The owls watch from the old oak trees, and at last the fox curls up in its warm den to sleep until dawn.")
        made()
        edit.onBackPressedDispatcher.onBackPressed()
        AppDriver.run(1_000)
        shadowOf(home).receiveResult(Intent(home, EditVideoActivity::class.java), shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        val library = AppDriver.next(home) as LibraryActivity
        AppDriver.run(2_000)
        ShadowDialog.getLatestDialog()?.dismiss() // the rating request
        return library
    }

    private fun LibraryActivity.tile(position: Int): View =
        binding.rvLibrary.findViewHolderForAdapterPosition(position)!!.itemView

    /** A copy of the made video kept as the pipeline keeps one, in [folder] (a part of it when its own). */
    private fun keepAnother(folder: String?) {
        val first = videos().single()
        val file = File(first.finalUrl!!).let { it.copyTo(File(it.parentFile, "second.mp4")) }
        runBlocking {
            DatabaseInitializer.appDatabase.videoMainDao()
                .insertVideo(first.copy(id = 0, folderName = folder ?: first.folderName, finalUrl = file.path))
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
        assertFalse(video.exists())
        assertTrue(AppDriver.runUntil { library.binding.clNoData.visibility == View.VISIBLE })
    }

    /** A second video, kept as a made one is, is listed too; "clear all" deletes both. */
    @Test
    fun twoVideosAreListedAndClearAllDeletesThem() {
        val library = libraryAfterMaking { keepAnother("second") }
        assertEquals(2, library.binding.rvLibrary.adapter!!.itemCount)
        library.tile(1).performLongClick()
        AppDriver.run(500)
        library.binding.layoutHeader.txtClear.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtOk).performClick()
        assertTrue(AppDriver.runUntil { videos().isEmpty() })
        assertEquals(View.VISIBLE, library.binding.clNoData.visibility)
    }

    /** A 45/60 s video is kept as parts of one folder: a tap opens its parts; "export all" joins them. */
    @Test
    fun aVideoOfPartsOpensItsPartsAndExportsThemJoined() {
        val library = libraryAfterMaking { keepAnother(null) }
        library.tile(0).performClick()
        assertTrue(AppDriver.runUntil { shadowOf(library).peekNextStartedActivity() != null })
        val parts = AppDriver.next(library) as Library2Activity
        assertTrue(AppDriver.runUntil { parts.adapter.itemCount == 2 })
        parts.binding.toolbar.txtClear.performClick()
        assertTrue(AppDriver.runUntil(120_000) { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.txtReplace) != null })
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
