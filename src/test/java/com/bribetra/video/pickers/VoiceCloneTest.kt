package com.bribetra.video.pickers

import android.Manifest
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
    private lateinit var root: String

    @Before
    fun setUp() {
        root = AppDriver.startServer()
        bindMediaService()
        // Robolectric's media player plays what it is told exists: every sample lasts a second.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        signIn("clone@example.com")
    }

    /** An account made and confirmed through the server's endpoints, kept as sign-in keeps it. */
    private fun signIn(email: String) {
        post("register", """{"email":"$email","password":"secret1","os":"android"}""")
        val user = post("confirm", """{"email":"$email","code":${StandInServer.lastConfirmationCode(email)}}""")
        RuntimeEnvironment.getApplication().getSharedPreferences("VideoAiPreferences", Context.MODE_PRIVATE).edit()
            .putBoolean("isLogin", true).putString("access_token", user.get("access_token").asString)
            .putInt("user_id", user.get("id").asInt).commit()
    }

    private fun post(path: String, json: String): JsonObject {
        val request = Request.Builder().url("$root/auth/$path").post(json.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient.Builder().callTimeout(10, TimeUnit.SECONDS).build().newCall(request).execute().use {
            return JsonParser.parseString(it.body!!.string()).asJsonObject
        }
    }

    /** The microphone gives no sound here: the recording is made as the recorder would (AAC). */
    private fun speak(into: File) {
        val ffmpeg = ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=1",
            "-c:a", "aac", "-f", "mp4", into.path).redirectErrorStream(true).start()
        ffmpeg.inputStream.readBytes()
        ffmpeg.waitFor()
    }

    private fun dialogText() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txtValidationMessage)?.text?.toString()

    @Test
    fun recordsTheSamplesMergesThemAndSavesTheVoiceThenAsksItsName() {
        val home = Home()
        val picker = home.open<SelectVoiceNewActivity>(home.activity.binding.txtVoiceName)
        picker.binding.clCloneVoiceMain.performClick()
        val record = AppDriver.next(picker) as VoiceCloneRecordActivity
        shadowOf(record.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val sentences = record.resources.getStringArray(R.array.voiceCloneSampleText)
        for (i in 1..sentences.size) {
            assertEquals(sentences[i - 1], record.binding.txtSampleText.text.toString())
            record.binding.actionButton.performClick()
            speak(File(VoiceCloneRecordActivity.getRecordingsDir(record), "VoiceClone_%02d.mp3".format(i)))
            record.binding.actionButton.performClick()
            AppDriver.runUntil { record.binding.actionButton.isEnabled }
        }
        AppDriver.runUntil(60_000) { dialogText() == record.getString(R.string.audio_files_merged_and_saved_successfully) }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtOk).performClick()
        val photo = AppDriver.next(record) as VoiceClonePhotoSelectionActivity
        // The server holds the saved voice, now the selected one; the recordings are gone.
        assertTrue(photo.voiceData!!.sample_audio_url!!.startsWith(root))
        assertTrue(VoiceCloneRecordActivity.getRecordingsDir(record).list()!!.none { it.startsWith("VoiceClone_") })

        // Done with no name is refused.
        photo.binding.txtDone.performClick()
        assertEquals(photo.getString(R.string.please_enter_voice_name), dialogText())
    }
}
