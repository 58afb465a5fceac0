/*
 * Robolectric tests of cloning a voice from the voice picker opened from Home. Each test signs up
 * a new account through the server's register and confirm endpoints, binds the media service and
 * writes the login into the app's preferences before Home is built. recordTheSamples then records
 * each sample sentence with audio made by ffmpeg, waits for the merge-and-save dialog and opens
 * the photo step. The tests check that a voice with no name is refused, and that a named voice
 * with a camera photo is uploaded, previewed and listed under "My Voices".
 */
package com.bribetra.video.pickers

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.provider.MediaStore
import com.bribetra.video.pickers.Home.Companion.tapRow
import com.bribetra.video.utils.VideoAiPreferences
import com.bribetra.video.view.activity.ClonedVoicePreviewActivity
import android.view.View
import android.widget.TextView
import org.robolectric.shadows.ShadowMediaPlayer
import android.content.Context
import com.bribetra.video.AppDriver
import com.bribetra.video.R
import com.bribetra.video.view.activity.SelectVoiceNewActivity
import com.bribetra.video.view.activity.VoiceClonePhotoSelectionActivity
import com.bribetra.video.view.activity.VoiceCloneRecordActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class VoiceCloneTest {
    /**
     * The server's base URL, used for the auth calls and to check that uploaded files point at
     * this server.
     */
    private lateinit var root: String

    @Before
    fun setUp() {
        root = AppDriver.startServer()
        // The voice picker reaches the media session service through the binder set up here.
        bindMediaService()
        // Robolectric's media player plays what it is told exists: every sample lasts a second.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // System.nanoTime makes each test's email new, so registering never meets an existing
        // account.
        signIn("clone${System.nanoTime()}@example.com")
    }

    /** An account made and confirmed through the server's endpoints, kept as sign-in keeps it. */
    private fun signIn(email: String) {
        post("register", """{"email":"$email","password":"secret1","os":"android"}""")
        // The code the server recorded for this email is put in the JSON unquoted; the reply holds
        // the user's access_token and id.
        val user = post("confirm", """{"email":"$email","code":${StandInServer.lastConfirmationCode(email)}}""")
        // commit writes synchronously, so the login is in place before Home reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("VideoAiPreferences", Context.MODE_PRIVATE).edit()
            .putBoolean("isLogin", true).putString("access_token", user.get("access_token").asString)
            .putInt("user_id", user.get("id").asInt).commit()
    }

    /**
     * A new client with a 10-second call timeout is built for each call; use closes the response,
     * and a reply without a body or without a JSON object throws.
     */
    private fun post(path: String, json: String): JsonObject {
        val request = Request.Builder().url("$root/auth/$path").post(json.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient.Builder().callTimeout(10, TimeUnit.SECONDS).build().newCall(request).execute().use {
            return JsonParser.parseString(it.body!!.string()).asJsonObject
        }
    }

    /** The microphone gives no sound here: the recording is made as the recorder would (AAC). */
    private fun speak(into: File) {
        // Needs an ffmpeg executable on the PATH; it writes a one-second 440 Hz tone as AAC in an
        // MP4 container, and -y overwrites any earlier file.
        val ffmpeg = ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=1",
            "-c:a", "aac", "-f", "mp4", into.path).redirectErrorStream(true).start()
        // The merged output is read to its end so ffmpeg cannot block on a full pipe before
        // waitFor.
        ffmpeg.inputStream.readBytes()
        ffmpeg.waitFor()
    }

    /**
     * null when no dialog has been shown or it has no validation message view.
     */
    private fun dialogText() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txtValidationMessage)?.text?.toString()

    /** Voice picker -> Clone voice: each sentence recorded, merged and saved; the photo step opens. */
    private fun recordTheSamples(picker: SelectVoiceNewActivity): VoiceClonePhotoSelectionActivity {
        picker.binding.clCloneVoiceMain.performClick()
        val record = AppDriver.next(picker) as VoiceCloneRecordActivity
        // Granting RECORD_AUDIO up front means the record screen finds the permission already
        // held.
        shadowOf(record.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val sentences = record.resources.getStringArray(R.array.voiceCloneSampleText)
        // i runs from 1 so the file names match the recorder's numbering: the third sentence is
        // written to VoiceClone_03.mp3.
        for (i in 1..sentences.size) {
            assertEquals(sentences[i - 1], record.binding.txtSampleText.text.toString())
            // The first tap starts a take and the second stops it; the file is written between the
            // two taps, so it exists when the stop is handled.
            record.binding.actionButton.performClick()
            speak(File(VoiceCloneRecordActivity.getRecordingsDir(record), "VoiceClone_%02d.mp3".format(i)))
            record.binding.actionButton.performClick()
            // The button is disabled while a take is handled; the next sentence waits until it is
            // enabled again.
            AppDriver.runUntil { record.binding.actionButton.isEnabled }
        }
        // Merging and saving can take up to 60 seconds; success is known only from the dialog's
        // message.
        AppDriver.runUntil(60_000) { dialogText() == record.getString(R.string.audio_files_merged_and_saved_successfully) }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtOk).performClick()
        val photo = AppDriver.next(record) as VoiceClonePhotoSelectionActivity
        // The recordings are gone.
        assertTrue(VoiceCloneRecordActivity.getRecordingsDir(record).list()!!.none { it.startsWith("VoiceClone_") })
        return photo
    }

    @Test
    fun recordsTheSamplesMergesThemAndSavesTheVoiceThenAsksItsName() {
        val home = Home()
        // open's type is inferred as SelectVoiceNewActivity from recordTheSamples' parameter.
        val photo = recordTheSamples(home.open(home.activity.binding.txtVoiceName))
        // The server holds the saved voice, now the selected one.
        assertTrue(photo.voiceData!!.sample_audio_url!!.startsWith(root))

        // Done with no name is refused.
        photo.binding.txtDone.performClick()
        assertEquals(photo.getString(R.string.please_enter_voice_name), dialogText())
    }

    @Test
    fun namesTheVoiceGivesItACameraPhotoAndFindsItInMyVoices() {
        val home = Home()
        val picker = home.open<SelectVoiceNewActivity>(home.activity.binding.txtVoiceName)
        val photo = recordTheSamples(picker)
        photo.binding.txtVoiceName.setText("My clone")
        photo.binding.imgVoicePhoto.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtRegenerateImage).performClick()
        // nextStartedActivity takes the camera intent off the queue and returns it.
        val camera = shadowOf(photo).nextStartedActivity
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // A 40 by 30 bitmap in the "data" extra, the form in which a camera returns its thumbnail.
        val shot = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        shadowOf(photo).receiveResult(camera, Activity.RESULT_OK, Intent().putExtra("data", shot))
        // Done: the shot goes through the app's FileProvider, is uploaded and set on the voice.
        photo.binding.txtDone.performClick()
        // runUntil returns false on timeout; the message then shows the dialog text that refused
        // the upload.
        val uploaded = AppDriver.runUntil(60_000) { photo.isFinishing }
        assertTrue("refused: ${dialogText()}", uploaded)
        val preview = AppDriver.next(photo) as ClonedVoicePreviewActivity
        val voice = VideoAiPreferences(preview).getVoiceData()!!
        assertEquals("My clone", voice.name)
        assertTrue(voice.image_url.startsWith(root))
        // The voice picker lists it under "My Voices".
        val categories = picker.voiceCategoryPagingAdapter
        // The "My Voices" category is found by name, and its row in the category list is tapped.
        tapRow(picker.binding.recyclerCategory, categories.items.indexOfFirst { it.name == "My Voices" })
        // The voice list is paged, so the snapshot can hold null places for items not yet loaded.
        AppDriver.runUntil { picker.voiceListPagingAdapter.snapshot().any { it?.voice_id == voice.voice_id } }
        assertEquals("My clone", picker.voiceListPagingAdapter.snapshot().first { it?.voice_id == voice.voice_id }!!.name)
    }
}
