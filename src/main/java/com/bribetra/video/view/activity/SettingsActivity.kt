package com.bribetra.video.view.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.bribetra.video.R
import com.bribetra.video.databinding.ActivitySettingsBinding
import com.bribetra.video.utils.BaseActivity
import com.bribetra.video.view.activity.authFlow.AccountDetailsActivity
import com.bribetra.video.view.activity.authFlow.MyAccountActivity
import com.bribetra.video.view.videoTrimmer.utils.SubscriptionManager
import org.koin.android.ext.android.inject
import unnamed.ActionRouter
import unnamed.CheckedChangeListener
import unnamed.SettingsActionFunction0
import unnamed.SettingsStringHandler

/**
 * Settings: the subscription state or the offer (SettingsUiRunnable), restore, the signature
 * switch (turning it off needs a subscription: CheckedChangeListener), the account and the
 * voice-over language.
 */
class SettingsActivity : BaseActivity() {

    lateinit var binding: ActivitySettingsBinding
    val subscriptionManager: SubscriptionManager by inject()

    /** The account and language screens; their result is handled by ActionRouter kind 11. */
    private val subScreenLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActionRouter(this, 11))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.titleText.text = getString(R.string.settings_title)
        binding.toolbar.backButton.setOnClickListener { finish() }

        // The stored state is shown before the listener is set, so showing it checks nothing.
        binding.toggleSwitch.isChecked = preferences.getBoolean("isSignature")
        binding.toggleSwitch.setOnCheckedChangeListener(CheckedChangeListener(this, 1))

        binding.txtTryItFreetext.setOnClickListener {
            startActivity(Intent(this, PurchaseActivity::class.java).putExtra("isPurchase", true))
        }
        binding.txtRestore.setOnClickListener {
            subscriptionManager.queryActiveSubscriptions(SettingsActionFunction0(this, 0), SettingsActionFunction0(this, 1))
        }
        binding.txtAccount.setOnClickListener {
            val account = if (preferences.getBoolean("isLogin")) AccountDetailsActivity::class.java else MyAccountActivity::class.java
            subScreenLauncher.launch(Intent(this, account))
        }
        binding.txtLanguage.setOnClickListener {
            subScreenLauncher.launch(Intent(this, LanguageSettingActivity::class.java))
        }

        subscriptionManager.startBillingSetup {
            subscriptionManager.checkSubscriptionStatus(SettingsActionFunction0(this, 2), SettingsStringHandler(this, 0))
        }
    }
}
