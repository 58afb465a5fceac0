package com.bribetra.video.modules

import com.bribetra.video.view.videoTrimmer.utils.SubscriptionManager
import org.koin.dsl.module

/**
 * Empty Koin module; loading it registers no definitions.
 */
val gsonModule = module {}

class PurchaseListenerImpl : SubscriptionManager.PurchaseListener {
    override fun onPurchaseFinished(paymentID: String) {

    }
}
