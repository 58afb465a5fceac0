package com.bribetra.video.view.activity.authFlow

import android.content.Intent
import android.os.Bundle
import com.bribetra.video.R
import com.bribetra.video.databinding.ActivitySignInBinding
import com.bribetra.video.utils.BaseActivity
import com.bribetra.video.utils.Utils
import com.bribetra.video.viewModel.AuthenticationViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.SignInResultHandler

/**
 * Signs in with an e-mail and a password. SignInResultHandler saves the credentials, sends the
 * push token and opens Home (or the voice picker when the user came from it); an unconfirmed
 * account goes to VerifyEmailActivity.
 */
class SignInActivity : BaseActivity() {

    lateinit var binding: ActivitySignInBinding
    private val viewModel: AuthenticationViewModel by viewModel()

    /** Set when the voice picker sent the user here: a sign-in then returns to it. */
    var showVoiceSelection = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignInBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showVoiceSelection = intent.getBooleanExtra("isFromVoiceScreen", false)
        binding.toolbar.titleText.text = getString(R.string.sign_in)
        binding.toolbar.backButton.setOnClickListener { finish() }

        viewModel.loginUserResult.observe(this, SignInResultHandler(this, 0))

        binding.btnSignIn.setOnClickListener {
            val email = binding.etEmail.text.toString().trim()
            val password = binding.etPassword.text.toString()
            when {
                !Utils.isValidEmail(email) -> showValidationDialog(getString(R.string.please_enter_valid_email), true)
                password.isEmpty() -> showValidationDialog(getString(R.string.please_enter_password), true)
                !Utils.isNetworkAvailable(this) -> showValidationDialog(getString(R.string.internet_connection), true)
                else -> {
                    Utils.showProgressDialog(this)
                    viewModel.loginUser(email, password)
                }
            }
        }
        binding.txtForgotPassword.setOnClickListener {
            startActivity(Intent(this, ForgotPasswordActivity::class.java))
        }
        binding.txtSignUp.setOnClickListener {
            startActivity(Intent(this, SignUpActivity::class.java))
            finish()
        }
    }
}
