/*
 * Handles a forgot-password response string, hiding the loader first. Mode 0 ignores the result
 * and always shows the success message while hiding the email field and message. Any other mode
 * does this only when the trimmed result equals "200", so " 200\n" counts as success; otherwise it
 * shows the raw result in a validation dialog.
 */
package unnamed

import com.bribetra.video.utils.Utils
import com.bribetra.video.view.activity.authFlow.ForgotPasswordActivity

class ForgotPasswordResultHandler(private val activity: ForgotPasswordActivity, private val mode: Int) : (String) -> Unit {
    override fun invoke(result: String) {
        when (mode) {
            0 -> {
                Utils.hideLoader()

                activity.binding.let {
                    Utils.show(it.txtForgotPasswordSuccessMes)
                    Utils.hide(it.edtEmail)
                    Utils.hide(it.txtMessage)
                }
            }

            else -> {
                Utils.hideLoader()

                // "200" is the success response
                if (result.trim() == "200") {
                    activity.binding.let {
                        Utils.show(it.txtForgotPasswordSuccessMes)
                        Utils.hide(it.edtEmail)
                        Utils.hide(it.txtMessage)
                    }
                } else {
                    activity.showValidationDialog(result, true)
                }
            }
        }
    }
}
