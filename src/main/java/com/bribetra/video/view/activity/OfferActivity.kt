/*
 * Shows the yearly offer with a running countdown. onCreate connects billing, with
 * OfferCallback(this, 1) as the setup callback, then starts the timer. Closing the offer or
 * letting the timer run out both go through OfferCallback(this, 0). Continue only starts a
 * purchase once billingFlowParams has been set. A successful purchase is handed to
 * DispatchRunnable on the main thread.
 */
package com.bribetra.video.view.activity

import android.os.Bundle
import android.os.CountDownTimer
import com.android.billingclient.api.BillingFlowParams
import com.bribetra.video.databinding.ActivityOfferBinding
import com.bribetra.video.utils.BaseActivity
import com.bribetra.video.view.videoTrimmer.utils.SubscriptionManager
import unnamed.DispatchRunnable
import unnamed.OfferCallback

/**
 * The yearly offer (yearly_promo), shown after three launches and for as long as its countdown
 * runs; the seconds left are kept, so a later launch shows it again until it is closed.
 */
class OfferActivity : BaseActivity(), SubscriptionManager.PurchaseListener {
    lateinit var binding: ActivityOfferBinding
    var subscriptionManager: SubscriptionManager? = null
    var billingFlowParams: BillingFlowParams? = null
    var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOfferBinding.inflate(layoutInflater)
        setContentView(binding.root)
        subscriptionManager = SubscriptionManager(this, this).also { it.startBillingSetup(OfferCallback(this, 1)) }
        binding.imgClose.setOnClickListener { OfferCallback(this, 0).invoke() }
        binding.btnContinue.setOnClickListener {
            // billingFlowParams is null until billing supplies it, so an early tap does nothing.
            billingFlowParams?.let { subscriptionManager?.beginPurchase(it, this) }
        }
        startCountDown()
    }

    private fun startCountDown() {
        // A stored value of 0 or less restarts the full offer, e.g. 900 s, which gives a timer of
        // 900000 ms.
        val secondsLeft = videoAiPreferences.getInt(0, "isShowOfferSecond").takeIf { it > 0 } ?: OFFER_SECONDS
        countDownTimer = object : CountDownTimer(secondsLeft * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the remainder, e.g. 125400 ms becomes 125 s, which shows
                // as "02:05".
                val seconds = (millisUntilFinished / 1000).toInt()
                // Written on every tick, so the next launch resumes from here.
                videoAiPreferences.putInt(seconds, "isShowOfferSecond")
                binding.txtTimer.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
            }

            override fun onFinish() {
                OfferCallback(this@OfferActivity, 0).invoke()
            }
        }.start()
    }

    override fun onPurchaseFinished(message: String) {
    }

    override fun onPurchaseSuccess(productId: String) {
        // runOnUiThread runs the task at once on the main thread and otherwise posts it there.
        runOnUiThread(DispatchRunnable(productId, this, 22))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onFinish from running on a destroyed activity.
        countDownTimer?.cancel()
        subscriptionManager?.disconnect()
    }

    companion object {
        /** How long the offer lasts. */
        const val OFFER_SECONDS = 15 * 60
    }
}
