/*
 * Checks the typed e-mail, then the network, and shows a validation dialog for the first check
 * that fails. Only when both pass does it show the progress dialog and pass the address and two
 * result-handler instances to the view model.
 */
package com.bribetra.video.view.activity.authFlow

import android.os.Bundle
import com.bribetra.video.R
import com.bribetra.video.databinding.ActivityForgotPasswordBinding
import com.bribetra.video.utils.BaseActivity
import com.bribetra.video.utils.Utils
import com.bribetra.video.viewModel.AuthenticationViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ForgotPasswordResultHandler

/**
 * Sends a password recovery request for an e-mail; ForgotPasswordResultHandler shows the success
 * text (mode 0) or the server's error (mode 1).
 */
class ForgotPasswordActivity : BaseActivity() {

    lateinit var binding: ActivityForgotPasswordBinding
    private val viewModel: AuthenticationViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.titleText.text = getString(R.string.forgot_password)
        binding.toolbar.backButton.setOnClickListener { finish() }

        binding.btnSend.setOnClickListener {
            // The address is trimmed, so spaces around it neither fail the e-mail check nor go
            // into the request.
            val email = binding.edtEmail.text.toString().trim()
            when {
                // The branches are tried in order, so an invalid address is reported even when the
                // device is offline, and no request is made.
                !Utils.isValidEmail(email) -> showValidationDialog(getString(R.string.please_enter_valid_email), true)
                !Utils.isNetworkAvailable(this) -> showValidationDialog(getString(R.string.internet_connection), true)
                else -> {
                    Utils.showProgressDialog(this)
                    viewModel.forgotPassword(email, ForgotPasswordResultHandler(this, 0), ForgotPasswordResultHandler(this, 1))
                }
            }
        }
    }
}
