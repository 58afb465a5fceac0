package com.bribetra.video.view.activity

import android.os.Bundle
import com.android.billingclient.api.BillingFlowParams
import com.bribetra.video.databinding.ActivityPurchaseBinding
import com.bribetra.video.utils.BaseActivity
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.videoTrimmer.utils.SubscriptionManager
import unnamed.PurchaseActionCallback
import unnamed.PurchaseDialogTask

/**
 * The plans: plan one is yearly_vgpt, plan two weekly_vgpt with its free trial. Continue starts
 * the billing flow of the chosen plan; restore looks for a bought one.
 */
class PurchaseActivity : BaseActivity(), SubscriptionManager.PurchaseListener {
    private lateinit var binding: ActivityPurchaseBinding
    var subscriptionManager: SubscriptionManager? = null
    var isFirstPlanSelected = false
    var isSecondPlanSelected = true
    var firstPlanParams: BillingFlowParams? = null
    var secondPlanParams: BillingFlowParams? = null
    var isRestoring = false
    var recurringPrice: String? = null
    var freeTrialDuration: String? = null

    fun getBinding() = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPurchaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        subscriptionManager = SubscriptionManager(this, this).also {
            it.startBillingSetup(PurchaseActionCallback(this, 0))
        }
        binding.planOne.setOnClickListener { selectPlan(true) }
        binding.planTwo.setOnClickListener { selectPlan(false) }
        selectPlan(false)
        binding.continueText.setOnClickListener {
            Utils.showProgressDialog(this)
            runOnUiThread(PurchaseDialogTask(this, 1))
        }
        binding.txtRestore.setOnClickListener {
            isRestoring = true
            subscriptionManager?.queryActiveSubscriptions(PurchaseActionCallback(this, 2), PurchaseActionCallback(this, 3))
        }
        binding.imgClose.setOnClickListener { finish() }
    }

    private fun selectPlan(first: Boolean) {
        isFirstPlanSelected = first
        isSecondPlanSelected = !first
        binding.planOne.isSelected = first
        binding.planTwo.isSelected = !first
    }

    override fun onPurchaseFinished(message: String) {
    }

    override fun onPurchaseSuccess(productId: String) {
        runOnUiThread(PurchaseDialogTask(this, 0))
    }

    override fun onDestroy() {
        super.onDestroy()
        subscriptionManager?.disconnect()
    }
}
