/*
 * Checks the e-mail, then that a password was typed, then the network, and shows a message for the
 * first check that fails. Only when all three pass does it show the progress dialog and ask the
 * view model to register. The outcome does not come back as a return value. It arrives on the
 * observed registration result, whose observer is attached before the button listener.
 */
package com.bribetra.video.view.activity.authFlow

import android.content.Intent
import android.os.Bundle
import com.bribetra.video.R
import com.bribetra.video.databinding.ActivitySignUpBinding
import com.bribetra.video.utils.BaseActivity
import com.bribetra.video.utils.Utils
import com.bribetra.video.viewModel.AuthenticationViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ResultHandler

/**
 * Creates an account from an e-mail and a password; the server e-mails a code, which
 * VerifyEmailActivity asks for (ResultHandler mode 5 handles the answer).
 */
class SignUpActivity : BaseActivity() {

    lateinit var binding: ActivitySignUpBinding
    private val viewModel: AuthenticationViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.titleText.text = getString(R.string.sign_up)
        binding.toolbar.backButton.setOnClickListener { finish() }

        viewModel.userRegisterResult.observe(this, ResultHandler(this, 5))

        binding.btnSignUp.setOnClickListener {
            val email = binding.edtEmail.text.toString().trim()
            // The password is not trimmed, unlike the e-mail, so spaces around it are part of it,
            // and a password made only of spaces passes the emptiness check.
            val password = binding.edtPassword.text.toString()
            when {
                !Utils.isValidEmail(email) -> showMessage(getString(R.string.please_enter_valid_email), true)
                password.isEmpty() -> showMessage(getString(R.string.please_enter_password), true)
                !Utils.isNetworkAvailable(this) -> showMessage(getString(R.string.internet_connection), true)
                else -> {
                    Utils.showProgressDialog(this)
                    // The progress dialog stays up until the registration result is handled by the
                    // observer set above.
                    viewModel.userRegister(email, password)
                }
            }
        }
        binding.txtSignIn.setOnClickListener {
            startActivity(Intent(this, SignInActivity::class.java))
            // Finishing here stops the two screens from stacking up: switching between them
            // replaces this screen instead of adding another.
            finish()
        }
    }
}
