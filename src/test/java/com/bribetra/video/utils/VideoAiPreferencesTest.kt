/*
 * Saves a style, category, voice, music, scene list, counter and login flag through one
 * VideoAiPreferences over the application. A second instance over the same application then reads
 * each one back. Because the reader is a new object, every value has to come from the stored
 * preferences rather than from fields of the writer.
 */
package com.bribetra.video.utils

import android.graphics.PointF
import com.bribetra.video.database.models.dataClass.StyleCategories
import com.bribetra.video.database.models.dataClass.StyleData
import com.bribetra.video.database.models.dataClass.TempVideoDataModel
import com.bribetra.video.database.models.entity.VideoImages
import com.bribetra.video.database.models.responseModels.AudioToTextTSSegments
import com.bribetra.video.database.models.responseModels.MusicListData
import com.bribetra.video.database.models.responseModels.VoiceListData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * What one screen saves, another (or the next start) reads back from the same settings file.
 */
@RunWith(RobolectricTestRunner::class)
class VideoAiPreferencesTest {
    @Test
    fun styleVoiceMusicAndTheVideoBeingMadeComeBackFromTheSettingsFile() {
        val app = RuntimeEnvironment.getApplication()
        val saved = VideoAiPreferences(app)
        // The voice and music are compared by equality after reading, so every field set here must
        // survive the round trip.
        val voice = VoiceListData("v1", "Rachel", "7", image_url = "", is_active = true, stability = "0.5", similarity_boost = "0.75")
        val music = MusicListData("Calm Piano", "12", "http://127.0.0.1/m.mp3", null, 95, null, null)
        val style = StyleData(id = 3, name = "Anime", sdData = "{\"id\":\"sd3\",\"steps\":20}", voice = voice, music = music,
            styleCategories = arrayListOf(StyleCategories(1, "Anime")))
        // A scene holding nested lists and a PointF; reading it back must rebuild an equal object.
        val scene = TempVideoDataModel(storyPrompt = "A cat sails.", audioFilePath = "/a.mp3",
            imageUrls = arrayListOf(VideoImages(image = "/i.png", imagePrompt = "a cat")),
            textArray = arrayListOf(AudioToTextTSSegments(0.0, 0.4, "A")), textXYPositionValue = PointF(12f, 30f))
        saved.saveStyleData(style, "SelectedStyle")
        saved.saveCategoryName("Anime")
        saved.saveVoiceData(voice)
        saved.saveMusic(music)
        saved.saveTempVideoDataList(arrayListOf(scene))
        saved.putInt(4, "videoCount")
        saved.putBoolean("isLogin", true)

        // A fresh instance has no state in memory, so these reads test what was stored.
        val read = VideoAiPreferences(app)
        val style2 = read.getStyleData("SelectedStyle")!!
        assertEquals(listOf("Anime", "Calm Piano", "Rachel", "20"),
            listOf(style2.styleCategories[0].name, style2.music!!.name, style2.voice!!.name, style2.formattedSDData.steps.toString()))
        // saveCategoryName writes under the key SelectedCategoryName, read here straight from
        // sharedPreferences.
        assertEquals("Anime", read.sharedPreferences.getString("SelectedCategoryName", null))
        assertEquals(voice, read.getVoiceData())
        assertEquals(music, read.getSelectedMusic())
        assertEquals(arrayListOf(scene), read.getTempVideoDataModels())
        // getInt takes the default first: the stored 4 wins over the default 3.
        assertEquals(4, read.getInt(3, "videoCount"))
        // A key never written returns the default, here 3.
        assertEquals(3, read.getInt(3, "totalVideoCountForNonSubscribe"))
        // getBoolean and the prefs property both see the stored flag as true.
        assertTrue(read.getBoolean("isLogin") && read.prefs.getBoolean("isLogin", false))
    }
}
