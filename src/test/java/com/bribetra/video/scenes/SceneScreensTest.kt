/*
 * Robolectric tests that open the screens reached from a made video's edit screen (scene images,
 * script and effects) and check that what each one saves lands in the scenes `MadeVideo` reports.
 * Before every test, `makeVideo` resets the install, sets the weekly plan as bought through
 * `StandInBilling`, opens Home and makes a video from `PROMPT`, so `edit` is ready when a test
 * body runs. `tool` clicks a button in the edit screen's trimmer and returns the screen that click
 * starts. `returnFrom` waits for that screen to finish with `RESULT_OK` and delivers its result to
 * `edit` by hand, because Robolectric does not pass results between activities on its own. Only
 * after that do the tests read `MadeVideo.scenes()` again.
 */
package com.bribetra.video.scenes

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.StandInBilling
import com.bribetra.video.AppDriver
import com.bribetra.video.R
import com.bribetra.video.initializers.DatabaseInitializer
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.activity.EffectEditActivity
import com.bribetra.video.view.activity.HomeScreenActivity
import com.bribetra.video.view.activity.ImageListActivity
import com.bribetra.video.view.activity.ScriptEditorActivity
import com.bribetra.video.view.activity.effectCode
import com.bribetra.video.view.video.EditVideoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The screens the edit screen opens on a made video's scenes: the scene images, the script and
 * the effects. The user subscribes (the test's own purchase), makes a video on Home, then opens
 * each screen from the edit screen's tools.
 */
@RunWith(RobolectricTestRunner::class)
class SceneScreensTest {
    /**
     * Kept so the recreate test can pass it to `MadeVideo.leaveToLibrary` along with `edit`.
     */
    private lateinit var home: HomeScreenActivity
    private lateinit var edit: EditVideoActivity

    @Before
    fun makeVideo() {
        MadeVideo.newInstall()
        // The purchase is set after the fresh install and before Home is opened, so it is already
        // in place when Home and the make flow run.
        StandInBilling.setPurchase("weekly_vgpt")
        home = MadeVideo.home()
        edit = MadeVideo.make(home, PROMPT)
    }

    @After
    fun clear() {
        // The database and the billing purchase are both reached through static calls, so both are
        // cleared after each test and nothing carries into the next test.
        DatabaseInitializer.appDatabase.close()
        StandInBilling.clear()
    }

    /**
     * Clicks the view with `id` inside the trimmer and runs the looper for 1 s so the started
     * activity is queued. `AppDriver.next` then turns that into a live screen, and 2 s more let it
     * load. The `!!` fails the test if the click started no screen.
     */
    private fun tool(id: Int): Activity {
        edit.binding.videoTrimmer.findViewById<View>(id).performClick()
        AppDriver.run(1_000)
        return AppDriver.next(edit)!!.also { AppDriver.run(2_000) }
    }

    /** The screen closes with its result, which the edit screen receives. */
    private fun returnFrom(screen: Activity) {
        // The save may run background work first, so the wait allows up to 60 s. The test fails if
        // the screen has not finished by then.
        assertTrue(AppDriver.runUntil(60_000) { screen.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // Replays the finished screen's own request intent, result code and result data into
        // `edit`, as the system would on return.
        shadowOf(edit).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    /**
     * The sheet is taken as whichever dialog `ShadowDialog` saw last, so this relies on the row
     * click opening a new dialog within the 500 ms run.
     */
    private fun ImageListActivity.sheetFor(position: Int): android.app.Dialog {
        binding.imageList.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppDriver.run(500)
        return ShadowDialog.getLatestDialog()
    }

    /** Regenerate on the scene image at [position]; returns the image it replaced, once the new one is in. */
    private fun ImageListActivity.regenerate(position: Int): String? {
        // Captured before the click so the wait below can detect when the image path changes.
        val before = imageList!![position].image
        sheetFor(position).findViewById<View>(R.id.txtRegenerateImage).performClick()
        // The new image counts as "in" only once the path at `position` differs from `before`. The
        // old path is then returned so callers can compare it against saved data.
        assertTrue(AppDriver.runUntil(60_000) { imageList!![position].image != before })
        return before
    }

    /**
     * Both helpers read from the latest dialog and throw if that dialog has no view with the
     * expected id.
     */
    private fun title() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txtTitle).text.toString()
    private fun message() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txtValidationMessage).text.toString()

    @Test
    fun aPickedFileReplacesASceneImage() {
        val list = tool(R.id.ic_SelectPhoto) as ImageListActivity
        // `before` comes from the database's first scene at index 1, and the wait below compares
        // it with the list's item 1, so the list is expected to show that scene's images in the
        // same order.
        val before = MadeVideo.scenes()[0].imageUrls!![1].image!!
        // A copy of an existing scene image serves as the picked file, so the pick delivers a
        // real, non-empty image.
        val picked = File(list.cacheDir, "picked.png").also { File(before).copyTo(it) }
        list.sheetFor(1).findViewById<View>(R.id.txtReplace).performClick()
        // Replace must start an `ACTION_PICK` intent. The test then answers it with a file `Uri`,
        // as a gallery would.
        val pick = shadowOf(list).nextStartedActivity
        assertEquals(Intent.ACTION_PICK, pick.action)
        shadowOf(list).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        assertTrue(AppDriver.runUntil(30_000) { list.imageList!![1].image != before })

        list.binding.txtSave.performClick()
        returnFrom(list)
        val image = File(MadeVideo.scenes()[0].imageUrls!![1].image!!)
        // The saved image is a new non-empty file whose name begins `cached_image_`.
        assertTrue(image.name.startsWith("cached_image_") && image.length() > 0)
    }

    /** Regenerate makes the scene's image anew from its own prompt. */
    @Test
    fun aRegeneratedImageReplacesTheScenesImage() {
        val list = tool(R.id.ic_SelectPhoto) as ImageListActivity
        val before = list.regenerate(0)
        list.binding.txtSave.performClick()
        returnFrom(list)
        assertNotEquals(before, MadeVideo.scenes()[0].imageUrls!![0].image)
    }

    /**
     * The edit screen of a saved video is made anew (the device turned) while its images are open:
     * it loads the video again, and Save's result, handed over as the screen starts, leaves no
     * progress dialog up.
     */
    @Test
    fun anImageResultOnAnEditScreenMadeAnewLeavesNoProgressUp() {
        // The video is left to the library and reopened from there, so `edit` becomes the screen
        // of a saved video rather than a freshly made one.
        val library = MadeVideo.leaveToLibrary(home, edit)
        library.binding.rvLibrary.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(AppDriver.runUntil { shadowOf(library).peekNextStartedActivity() != null })
        edit = AppDriver.next(library) as EditVideoActivity
        // The reopened screen counts as loaded once scenes exist and no progress dialog is
        // showing.
        assertTrue(AppDriver.runUntil(60_000) { MadeVideo.scenes().isNotEmpty() && Utils.progressDialog?.isShowing != true })

        val list = tool(R.id.ic_SelectPhoto) as ImageListActivity
        list.regenerate(0)
        list.binding.txtSave.performClick()
        // Only the finish is awaited here. The result is held back so it can be handed to the
        // recreated edit screen instead of the old one.
        assertTrue(AppDriver.runUntil(60_000) { list.isFinishing })

        var anew: EditVideoActivity? = null
        var opening: android.app.Dialog? = null
        // Catches the new `EditVideoActivity` as it starts, skipping the old `edit`. It records
        // the progress dialog present at that moment and delivers the image list's result right
        // then, before the new screen resumes.
        val handOver = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                if (activity !is EditVideoActivity || activity === edit) return
                anew = activity
                opening = Utils.progressDialog
                shadowOf(activity).receiveResult(list.intent, Activity.RESULT_OK, shadowOf(list).resultIntent)
            }
            override fun onActivityCreated(activity: Activity, state: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        }
        // The callback is registered only around `recreate` and removed after 1 s, so no later
        // activity receives the result.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(handOver)
        edit.recreate()
        AppDriver.run(1_000)
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(handOver)
        // Waits for the new screen to load its video before checking dialogs. `anew` stays null
        // and the wait fails if no new edit screen started.
        assertTrue(AppDriver.runUntil(60_000) { anew?.selectedVideo != null })
        AppDriver.run(2_000)
        // Both the dialog present when the new screen started and the one current now must be
        // hidden. `opening!!` also fails the test if there was no progress dialog at start.
        assertFalse(opening!!.isShowing)
        assertFalse(Utils.progressDialog!!.isShowing)
    }

    /** A prompt with a prohibited word is refused; an edited prompt makes the image anew. */
    @Test
    fun anEditedPromptMakesTheImageAgain() {
        val list = tool(R.id.ic_SelectPhoto) as ImageListActivity
        val before = list.imageList!![0].image
        // Runs Edit Prompt on scene 0's sheet, types `text` and saves, with 1 s after each dialog
        // step.
        fun editPrompt(text: String) {
            list.sheetFor(0).findViewById<View>(R.id.txtEditPrompt).performClick()
            AppDriver.run(1_000)
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<TextView>(R.id.edtPrompt).text = text
            dialog.findViewById<View>(R.id.txtSave).performClick()
            AppDriver.run(1_000)
        }
        // The word "gore" triggers the prohibited title, and the image path stays as `before`.
        editPrompt("A scene of gore in the garden")
        assertEquals(list.getString(R.string.prohibited), title())
        assertEquals(before, list.imageList!![0].image)

        editPrompt("A blue bird sings on a fence")
        assertTrue(AppDriver.runUntil(60_000) { list.imageList!![0].image != before })
        list.binding.txtSave.performClick()
        returnFrom(list)
        assertNotEquals(before, MadeVideo.scenes()[0].imageUrls!![0].image)
    }

    /**
     * Save checks the script: a prohibited word, or more sentences than it had, is refused. A
     * sentence changed by more than 70 % gets a new image; the others keep theirs.
     */
    @Test
    fun anEditedScriptRemakesOnlyTheChangedSentencesImage() {
        // A snapshot of every scene's image paths, in scene order, taken before the script is
        // opened.
        val images = MadeVideo.scenes().map { scene -> scene.imageUrls.orEmpty().map { it.image } }
        val script = tool(R.id.ic_text) as ScriptEditorActivity
        fun save(text: String) {
            script.binding.edtStory.setText(text)
            script.binding.txtSave.performClick()
            AppDriver.run(1_000)
        }
        save("A cat finds gore in the garden")
        assertEquals(script.getString(R.string.prohibited), title())
        // The original sentences plus "One more." and "And another." exceed the original count, so
        // Save shows the text-limit message instead of saving.
        save(script.originalSentences!!.joinToString(". ") + ". One more. And another.")
        assertEquals(script.getString(R.string.your_text_limit_is_hitted), message())

        // The first two sentences changed: each is drawn anew from its own sentence.
        save("A dog ran far away. Snow fell")
        // The text "A dog ran far away. Snow fell" splits into two sentences, which replace the
        // first two. Scenes from the third on are left unchanged.
        returnFrom(script)
        val after = MadeVideo.scenes().map { scene -> scene.imageUrls.orEmpty().map { it.image } }
        assertNotEquals(images[0], after[0])
        assertNotEquals(images[1], after[1])
        // The two new images differ byte for byte, so each was drawn from its own sentence rather
        // than one shared result.
        assertFalse(File(after[0][0]!!).readBytes().contentEquals(File(after[1][0]!!).readBytes()))
        assertEquals(images.drop(2), after.drop(2))
        // The first sentence is stored with its full stop, exactly as it was split from the typed
        // text.
        assertEquals("A dog ran far away.", MadeVideo.scenes()[0].storyPrompt)
    }

    @Test
    fun anEffectIsAppliedToAScene() {
        val effects = tool(R.id.ic_overlay) as EffectEditActivity
        // Effect item 1 is chosen below, so the list must hold more than one item.
        assertTrue(AppDriver.runUntil(30_000) { effects.effectItems.size > 1 })
        // Scene 0 is selected first in the seek-bar list, so the effect picked next applies to
        // that scene.
        effects.binding.animSeekBarList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppDriver.run(500)
        effects.binding.effectList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // `effectCode` gives the value expected in `imageEffect`, both on the open screen and in
        // the saved scene.
        val code = effectCode(effects.effectItems[1])
        assertTrue(AppDriver.runUntil(60_000) { effects.videoImages[0].imageEffect == code })

        effects.binding.txtSave.performClick()
        returnFrom(effects)
        assertEquals(code, MadeVideo.scenes()[0].imageUrls!![0].imageEffect)
    }

    companion object {
        /**
         * Two sentences, so the made video is expected to have at least two scenes, and the script
         * test indexes `after[1]`.
         */
        const val PROMPT = "A small cat finds a red hat in the garden. She wears it to the town square."
    }
}
