package com.bribetra.video.edit

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.KeyEvent
import android.widget.SeekBar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.bribetra.video.pickers.Home
import com.bribetra.video.pickers.bindMediaService
import com.example.mediasessionlibrary.service.MediaPlayService
import com.bribetra.video.view.activity.SelectVoiceNewActivity
import com.bribetra.video.view.activity.PurchaseActivity
import com.bribetra.video.view.activity.ScriptEditorActivity
import android.media.MediaMetadataRetriever
import android.view.MotionEvent
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import androidx.recyclerview.widget.RecyclerView
import com.bribetra.video.utils.Utils
import com.bribetra.video.initializers.DatabaseInitializer
import com.bribetra.video.webServies.DatabaseClient
import com.bribetra.video.view.activity.EffectEditActivity
import com.bribetra.video.view.activity.SelectMusicActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotEquals
import org.robolectric.shadows.ShadowDialog
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.widget.VideoView
import com.android.billingclient.api.StandInBilling
import com.bribetra.video.AppDriver
import com.bribetra.video.R
import com.bribetra.video.utils.VideoAiPreferences
import com.bribetra.video.utils.VideoGenerationUtils.getMediaDuration
import com.bribetra.video.view.activity.HomeScreenActivity
import com.bribetra.video.view.video.EditVideoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File

