/*
 * Drives Home through Robolectric, from the launcher to each screen Home opens. home() launches
 * the app and waits for the style list, pick() replays the pause, stop, result, restart, start and
 * resume that a picker round trip causes, and pickDuration() works the duration sheet. setUp
 * starts the server and marks onboarding as seen. tearDown clears any purchase set in
 * StandInBilling and resets the signed-in user's Firestore count to 0. Tests then check Home's
 * labels, the intents it starts and the edit screen's view model.
 */
package com.bribetra.video.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.android.billingclient.api.StandInBilling
import com.bribetra.video.AppDriver
import com.bribetra.video.R
import com.bribetra.video.database.models.dataClass.StyleData
import com.bribetra.video.utils.VideoAiPreferences
import com.bribetra.video.view.activity.HomeScreenActivity
import com.bribetra.video.view.activity.LibraryActivity
import com.bribetra.video.view.activity.PurchaseActivity
import com.bribetra.video.view.activity.SelectMusicActivity
import com.bribetra.video.view.activity.SelectVoiceNewActivity
import com.bribetra.video.view.activity.SettingsActivity
import com.bribetra.video.view.activity.ViewAllStylesActivity
import com.bribetra.video.view.video.EditVideoActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Home, reached from the launcher as a returning user, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    /**
     * Home reads values written through preferences before home() is called, which
     * freeUserIsHeldToThirtySeconds relies on for the saved duration.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val preferences = VideoAiPreferences(app)

    @Before
    fun setUp() {
        AppDriver.startServer()
        // A returning user has seen the intro
        preferences.putBoolean("isShowOnBoarding", true)
    }

    @After
    fun tearDown() {
        // Clears the purchase a test may set, so the next test launches without one.
        StandInBilling.clear()
        // The Firestore stand-in lives as long as the process: today's count back to a new user's
        FirebaseAuth.getInstance().currentUser?.let { countInFirestore(it.uid, 0) }
    }

    private fun countInFirestore(uid: String, count: Int) {
        // set() without merge options replaces the whole document, leaving only videoCount.
        FirebaseFirestore.getInstance().collection("users").document(uid).set(mapOf("videoCount" to count))
    }

    /** From the launcher to Home, with the server's styles listed. */
    private fun home(): HomeScreenActivity {
        // Home is whatever activity the launcher starts next, found by polling next() for up to 20
        // seconds.
        val launcher = AppDriver.launch()
        var next: Activity? = null
        assertTrue(AppDriver.runUntil(20_000) { next = AppDriver.next(launcher); next != null })
        // The cast fails the test if the launcher started any activity other than Home.
        val home = next as HomeScreenActivity
        // Waits for more than one style, because the tests below index into the list and search it
        // for styles that differ from one another.
        assertTrue(AppDriver.runUntil { home.horizontalStylesAdapter.itemCount > 1 })
        return home
    }

    /**
     * Taps [open]; Home goes to the background while the [picker] it starts is shown, then takes
     * the picker's OK with the data that [choose] gives, and comes back, as Android runs it.
     */
    private fun pick(home: HomeScreenActivity, open: View, picker: Class<*>, choose: () -> Intent) {
        open.performClick()
        // The click must start exactly the given picker class. nextStartedActivity also consumes
        // the intent, so later checks see only newer starts.
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(picker.name, intent.component!!.className)
        val system = InstrumentationRegistry.getInstrumentation()
        // Pause and stop come before the result, and restart, start and resume come after it, so
        // Home receives onActivityResult while stopped, as on a device.
        system.callActivityOnPause(home)
        system.callActivityOnStop(home)
        shadowOf(home).receiveResult(intent, Activity.RESULT_OK, choose())
        system.callActivityOnRestart(home)
        system.callActivityOnStart(home)
        system.callActivityOnResume(home)
        // Runs posted work, such as label updates, before the caller asserts.
        AppDriver.run(500)
    }

    /** The duration sheet: taps the row of [label], then Done. */
    private fun pickDuration(home: HomeScreenActivity, label: Int) {
        home.binding.txtDuration.performClick()
        // The sheet appears through posted work, so the looper runs before the latest dialog is
        // read.
        AppDriver.run(500)
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        val rows = sheet.findViewById<RecyclerView>(R.id.rvSeconds)!!
        // All three rows must be laid out before getChildAt is used for indices 0 to 2.
        assertTrue(AppDriver.runUntil { rows.childCount == 3 })
        // Rows are matched by their shown text against the string resource, so the row order does
        // not matter. first() throws if no row matches.
        val text = home.getString(label)
        (0 until 3).map { rows.getChildAt(it).findViewById<TextView>(R.id.txtSecondsData) }
            .first { it.text.toString() == text }.performClick()
        AppDriver.run(300)
        // Done is tapped only if the sheet is still open. A locked row, as in
        // freeUserIsHeldToThirtySeconds, closes the sheet itself.
        if (sheet.isShowing) sheet.findViewById<View>(R.id.txtDone)!!.performClick()
    }

    @Test
    fun generateOpensTheEditScreenWithThePromptAndChoices() {
        // With this purchase set, the 45-second row can be picked. Without it,
        // freeUserIsHeldToThirtySeconds shows the row is locked.
        StandInBilling.setPurchase("weekly_vgpt")
        val home = home()
        home.binding.edtPrompt.setText("A fox crosses a frozen lake at dawn")
        pickDuration(home, R.string._45_sec)
        assertEquals(home.getString(R.string._45_sec), home.binding.txtDuration.text.toString())

        val styles = home.horizontalStylesAdapter.styleList
        // The last style is chosen through View All, with extras shaped like that screen's result:
        // the style's first category name and the style itself.
        val style = styles.last()
        pick(home, home.binding.txtViewAll, ViewAllStylesActivity::class.java) {
            Intent().putExtra("CategoryName", style.styleCategories!![0].name).putExtra("SelectedStyleData", style)
        }
        // The voice and music pickers keep the pick in the settings and return OK
        val voice = styles.first { it.voice != null && it.voice!!.voice_id != style.voice?.voice_id }.voice!!
        // The voice must differ from the chosen style's own voice, so the label check below passes
        // only if the picker's result set it.
        pick(home, home.binding.txtVoiceName, SelectVoiceNewActivity::class.java) {
            preferences.saveVoiceData(voice)
            Intent().putExtra("VoiceId", voice.voice_id).putExtra("VoiceName", voice.name)
        }
        // Likewise, the track must differ from the style's own music.
        val music = styles.first { it.music != null && it.music!!.id != style.music?.id }.music!!
        pick(home, home.binding.tvMusicName, SelectMusicActivity::class.java) {
            preferences.saveMusic(music)
            Intent().putExtra("MusicURL", music.url).putExtra("MusicId", music.id)
        }
        assertEquals(voice.name, home.binding.txtVoiceName.text.toString())
        // Home shows only the first word of the track name, so a track named "Night Sky" would
        // read "Night".
        assertEquals(music.name.split(" ")[0], home.binding.tvMusicName.text.toString())

        home.binding.btnGenerate.performClick()
        var edit: Activity? = null
        assertTrue(AppDriver.runUntil(10_000) { edit = AppDriver.next(home); edit != null })
        // AppDriver.next creates the edit activity, so its view model can be read directly rather
        // than only its intent.
        val model = (edit as EditVideoActivity).viewModel
        assertEquals("A fox crosses a frozen lake at dawn", model.userPromptText)
        // The "45 sec" label reaches the view model as the integer 45.
        assertEquals(45, model.promptDuration)
        assertEquals(style.id, model.selectedStyle!!.id)
        assertEquals(voice.voice_id, model.selectedVoice!!.voice_id)
        // The music is checked through preferences, not through the view model.
        assertEquals(music.id, preferences.getSelectedMusic()!!.id)
        edit!!.finish()
    }

    @Test
    fun emptyPromptIsRefused() {
        val home = home()
        // Three spaces are refused like an empty prompt, so Home tests for blank text, not only
        // zero length.
        home.binding.edtPrompt.setText("   ")
        home.binding.btnGenerate.performClick()
        AppDriver.run(500)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(home.getString(R.string.please_write_story),
            dialog.findViewById<TextView>(R.id.txtValidationMessage).text.toString())
        // No activity was started, so nothing got past validation.
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun freeUserIsHeldToThirtySeconds() {
        // Picked while the user was subscribed
        preferences.putString("selected_durations", app.getString(R.string._45_sec))
        // Launched without a purchase, so the saved 45-second choice must not survive.
        val home = home()
        // The locked row closes the sheet and opens the purchase screen
        pickDuration(home, R.string._45_sec)
        // Consuming the PurchaseActivity intent here lets the next check find the edit screen's
        // intent.
        assertEquals(PurchaseActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        home.binding.edtPrompt.setText("A fox crosses a frozen lake at dawn")
        home.binding.btnGenerate.performClick()
        // peek waits without consuming the intent. The edit activity itself is never created; only
        // its intent is checked.
        assertTrue(AppDriver.runUntil(10_000) { shadowOf(home).peekNextStartedActivity() != null })
        val edit = shadowOf(home).nextStartedActivity
        assertEquals(EditVideoActivity::class.java.name, edit.component!!.className)
        // Both the extra sent to the edit screen and Home's label fall back to 30 sec.
        assertEquals(home.getString(R.string._30_sec), edit.getStringExtra("selectedDuration"))
        assertEquals(home.getString(R.string._30_sec), home.binding.txtDuration.text.toString())
    }

    @Test
    fun freeUserPastTheDailyLimitIsOfferedUnlimited() {
        // Today's count, kept in Firestore under the anonymous user, has reached the server's limit
        val user = FirebaseAuth.getInstance().signInAnonymously().result.user
        // tearDown resets this uid's count to 0, since the Firestore data outlives the test.
        countInFirestore(user.uid, 3)
        val home = home()
        home.binding.edtPrompt.setText("A fox crosses a frozen lake at dawn")
        home.binding.btnGenerate.performClick()
        // Waits for the titled dialog, past any other message shown before it
        val shown = AppDriver.runUntil(10_000) { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.txtTitle) != null }
        // On failure, the message lists the validation text of every dialog shown, to tell which
        // one appeared instead.
        assertTrue("Shown: " + ShadowDialog.getShownDialogs().map { it.findViewById<TextView>(R.id.txtValidationMessage)?.text }, shown)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(home.getString(R.string.go_unlimited), dialog.findViewById<TextView>(R.id.txtTitle).text.toString())
        // Past the limit, generating starts nothing until the dialog's OK is tapped.
        assertNull(shadowOf(home).nextStartedActivity)
        dialog.findViewById<View>(R.id.txtOk).performClick()
        assertEquals(PurchaseActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun aStyleFromTheListBringsItsVoiceAndItsMusicUnlessMusicWasPicked() {
        val home = home()
        val styles = home.horizontalStylesAdapter.styleList
        fun tap(style: StyleData) {
            val index = styles.indexOf(style)
            // Scrolls first because findViewHolderForAdapterPosition returns null for rows that
            // are not laid out.
            home.binding.rvStyles.scrollToPosition(index)
            AppDriver.run(300)
            home.binding.rvStyles.findViewHolderForAdapterPosition(index)!!.itemView
                .findViewById<View>(R.id.itemImage).performClick()
            AppDriver.run(300)
        }
        // Only styles with both a voice and music can show that a tap replaces both labels.
        val withMusic = styles.filter { it.voice != null && it.music != null }
        // Taking index 1 needs at least two such styles, and later steps also need styles whose
        // tracks differ.
        val first = withMusic[1]
        tap(first)
        assertEquals(first.id, preferences.getStyleData("SelectedStyle")!!.id)
        assertEquals(first.voice!!.name, home.binding.txtVoiceName.text.toString())
        assertEquals(first.music!!.name.split(" ")[0], home.binding.tvMusicName.text.toString())

        val music = withMusic.first { it.music!!.id != first.music!!.id }.music!!
        pick(home, home.binding.tvMusicName, SelectMusicActivity::class.java) {
            preferences.saveMusic(music)
            Intent().putExtra("MusicURL", music.url).putExtra("MusicId", music.id)
        }
        // The second style's music must differ from the picked track, so an unchanged label proves
        // the picked track was kept rather than replaced by the style's.
        val second = withMusic.first { it !== first && it.music!!.id != music.id }
        tap(second)
        assertEquals(second.voice!!.name, home.binding.txtVoiceName.text.toString())
        assertEquals(music.name.split(" ")[0], home.binding.tvMusicName.text.toString())
        assertEquals(music.id, preferences.getSelectedMusic()!!.id)
    }

    @Test
    fun aTappedStylePlaysInItsRowAndTheListKeepsOnePlayer() {
        val home = home()
        val list = home.binding.rvStyles
        val adapter = home.horizontalStylesAdapter
        // Counts live playback threads by name, as a measure of players not yet released.
        fun players() = Thread.getAllStackTraces().keys.count { it.name == "ExoPlayer:Playback" }
        // Waits first, so players started by the first layout are in the baseline.
        AppDriver.run(1000)
        val before = players()
        // Tapping rows 1, 0 and then 1 again moves playback away from a row and back to it.
        for (index in listOf(1, 0, 1)) {
            list.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<View>(R.id.itemImage).performClick()
            // Drawn again: the tapped row and the row it takes over from
            AppDriver.run(100)
            val player = list.findViewHolderForAdapterPosition(index)!!.itemView
                .findViewById<PlayerView>(R.id.exoPlayerView).player as ExoPlayer?
            assertSame(adapter.currentPlayer, player)
            assertFalse(player!!.isReleased)
            assertEquals(adapter.styleList[index].imageUrl_animation, player.currentMediaItem!!.localConfiguration!!.uri.toString())
            AppDriver.run(500)
        }
        // Only the tapped row's player is left; the others are released
        assertTrue(AppDriver.runUntil(3_000) { players() <= before })
    }

    @Test
    fun homeOpensTheLibraryAndSettingsAndTheLibraryOnceAVideoIsSaved() {
        val home = home()
        home.binding.txtLibrary.performClick()
        assertEquals(LibraryActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        home.binding.txtSettings.performClick()
        assertEquals(SettingsActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // The edit screen returns OK once the video is saved
        home.binding.edtPrompt.setText("A fox crosses a frozen lake at dawn")
        home.binding.btnGenerate.performClick()
        assertTrue(AppDriver.runUntil(10_000) { shadowOf(home).peekNextStartedActivity() != null })
        // Hands the edit intent back with RESULT_OK and no data, and Home must then start
        // LibraryActivity.
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivity, Activity.RESULT_OK, null)
        assertEquals(LibraryActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
