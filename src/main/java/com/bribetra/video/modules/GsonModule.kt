package com.bribetra.video.modules

import com.bribetra.video.view.videoTrimmer.utils.SubscriptionManager
import org.koin.dsl.ModuleDeclaration
import org.koin.dsl.module
import unnamed.ModuleConfigurator

/**
 * Registers Gson, VideoAiPreferences, the purchase listener and SubscriptionManager; the body
 * is ModuleConfigurator case 2.
 */
@Suppress("UNCHECKED_CAST")
val gsonModule = module(moduleDeclaration = ModuleConfigurator(2) as ModuleDeclaration)

class PurchaseListenerImpl : SubscriptionManager.PurchaseListener {
    override fun onPurchaseFinished(paymentID: String) {

    }
}