/** The edit screen's jobs, each on a video made from Home's prompt against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class EditJobsTest {
    private lateinit var edit: EditVideoActivity
    private var applied = 0
    private var media: MediaPlayService? = null

    @Before
    fun start() {
        AppDriver.startServer()
        // The database client is static and outlives the application of one test: each test's
        // application gets its own, as on a fresh device.
        DatabaseClient.instance = null
        DatabaseInitializer().create(RuntimeEnvironment.getApplication())
        // The device's player: what it opens (a scene, a music or voice sample) plays half a minute.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(30_000, 0) }
    }

    @After
    fun end() {
        StandInBilling.clear()
        // The media service keeps its player for the whole process until it is destroyed.
        media?.onDestroy()
        // The Firestore stand-in lives as long as the process: today's free videos back to none.
        FirebaseAuth.getInstance().currentUser?.let {
            FirebaseFirestore.getInstance().collection("users").document(it.uid).set(mapOf("videoCount" to 0))
        }
    }

    /** A returning user types a prompt on Home and taps Generate; the edit screen makes the video. */
    private fun makeVideo(): EditVideoActivity {
        VideoAiPreferences(RuntimeEnvironment.getApplication()).putBoolean("isShowOnBoarding", true)
        val launcher = AppDriver.launch()
        var home: Activity? = null
        AppDriver.runUntil(20_000) { home = AppDriver.next(launcher); home != null }
        val h = home as HomeScreenActivity
        AppDriver.run(2000)
        h.binding.edtPrompt.setText(PROMPT)
        h.binding.btnGenerate.performClick()
        var next: Activity? = null
        AppDriver.runUntil(10_000) { next = AppDriver.next(h); next != null }
        edit = next as EditVideoActivity
        edit.viewModel.playbackLiveData.observeForever { if (it == true) applied++ }
        assertTrue(AppDriver.runUntil(400_000) { shadowOf(edit.binding.videoImageView.videoView).videoURIString != null })
        return edit
    }

    private fun videoFile(view: VideoView) = File(Uri.parse(shadowOf(view).videoURIString).path!!)

    private fun trimmerFile() = videoFile(edit.binding.videoTrimmer.getVideoView()!!)

    /** The video's row, as the library shows it. */
    private fun row() = runBlocking { DatabaseInitializer.getDatabase().videoMainDao().getVideoMainById(edit.videoId) }!!

    private fun latestDialog() = ShadowDialog.getLatestDialog()

    /** A tool in the trimmer's bar. */
    private fun tool(id: Int) {
        edit.binding.videoTrimmer.findViewById<View>(id).performClick()
        AppDriver.run(500)
    }

    /** The picker the edit screen opened. */
    private fun next(): Activity = AppDriver.next(edit)!!

    /** The picker's result, handed back to the edit screen once the picker finishes. */
    private fun result(picker: Activity): Intent {
        assertTrue(AppDriver.runUntil(120_000) { picker.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val data = shadowOf(picker).resultIntent ?: Intent()
        shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK, data)
        AppDriver.run(1000)
        return data
    }

    /** Waits until the edit is applied and the trimmer plays the new video. */
    private fun awaitApplied() {
        val before = applied
        assertTrue(AppDriver.runUntil(300_000) { applied > before })
        AppDriver.run(2000)
        prepared(edit.binding.videoTrimmer.getVideoView()!!)
    }

    private fun saveEdit() {
        edit.binding.txtSave.performClick()
        awaitApplied()
    }

    @Test
    fun aPromptBecomesAVideoWhoseScenesPlayThenWaitInTheTrimmer() {
        makeVideo()
        assertEquals("100%", edit.binding.videoProcessing.txtProgress.text.toString())
        val made = videoFile(edit.binding.videoImageView.videoView)
        assertTrue(made.length() > 0 && getMediaDuration(made.path) > 20)
        playScenes(edit)
        assertEquals(made, videoFile(edit.binding.videoTrimmer.getVideoView()!!))
        assertEquals(View.VISIBLE, edit.binding.txtExport.visibility)
        // Not subscribed: the video carries the watermark.
        assertEquals(View.VISIBLE, edit.binding.txtWatermarkText.visibility)
    }

    @Test
    fun musicPickedInItsPickerIsMixedIntoTheVideo() {
        makeVideo(); playScenes(edit)
        tool(R.id.ic_revert)
        latestDialog().findViewById<View>(R.id.editMusicButton).performClick()
        val picker = next() as SelectMusicActivity
        assertTrue(AppDriver.runUntil(60_000) { picker.binding.rvMusic.childCount > 0 })
        picker.binding.rvMusic.getChildAt(0).performClick()
        AppDriver.run(500)
        picker.binding.txtSelect.performClick()
        val music = result(picker).getStringExtra("MusicURL")!!
        assertTrue(File(music).length() > 0)
        saveEdit()
        assertEquals(music, row().bgMusicUrl)
    }

    @Test
    fun volumesSetInTheDialogGoIntoTheVideo() {
        makeVideo(); playScenes(edit)
        val made = trimmerFile()
        val length = getMediaDuration(made.path)
        raiseMusicVolume(edit)
        assertEquals(View.VISIBLE, edit.binding.txtSave.visibility)
        saveEdit()
        assertEquals(0.25f, row().backgroundMusicVolume)
        assertNotEquals(made, trimmerFile())
        // Every part of the story is kept: the parts tell different stories, each with its scenes.
        assertEquals(length, getMediaDuration(trimmerFile().path), 1.0)
    }

    @Test
    fun anOverlayEffectPickedInTheEffectEditorIsAdded() {
        makeVideo(); playScenes(edit)
        val made = trimmerFile()
        tool(R.id.ic_overlay)
        val picker = next() as EffectEditActivity
        assertTrue(AppDriver.runUntil(60_000) { picker.binding.effectList.childCount > 1 })
        picker.binding.effectList.getChildAt(1).performClick()
        AppDriver.run(5000)
        picker.binding.txtSave.performClick()
        result(picker)
        awaitApplied()
        assertNotEquals(made, trimmerFile())
    }

    @Test
    fun anExportedVideoIsSavedToDownloads() {
        makeVideo(); playScenes(edit)
        edit.binding.txtExport.performClick()
        AppDriver.run(300)
        latestDialog().findViewById<View>(R.id.txtOk).performClick()
        assertTrue(AppDriver.runUntil(300_000) { !edit.isExporting })
        val exported = File(edit.viewModel.videoPathLiveData.value!!)
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
        // The sheet offers Save to device (a rating prompt may show over it).
        ShadowDialog.getShownDialogs().mapNotNull { it.findViewById<View>(R.id.txtEditPrompt) }.last().performClick()
        AppDriver.run(500)
        assertEquals(exported.length(), File(downloads, exported.name).length())
        assertTrue(getMediaDuration(exported.path) > 20)
    }

    @Test
    fun captionFontAndColourPickedInThePanelAreSavedWithTheVideo() {
        makeVideo(); playScenes(edit)
        tool(R.id.ic_MoveText)
        val panel = edit.binding.textPositionChange
        fun pick(open: View, list: Int, item: Int, index: Int) {
            open.performClick()
            val dialog = latestDialog()
            AppDriver.run(500)
            dialog.findViewById<RecyclerView>(list).getChildAt(index).findViewById<View>(item).performClick()
            dialog.findViewById<View>(R.id.txtSave).performClick()
            AppDriver.run(500)
        }
        pick(panel.llFont, R.id.recyclerFonts, R.id.llBgFont, 2)
        pick(panel.llColor, R.id.rvColorList, R.id.llBgColor, 3)
        panel.txtDone.performClick()
        saveEdit()
        assertEquals(Utils.getFontsList()[2].fontName, row().fontName)
        assertEquals(Utils.getColorsList(edit)[3].colorAssFileCode, row().colorCode)
    }

    @Test
    fun cropKeepsARangeOfAtLeastFiveSecondsAndShortensTheVideo() {
        makeVideo(); playScenes(edit)
        val trimmer = edit.binding.videoTrimmer
        val made = trimmerFile()
        val madeSeconds = getMediaDuration(made.path)
        val bar = trimmer.rangeSeekBarView
        // The end thumb is dragged to [seconds] of the video (past the start thumb, centred).
        fun cropTo(seconds: Double) {
            val y = bar.height / 2f
            val x = (seconds / madeSeconds * (bar.width - 2 * bar.thumbWidth) + 1.5 * bar.thumbWidth).toFloat()
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.thumbs[1].pos, y, 0))
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0))
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0))
            trimmer.findViewById<View>(R.id.ic_crop).performClick()
            AppDriver.run(500)
        }
        // What the device's retriever reports for the made file.
        ShadowMediaMetadataRetriever.addMetadata(
            DataSource.toDataSource(edit, Uri.fromFile(made)), MediaMetadataRetriever.METADATA_KEY_DURATION,
            (madeSeconds * 1000).toInt().toString()
        )
        // Under five seconds: refused, nothing to save.
        cropTo(4.0)
        assertEquals(edit.getString(R.string.can_t_crop_the_video_less_then_5_seconds), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, edit.binding.txtSave.visibility)
        // Seven seconds, over the five the message names: kept.
        cropTo(7.0)
        assertTrue(AppDriver.runUntil(120_000) { edit.binding.txtSave.visibility == View.VISIBLE })
        saveEdit()
        // The first seven seconds of the video, padded to a whole second.
        assertEquals(7.0, getMediaDuration(trimmerFile().path), 1.5)
        assertEquals(trimmerFile().path, row().finalUrl)
    }

    @Test
    fun aStoryEditNeedsASubscriptionThenRevoicesTheVideo() {
        makeVideo(); playScenes(edit)
        tool(R.id.ic_text)
        val editor = next() as ScriptEditorActivity
        AppDriver.run(3000)
        // The story shown is both parts' (longer than a 30 s story may be): the user keeps the
        // first part's, with a word added.
        assertTrue(editor.textLength > editor.maxTextLength)
        val story = editor.binding.edtStory
        story.setText(story.text.toString().substringBefore(". ").replaceFirst(" ", " brave ") + ".")
        editor.binding.txtSave.performClick()
        AppDriver.run(2000)
        // A free user is offered the subscription and stays in the editor.
        assertEquals(PurchaseActivity::class.java.name, shadowOf(editor).nextStartedActivity?.component?.className)
        assertTrue(!editor.isFinishing)
        StandInBilling.setPurchase("yearly_vgpt")
        editor.binding.txtSave.performClick()
        result(editor)
        awaitApplied()
        assertTrue(row().storyPrompt!!.contains("brave"))
    }

    @Test
    fun aVoicePickedInItsPickerRevoicesTheVideo() {
        media = bindMediaService()
        StandInBilling.setPurchase("yearly_vgpt")
        makeVideo(); playScenes(edit)
        tool(R.id.ic_revert)
        latestDialog().findViewById<View>(R.id.editVoiceButton).performClick()
        val picker = next() as SelectVoiceNewActivity
        Home.tapRow(picker.binding.recyclerVoiceList, 1)
        val voice = picker.voiceListPagingAdapter.peek(1)!!.voice_id
        assertNotEquals(row().voiceId, voice)
        picker.binding.txtSelect.performClick()
        assertEquals(voice, result(picker).getStringExtra("VoiceId"))
        // The scenes are voiced again at once; Save keeps the new voice.
        awaitApplied()
        saveEdit()
        assertEquals(voice, row().voiceId)
    }

    @Test
    fun leavingWithDiscardPutsBackTheVideoAsItWasMade() {
        makeVideo(); playScenes(edit)
        val made = row().finalUrl
        raiseMusicVolume(edit)
        saveEdit()
        assertNotEquals(made, row().finalUrl)
        edit.onBackPressedDispatcher.onBackPressed()
        AppDriver.run(300)
        latestDialog().findViewById<View>(R.id.txtCancel).performClick()
        assertTrue(AppDriver.runUntil(60_000) { edit.isFinishing })
        AppDriver.run(3000)
        assertEquals(made, row().finalUrl)
    }

    companion object {
        /** What the device's player reports once the view's video is loaded; the player is returned. */
        fun prepared(view: VideoView): MediaPlayer {
            val path = Uri.parse(shadowOf(view).videoURIString).path!!
            val ms = (getMediaDuration(path) * 1000).toInt()
            shadowOf(view).setDuration(ms)
            val player = MediaPlayer().apply { setDataSource(path); prepare() }
            shadowOf(view).onPreparedListener?.onPrepared(player)
            return player
        }

        /** The made video's scenes play one by one, then the whole video waits in the trimmer; gives what played. */
        fun playScenes(edit: EditVideoActivity): List<String> {
            val scenes = edit.binding.videoImageView.videoView
            val played = ArrayList<String>()
            while (edit.binding.videoTrimmer.visibility != View.VISIBLE) {
                played += shadowOf(scenes).videoURIString
                val player = prepared(scenes)
                AppDriver.run(500)
                shadowOf(scenes).onCompletionListener.onCompletion(player)
                AppDriver.run(1000)
            }
            prepared(edit.binding.videoTrimmer.getVideoView()!!)
            AppDriver.run(1000)
            return played
        }

        /** The music slider of the volume dialog moved up five steps (0.2 -> 0.25), then Done. */
        fun raiseMusicVolume(edit: EditVideoActivity) {
            edit.binding.videoTrimmer.findViewById<View>(R.id.ic_revert).performClick()
            AppDriver.run(500)
            val dialog = ShadowDialog.getLatestDialog()
            val music = dialog.findViewById<SeekBar>(R.id.seekbarMusic)
            repeat(5) { music.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)) }
            dialog.findViewById<View>(R.id.txtDone).performClick()
        }

        const val PROMPT = "A small cat finds an old wooden boat on the shore of a quiet lake and decides to sail across it at dawn. " +
            "A sudden wind fills the tiny sail and carries the cat past islands of reeds and a tall white lighthouse. " +
            "At sunset the cat lands on the far shore, where friendly frogs offer it a warm supper of berries."
    }
}
