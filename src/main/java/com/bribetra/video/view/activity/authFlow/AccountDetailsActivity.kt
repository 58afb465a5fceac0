package com.bribetra.video.view.activity.authFlow

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.bribetra.video.R
import com.bribetra.video.databinding.ActivityAccountDetailsBinding
import com.bribetra.video.utils.BaseActivity
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.videoTrimmer.utils.SubscriptionManager
import com.bribetra.video.viewModel.AuthenticationViewModel
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AccountDetailsFunction
import unnamed.AccountDetailsTask

/**
 * The signed-in account: plan name, daily limit, video length and lock state, storage used, and
 * the deletion of the account or of its cloned voices. The work is in AccountDetailsTask,
 * AccountDetailsFunction and AccountDetailsRunnable.
 */
class AccountDetailsActivity : BaseActivity() {

    lateinit var binding: ActivityAccountDetailsBinding
    val viewModel: AuthenticationViewModel by viewModel()
    var subscriptionManager: SubscriptionManager? = null

    /** The number of videos kept, compared with the free daily limit. */
    var videoCount = 0

    /** The signed-in account's access token; null when nobody is signed in. */
    var loginRequest: Any? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.titleText.text = getString(R.string.my_account)
        binding.toolbar.backButton.setOnClickListener { finish() }
        if (preferences.getBoolean("isLogin")) {
            loginRequest = preferences.sharedPreferences.getString("access_token", null)
        }

        viewModel.videoListSize.observe(this, AccountDetailsFunction(this, 4))
        viewModel.errorMessage.observe(this, AccountDetailsFunction(this, 2))
        viewModel.cloneVoicesDeleted.observe(this, AccountDetailsFunction(this, 3))

        binding.btnDeleteAccount.setOnClickListener {
            confirm(R.string.delete_account, R.string.delete_account_message, AccountDetailsTask(this, 1))
        }
        binding.btnDeleteVoices.setOnClickListener {
            confirm(R.string.delete_cloned_voices, R.string.delete_cloned_voices_message, AccountDetailsTask(this, 2))
        }

        // Once billing is set up, the plan, limits and storage are loaded.
        subscriptionManager = get<SubscriptionManager>()
        subscriptionManager?.startBillingSetup(AccountDetailsTask(this, 3))
    }

    private fun confirm(title: Int, message: Int, onDelete: AccountDetailsTask) {
        val color = ContextCompat.getColor(this, R.color.colorPrimary)
        Utils.showValidationDialog(
            this, getString(title), getString(message), getString(R.string.account_cancel),
            getString(R.string.account_delete), color, color, null, onDelete
        )
    }
}
