/*
 * Drives the music picker from Home through the Home helper. open() is given Home's music label
 * and returns the picker, and close() is called with the picker before Home's views are checked.
 * select() taps Select, waits for the picker to finish, and checks that the returned MusicId
 * matches the track saved in preferences and that Home shows the track's first word. The tests
 * pick from a category twice, from a search and from a device file.
 */
package com.bribetra.video.pickers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.bribetra.video.AppDriver
import com.bribetra.video.pickers.Home.Companion.tapRow
import com.bribetra.video.utils.VideoAiPreferences
import com.bribetra.video.view.activity.SelectMusicActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MusicPickerTest {
    private lateinit var home: Home

    @Before
    fun setUp() {
        AppDriver.startServer()
        // Created after the server starts, fresh for each test.
        home = Home()
    }

    private fun openPicker(): SelectMusicActivity = home.open(home.activity.binding.tvMusicName)

    /** Select downloads the track and returns its file; Home shows the track and keeps it. */
    private fun select(picker: SelectMusicActivity): File {
        picker.binding.txtSelect.performClick()
        AppDriver.runUntil { picker.isFinishing }
        val result = shadowOf(picker).resultIntent
        home.close(picker)
        val music = VideoAiPreferences(home.activity).getSelectedMusic()!!
        assertEquals(music.id, result.getStringExtra("MusicId"))
        assertEquals(music.name.split(" ")[0], home.activity.binding.tvMusicName.text.toString())
        // MusicURL is a local path, and the file must exist when the picker returns.
        return File(result.getStringExtra("MusicURL")!!).also { assertTrue(it.isFile) }
    }

    @Test
    fun picksATrackFromACategoryAndAgainFromTheCache() {
        var picker = openPicker()
        tapRow(picker.binding.rvCategory, 1)
        val category = picker.categoryList[1].id
        // The paging list reloads asynchronously, and the wait ends once its first item belongs to
        // the tapped category.
        AppDriver.runUntil { picker.musicPagingAdapter.snapshot().firstOrNull()?.categoryId == category }
        tapRow(picker.binding.rvMusic, 1)
        val file = select(picker)
        assertEquals(category, VideoAiPreferences(home.activity).getSelectedMusic()!!.categoryId)

        picker = openPicker()
        tapRow(picker.binding.rvCategory, 1)
        AppDriver.runUntil { picker.musicPagingAdapter.snapshot().firstOrNull()?.categoryId == category }
        tapRow(picker.binding.rvMusic, 1)
        // The same row again gives the same file, which the test name ties to the cache.
        assertEquals(file, select(picker))
    }

    @Test
    fun picksATrackBySearch() {
        val picker = openPicker()
        picker.binding.toolBar.imgSettingic.performClick()
        picker.binding.toolBar.edtSearch.setText("night")
        // Typing into the search field reloads the list, and the wait ends once "Night Sky" is
        // first.
        AppDriver.runUntil { picker.musicPagingAdapter.snapshot().firstOrNull()?.name == "Night Sky" }
        tapRow(picker.binding.rvMusic, 0)
        select(picker)
    }

    @Test
    fun picksAnAudioFileFromTheDevice() {
        val picker = openPicker()
        // Known content, so the imported copy can be compared byte for byte.
        val source = File(picker.cacheDir, "song.mp3").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        picker.binding.toolBar.imgAdd.performClick()
        val request = shadowOf(picker).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, request.action)
        // The file's URI comes back as the GET_CONTENT result.
        shadowOf(picker).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(source)))
        AppDriver.runUntil { picker.musicUrl != null }
        assertTrue(File(picker.musicUrl!!).readBytes().contentEquals(source.readBytes()))
        assertEquals(0, picker.categoryList[0].id)
        // The picker is left by Back, not Select, yet Home still labels the music "My".
        picker.binding.toolBar.imgBack.performClick()
        home.close(picker)
        assertEquals("My", home.activity.binding.tvMusicName.text.toString())
    }
}
