/*
 * Offers three sign-in routes. The Google button builds options that ask for the e-mail and
 * launches the Google client's sign-in intent through the result launcher. The other two buttons
 * start the e-mail sign-in and sign-up screens. The Google login result is observed from onCreate,
 * so the server's answer is handled here while the launch result goes to a separate handler. The
 * voice-clone flag read from the intent is passed only to SignInActivity.
 */
package com.bribetra.video.view.activity.authFlow

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.bribetra.video.R
import com.bribetra.video.databinding.ActivityMyAccountBinding
import com.bribetra.video.utils.BaseActivity
import com.bribetra.video.viewModel.AuthenticationViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.CallbackAdapter
import unnamed.ResultHandler

/**
 * Sign-in choices: Google (the result goes to CallbackAdapter kind 26, the server's answer to
 * ResultHandler mode 3, which opens the voice-clone recorder or AccountDetailsActivity), e-mail
 * sign-in, or sign-up.
 */
class MyAccountActivity : BaseActivity() {

    lateinit var binding: ActivityMyAccountBinding
    /**
     * The Lazy itself is held, so every use goes through value; the view model is created on first
     * access, which here is the observe call in onCreate.
     */
    val authViewModel: Lazy<AuthenticationViewModel> = viewModel()

    /** Set when the voice picker sent the user here to clone a voice. */
    var isFromVoiceClone = false

    /**
     * Registered as a property initializer, before onCreate runs, because result launchers must be
     * registered before the activity is started.
     */
    private val googleSignInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackAdapter(this, 26))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // False when the extra is absent, which is the case when the screen was not opened for a
        // voice clone.
        isFromVoiceClone = intent.getBooleanExtra("isFromVoiceScreen", false)
        binding.toolbar.titleText.text = getString(R.string.my_account)
        binding.toolbar.backButton.setOnClickListener { finish() }

        authViewModel.value.loginGoogleUserResult.observe(this, ResultHandler(this, 3))

        binding.btnGoogleSignIn.setOnClickListener {
            val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
            googleSignInLauncher.launch(GoogleSignIn.getClient(this, options).signInIntent)
        }
        binding.btnSignIn.setOnClickListener {
            startActivity(Intent(this, SignInActivity::class.java).putExtra("isFromVoiceScreen", isFromVoiceClone))
        }
        binding.txtSignUp.setOnClickListener {
            // Unlike the sign-in route, the sign-up screen is not given the voice-clone flag.
            startActivity(Intent(this, SignUpActivity::class.java))
        }
    }
}
