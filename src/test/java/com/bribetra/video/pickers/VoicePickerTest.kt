/*
 * Robolectric tests of the voice picker opened from Home's voice name. A subscriber's pick goes
 * back to Home, which shows and keeps the voice. Without a subscription Select opens the purchase
 * screen, a tapped voice's sample plays through the bound media service, and a guest's "Clone
 * voice" goes to the account screen. Each test starts the server and binds the media service
 * first, and the billing purchase is cleared after each test.
 */
package com.bribetra.video.pickers

import androidx.media3.common.Player
import com.android.billingclient.api.StandInBilling
import com.bribetra.video.AppDriver
import com.bribetra.video.pickers.Home.Companion.tapRow
import com.bribetra.video.utils.VideoAiPreferences
import com.bribetra.video.view.activity.PurchaseActivity
import com.bribetra.video.view.activity.authFlow.MyAccountActivity
import com.bribetra.video.view.activity.SelectVoiceNewActivity
import com.example.mediasessionlibrary.service.MediaPlayService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VoicePickerTest {
    /**
     * Kept so the preview test can read the state of the service's player.
     */
    private lateinit var service: MediaPlayService

    @Before
    fun setUp() {
        AppDriver.startServer()
        service = bindMediaService()
    }

    @After
    fun tearDown() = StandInBilling.clear()

    /**
     * The return type fixes open's type parameter, so a different screen fails with a
     * ClassCastException.
     */
    private fun openPicker(home: Home): SelectVoiceNewActivity = home.open(home.activity.binding.txtVoiceName)

    @Test
    fun aSubscriberPicksAVoice() {
        // The purchase is set before Home is built, so it is in place through the whole flow.
        StandInBilling.setPurchase("weekly_vgpt")
        val home = Home()
        val picker = openPicker(home)
        tapRow(picker.binding.recyclerVoiceList, 1)
        // peek(1) reads the item behind row 1 without making the paging adapter load more.
        val voice = picker.voiceListPagingAdapter.peek(1)!!
        picker.binding.txtSelect.performClick()
        AppDriver.runUntil { picker.isFinishing }
        // The picker's result carries the voice id under "VoiceId".
        assertEquals(voice.voice_id, shadowOf(picker).resultIntent.getStringExtra("VoiceId"))
        home.close(picker)
        // After close, Home's voice label shows the picked voice's name and the voice is kept in
        // preferences.
        assertEquals(voice.name, home.activity.binding.txtVoiceName.text.toString())
        assertEquals(voice.voice_id, VideoAiPreferences(home.activity).getVoiceData()!!.voice_id)
    }

    @Test
    fun withoutASubscriptionSelectOpensThePurchaseScreen() {
        val home = Home()
        val picker = openPicker(home)
        tapRow(picker.binding.recyclerVoiceList, 1)
        picker.binding.txtSelect.performClick()
        // Select starts the purchase screen asynchronously, so the test waits for the started
        // intent.
        AppDriver.runUntil { shadowOf(picker).peekNextStartedActivity() != null }
        val purchase = shadowOf(picker).nextStartedActivity
        assertEquals(PurchaseActivity::class.java.name, purchase.component!!.className)
        assertTrue(purchase.getBooleanExtra("isPurchase", false))
        // The picker stays open behind the purchase screen.
        assertTrue(!picker.isFinishing)
    }

    @Test
    fun previewsAVoice() {
        val home = Home()
        val picker = openPicker(home)
        tapRow(picker.binding.recyclerVoiceList, 0)
        val voice = picker.voiceListPagingAdapter.peek(0)!!
        // The sample is played through the media session to its end.
        assertTrue(AppDriver.runUntil { service.player.playbackState == Player.STATE_ENDED })
        // The player's current item must be the sample URL of the voice behind row 0.
        assertEquals(voice.sample_audio_url, service.player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(service.player.duration > 0)
    }

    @Test
    fun cloneVoiceSendsAGuestToTheAccountScreen() {
        // No sign-in happens in this class, so the user here is a guest.
        val picker = openPicker(Home())
        picker.binding.clCloneVoiceMain.performClick()
        val account = shadowOf(picker).nextStartedActivity
        assertEquals(MyAccountActivity::class.java.name, account.component!!.className)
        assertTrue(account.getBooleanExtra("isFromVoiceScreen", false))
        // The picker finishes as it hands the guest over to the account screen.
        assertTrue(picker.isFinishing)
    }
}
