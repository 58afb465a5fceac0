/*
 * Handles the two stages of sign-in on SignInActivity. Kind 0 takes the sign-in Resource. For a
 * confirmed account it stores the session in preferences, then requests an FCM token, with a
 * kind-1 handler and FireBaseUtils passed to MultiCallbackHandler as the listener. An unconfirmed
 * account goes to email verification, and an error shows its message. Kind 1 takes a Boolean and,
 * when it is true, moves on to voice selection or the home screen.
 */
package unnamed

import android.content.Intent
import com.bribetra.video.database.models.responseModels.SignInResponseModel
import com.bribetra.video.utils.FireBaseUtils
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.activity.HomeScreenActivity
import com.bribetra.video.view.activity.SelectVoiceNewActivity
import com.bribetra.video.view.activity.authFlow.SignInActivity
import com.bribetra.video.view.activity.authFlow.VerifyEmailActivity
import com.bribetra.video.webServies.Resource
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging

class SignInResultHandler(
    val activity: SignInActivity,
    val kind: Int
) :
    Function1<Any?, Unit> {
    override fun invoke(result: Any?): Unit {
        when (kind) {
            0 -> {
                val resource: Resource<*>? = result as Resource<*>?
                if (resource is Resource.Success) {
                    val signInData: SignInResponseModel? =
                        resource.data as SignInResponseModel?
                    val isConfirmed: Boolean = signInData != null && signInData.isConfirmed == true
                    // Confirmation needs both a non-null body and isConfirmed exactly true; a null
                    // body or a null flag sends the user to verification instead.
                    if (isConfirmed) {
                        activity.videoAiPreferences.putBoolean("isDownload", false)
                        activity.videoAiPreferences.putString("access_token", signInData!!.accessToken)
                        activity.videoAiPreferences.putString(
                            "user_email",
                            activity.binding.etEmail.text.toString().trim()
                        )
                        activity.videoAiPreferences.putBoolean("isLogin", true)
                        activity.videoAiPreferences.putBoolean("is_update_folder_name", true)
                        val id = signInData.id
                        if (id != null) {
                            // user_id is written only when the response carries an id, and that id
                            // is converted with toInt.
                            activity.videoAiPreferences.putInt(id.toInt(), "user_id")
                        }
                        val fireBaseUtils: FireBaseUtils = FireBaseUtils(activity)
                        val fCMTokenCallback = SignInResultHandler(activity, 1)
                        FirebaseMessaging.getInstance().getToken()
                            .addOnCompleteListener(MultiCallbackHandler(fCMTokenCallback, fireBaseUtils, 0) as OnCompleteListener<String>)
                    } else {
                        Utils.dismissProgressDialog()
                        val intent: Intent = Intent(activity, VerifyEmailActivity::class.java)
                        // The email comes from the response and may be null, while the password is
                        // the trimmed text typed in the form.
                        intent.putExtra("user_email", signInData?.email)
                        intent.putExtra(
                            "user_password",
                            activity.binding.etPassword.text.toString().trim()
                        )
                        activity.startActivity(intent)
                    }
                } else if (resource is Resource.Error) {
                    Utils.dismissProgressDialog()
                    // An error with a null or empty message closes the progress dialog without
                    // showing anything.
                    if (resource.message != null && resource.message!!.isNotEmpty()) {
                        activity.showValidationDialog(resource.message!!.toString(), true)
                    }
                }
                // A resource that is neither Success nor Error reaches this point untouched, and
                // the progress dialog stays up.
                return Unit
            }

            else -> {
                val isSuccess: Boolean? = result as Boolean?
                if (isSuccess == true) {
                    Utils.dismissProgressDialog()
                    if (activity.showVoiceSelection) {
                        activity.startActivity(
                            Intent(
                                activity,
                                SelectVoiceNewActivity::class.java
                            )
                        )
                        activity.finish()
                    } else {
                        activity.startActivity(Intent(activity, HomeScreenActivity::class.java))
                        // finishAffinity closes this activity and those below it in the task that
                        // share its affinity, so pressing back does not return to sign-in.
                        activity.finishAffinity()
                    }
                }
                // False or null ends here with no navigation, and the progress dialog stays open.
                return Unit
            }
        }
    }
}
