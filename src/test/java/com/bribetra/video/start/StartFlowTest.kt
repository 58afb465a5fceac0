/*
 * Robolectric tests of the start flow: which screen the launcher routes to on each launch, the
 * rating prompt before the paywall, and the paywall's trial, restore and close. They also cover
 * the timed offer and the plans screen reached from Settings. Each test starts the server and
 * clears `StandInBilling` before and after, so a plan counts as bought only where a test calls
 * `setPurchase`. `launch` starts the app, waits for the splash to finish and returns the screen it
 * started. `paywall` and `openPlans` build on `launch`, and the preferences hold the counters and
 * flags that routing reads across launches.
 */
package com.bribetra.video.start

import android.app.Activity
import android.widget.TextView
import com.android.billingclient.api.StandInBilling
import com.bribetra.video.AppDriver
import com.bribetra.video.R
import com.bribetra.video.utils.VideoAiPreferences
import com.bribetra.video.view.activity.HomeScreenActivity
import com.bribetra.video.view.activity.LauncherScreen1_Activity
import com.bribetra.video.view.activity.OfferActivity
import com.bribetra.video.view.activity.OnboardingActivity
import com.bribetra.video.view.activity.PurchaseActivity
import com.bribetra.video.view.activity.SettingsActivity
import com.bribetra.video.view.fragment.LauncherScreen2Fragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The start: the launcher's routing, the intro, the paywall, the offer and the purchase screen. */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    /**
     * A getter, so each read fetches the Koin-held `VideoAiPreferences` afresh.
     */
    private val preferences get() = KoinJavaComponent.get<VideoAiPreferences>(VideoAiPreferences::class.java)

    @Before
    fun setUp() {
        AppDriver.startServer()
        StandInBilling.clear()
    }

    @After
    fun tearDown() = StandInBilling.clear()

    /** Launches the app and gives the screen that the launcher routes to. */
    private fun launch(): Activity {
        // The first screen must be the splash, and the cast fails otherwise.
        val splash = AppDriver.launch() as OnboardingActivity
        // The splash gets up to 10 s to route. The screen it started is then returned.
        assertTrue(AppDriver.runUntil(10_000) { splash.isFinishing })
        return AppDriver.next(splash)!!
    }

    /**
     * Both helpers act on the latest dialog and throw if it has no view with the given id.
     */
    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id).text.toString()

    private fun clickDialog(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id).performClick()

    /** The paywall, reached from the first launch through Continue and the rating prompt. */
    private fun paywall(): Pair<LauncherScreen1_Activity, LauncherScreen2Fragment> {
        val intro = launch() as LauncherScreen1_Activity
        intro.findViewById<TextView>(R.id.txtContinue).performClick()
        // Cancel dismisses the rating prompt. After 200 ms the paywall fragment is in the
        // container.
        clickDialog(R.id.txtCancel)
        AppDriver.run(200)
        val page = intro.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as LauncherScreen2Fragment
        // The paywall counts as ready only when both the billing params and the price text are
        // loaded, so its buttons have a flow to run.
        assertTrue(AppDriver.runUntil(5_000) { page.billingFlowParams != null && page.binding.txtPrice.text.isNotEmpty() })
        return intro to page
    }

    @Test
    fun firstLaunchGoesToTheIntro() {
        assertTrue(launch() is LauncherScreen1_Activity)
        // The first launch sets the offer count to 1.
        assertEquals(1, preferences.getInt(0, "isOfferShowCount"))
    }

    @Test
    fun continueShowsTheRatingPromptThenThePaywallWithTheTrial() {
        val intro = launch() as LauncherScreen1_Activity
        intro.findViewById<TextView>(R.id.txtContinue).performClick()
        assertEquals(intro.getString(R.string.please_help_us_to_grow), dialogText(R.id.txtTitle))
        clickDialog(R.id.txtCancel)
        AppDriver.run(200)
        val page = intro.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as LauncherScreen2Fragment
        assertTrue(AppDriver.runUntil(5_000) { page.binding.txtPrice.text.isNotEmpty() })
        // The weekly plan's price with its trial, as the paywall shows it.
        assertEquals("3 days free, then $9.99/week", page.binding.txtPrice.text.toString())
    }

    @Test
    fun sureOnTheRatingPromptOpensTheStoreAndTheNextContinueGoesToThePaywall() {
        val intro = launch() as LauncherScreen1_Activity
        intro.findViewById<TextView>(R.id.txtContinue).performClick()
        clickDialog(R.id.txtOk)
        // Sure stores `isRating` and opens the store page for this package. The next Continue then
        // goes straight to the paywall without the prompt.
        assertTrue(preferences.getBoolean("isRating"))
        assertEquals("market://details?id=${intro.packageName}", shadowOf(intro).nextStartedActivity.dataString)
        intro.findViewById<TextView>(R.id.txtContinue).performClick()
        AppDriver.run(200)
        assertTrue(intro.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is LauncherScreen2Fragment)
    }

    @Test
    fun tryFreeRunsTheBillingFlowAndUnpaidStays() {
        val (intro, page) = paywall()
        page.binding.txtTryItFree.performClick()
        AppDriver.run(500)
        assertFalse(intro.isFinishing)
        // With no purchase set, the billing flow leaves the intro open with nothing started, no
        // dialog up and the onboarding flag unset.
        assertNull(shadowOf(intro).nextStartedActivity)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(preferences.getBoolean("isShowOnBoarding"))
    }

    @Test
    fun tryFreeWithThePlanBoughtAcknowledgesItAndGoesHome() {
        val (intro, page) = paywall()
        // Set after the paywall has loaded, so the purchase is present when Try it free runs the
        // flow.
        StandInBilling.setPurchase("weekly_vgpt")
        page.binding.txtTryItFree.performClick()
        assertTrue(AppDriver.runUntil(5_000) { ShadowDialog.getLatestDialog().isShowing })
        assertEquals(intro.getString(R.string.your_purchase_was_successful), dialogText(R.id.txtValidationMessage))
        // A successful purchase sets `isShowOnBoarding` and stores the plan's name.
        assertTrue(AppDriver.runUntil(5_000) { preferences.getBoolean("isShowOnBoarding") })
        assertEquals("weekly_vgpt", preferences.sharedPreferences.getString("subscriptionPlanName", null))
        clickDialog(R.id.txtOk)
        // OK on the success dialog goes Home.
        assertTrue(AppDriver.next(intro) is HomeScreenActivity)
    }

    @Test
    fun restoreSaysThereIsNoActiveSubscription() {
        val (intro, page) = paywall()
        page.binding.txtRestore.performClick()
        assertTrue(AppDriver.runUntil(5_000) { ShadowDialog.getLatestDialog().isShowing })
        assertEquals(intro.getString(R.string.no_active_subscription_was_found), dialogText(R.id.txtValidationMessage))
    }

    @Test
    fun restoreFindsABoughtPlan() {
        val (intro, page) = paywall()
        // Restore needs only a bought plan, so the yearly plan is stored without any flow running.
        StandInBilling.setPurchase("yearly_vgpt")
        page.binding.txtRestore.performClick()
        assertTrue(AppDriver.runUntil(5_000) { ShadowDialog.getLatestDialog().isShowing })
        assertEquals(intro.getString(R.string.subscription_is_purchased), dialogText(R.id.txtValidationMessage))
        assertEquals("yearly_vgpt", preferences.sharedPreferences.getString("subscriptionPlanName", null))
    }

    @Test
    fun closeGoesHomeAndLaterLaunchesSkipTheIntro() {
        val (intro, page) = paywall()
        page.binding.imgClose.performClick()
        assertTrue(AppDriver.next(intro) is HomeScreenActivity)
        // After Close, later launches skip the intro, while the offer count still rises to 2.
        assertTrue(launch() is HomeScreenActivity)
        assertEquals(2, preferences.getInt(0, "isOfferShowCount"))
    }

    @Test
    fun fourthLaunchShowsTheOffer() {
        // Launches 1 to 3 go to the intro with counts 1, 2 and 3. The fourth goes to the offer.
        repeat(3) {
            assertTrue(launch() is LauncherScreen1_Activity)
            assertEquals(it + 1, preferences.getInt(0, "isOfferShowCount"))
        }
        val offer = launch() as OfferActivity
        assertTrue(AppDriver.runUntil(5_000) { offer.binding.txtOfferPrice.text.startsWith("$") })
        assertEquals("$29.99/year, cancel anytime", offer.binding.txtOfferPrice.text.toString())
        AppDriver.run(2_000)
        // After 2 s the timer reads 14:5x, so the countdown runs down from near fifteen minutes.
        assertTrue(offer.binding.txtTimer.text.startsWith("14:5"))
    }

    @Test
    fun claimingTheOfferBuysTheYearlyOfferAndGoesHome() {
        // Preset to 3, so the next launch is the fourth and shows the offer.
        preferences.putInt(3, "isOfferShowCount")
        val offer = launch() as OfferActivity
        assertTrue(AppDriver.runUntil(5_000) { offer.billingFlowParams != null })
        StandInBilling.setPurchase("yearly_promo")
        offer.binding.btnContinue.performClick()
        assertTrue(AppDriver.runUntil(5_000) { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertEquals(offer.getString(R.string.your_purchase_was_successful), dialogText(R.id.txtValidationMessage))
        clickDialog(R.id.txtOk)
        assertTrue(AppDriver.next(offer) is HomeScreenActivity)
        assertEquals("yearly_promo", preferences.sharedPreferences.getString("subscriptionPlanName", null))
    }

    @Test
    fun aKeptCountdownBringsTheOfferBackAndClosingItStartsTheCountAgain() {
        // A kept 100 s goes to the offer even though the count was never set. 100 s is 01:40, so
        // after 1 s the timer reads 01:3x.
        preferences.putInt(100, "isShowOfferSecond")
        val offer = launch() as OfferActivity
        AppDriver.run(1_000)
        assertTrue(offer.binding.txtTimer.text.startsWith("01:3"))
        offer.binding.imgClose.performClick()
        assertTrue(AppDriver.next(offer) is HomeScreenActivity)
        // The default `-1` shows that 0 is actually stored: closing resets both the countdown and
        // the count.
        assertEquals(0, preferences.getInt(-1, "isShowOfferSecond"))
        assertEquals(0, preferences.getInt(-1, "isOfferShowCount"))
        assertTrue(launch() is LauncherScreen1_Activity)
    }

    @Test
    fun aSubscriberGoesHomeWithoutCounting() {
        StandInBilling.setPurchase("weekly_vgpt")
        preferences.putInt(3, "isOfferShowCount")
        assertTrue(launch() is HomeScreenActivity)
        // A subscriber goes Home, and the count stays at 3.
        assertEquals(3, preferences.getInt(0, "isOfferShowCount"))
    }

    /** A returning user opens the plans from Home's Settings, "Try it free". */
    private fun openPlans(): PurchaseActivity {
        // A returning user, so `launch` goes straight to Home.
        preferences.putBoolean("isShowOnBoarding", true)
        val home = launch() as HomeScreenActivity
        home.findViewById<TextView>(R.id.txtSettings).performClick()
        val settings = AppDriver.next(home) as SettingsActivity
        settings.binding.txtTryItFreetext.performClick()
        val plans = AppDriver.next(settings) as PurchaseActivity
        return plans
    }

    @Test
    fun thePurchaseScreenListsThePlansWithTheirPrices() {
        val plans = openPlans()
        val binding = plans.getBinding()
        // Both prices load from billing, so the test waits until neither is empty.
        assertTrue(AppDriver.runUntil(5_000) { binding.planOnePrice.text.isNotEmpty() && binding.planTwoPrice.text.isNotEmpty() })
        assertEquals("$49.99", binding.planOnePrice.text.toString())
        assertEquals("3-day free trial", binding.planOneOffer.text.toString())
        assertEquals("$9.99", binding.planTwoPrice.text.toString())
        assertEquals("3-day free trial", binding.planTwoOffer.text.toString())
        assertEquals("3 days free, then $9.99/week", binding.planTwoDescription.text.toString())
    }

    @Test
    fun thePurchaseScreenBuysTheChosenPlan() {
        val plans = openPlans()
        // Both plans' params must be loaded before a plan can be bought.
        assertTrue(AppDriver.runUntil(5_000) { plans.firstPlanParams != null && plans.secondPlanParams != null })
        StandInBilling.setPurchase("yearly_vgpt")
        // Plan one is chosen first. Continue then buys it.
        plans.getBinding().planOne.performClick()
        plans.getBinding().continueText.performClick()
        assertTrue(AppDriver.runUntil(5_000) { ShadowDialog.getLatestDialog().isShowing })
        assertEquals(plans.getString(R.string.your_purchase_was_successful), dialogText(R.id.txtValidationMessage))
        clickDialog(R.id.txtOk)
        assertTrue(AppDriver.next(plans) is HomeScreenActivity)
    }
}
