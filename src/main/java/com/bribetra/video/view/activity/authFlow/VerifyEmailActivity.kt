package com.bribetra.video.view.activity.authFlow

import android.os.Bundle
import android.widget.EditText
import androidx.core.view.children
import androidx.core.widget.doAfterTextChanged
import com.bribetra.video.R
import com.bribetra.video.databinding.ActivityVerifyEmailBinding
import com.bribetra.video.utils.BaseActivity
import com.bribetra.video.utils.Utils
import com.bribetra.video.viewModel.AuthenticationViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BackspaceClearKeyListener
import unnamed.VerifyEmailResultCallback

/**
 * Asks for the code e-mailed at sign-up, one box per digit. VerifyEmailResultCallback saves the
 * credentials, sends the push token and opens Home once the code is confirmed.
 */
class VerifyEmailActivity : BaseActivity() {

    lateinit var binding: ActivityVerifyEmailBinding
    private val viewModel: AuthenticationViewModel by viewModel()

    /** The account's e-mail and password, handed on by the sign-up or sign-in screen. */
    var email: String? = null
    var password: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerifyEmailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        email = intent.getStringExtra("user_email")
        password = intent.getStringExtra("user_password")
        binding.toolbar.titleText.text = getString(R.string.verify_email)
        binding.toolbar.backButton.setOnClickListener { finish() }
        binding.txtEmail.text = getString(R.string.enter_the_code_sent_to, email.orEmpty())

        // A digit moves on to the next box; backspace in an empty box clears the one before.
        val boxes = binding.codeLayout.children.filterIsInstance<EditText>().toList()
        boxes.forEachIndexed { index, box ->
            box.doAfterTextChanged { if (it?.length == 1) boxes.getOrNull(index + 1)?.requestFocus() }
            if (index > 0) box.setOnKeyListener(BackspaceClearKeyListener(boxes[index - 1]))
        }

        viewModel.confirmCodeResult.observe(this, VerifyEmailResultCallback(this, 0))

        binding.btnVerify.setOnClickListener {
            val code = boxes.joinToString("") { it.text.toString().trim() }
            when {
                code.length != boxes.size || code.toIntOrNull() == null ->
                    showValidationDialog(getString(R.string.please_enter_the_code), true)
                !Utils.isNetworkAvailable(this) -> showValidationDialog(getString(R.string.internet_connection), true)
                else -> {
                    Utils.showProgressDialog(this)
                    viewModel.confirmCode(code.toInt(), email.orEmpty())
                }
            }
        }
        binding.txtResend.setOnClickListener { viewModel.sendVerifyCode(email.orEmpty()) }
    }
}
