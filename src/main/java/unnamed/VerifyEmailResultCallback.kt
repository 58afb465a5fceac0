/*
 * Handles the outcome of the e-mail confirmation request for VerifyEmailActivity; action 0 handles
 * the result, and any other value is the follow-up step of the messaging-token request. On a
 * confirmed Success it stores the session in VideoAiPreferences and starts a Firebase messaging
 * token request. The completion handler for that request is built with a second instance of this
 * class at action 1. Navigation to the home screen is scheduled 1.5 seconds later. An Error closes
 * the progress dialog and shows its message; any other resource state, and a Success that is not
 * confirmed, does nothing here.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.bribetra.video.database.models.responseModels.ConfirmCodeResponseModel
import com.bribetra.video.utils.FireBaseUtils
import com.bribetra.video.utils.Utils
import com.bribetra.video.utils.VideoAiPreferences
import com.bribetra.video.view.activity.authFlow.VerifyEmailActivity
import com.bribetra.video.webServies.Resource
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging

class VerifyEmailResultCallback(
    val activity: VerifyEmailActivity,
    val action: Int,
) : Function1<Any?, Unit> {
    override fun invoke(argument: Any?) {
        when (action) {
            0 -> {
                val resource = argument as Resource<*>
                if (resource is Resource.Success) {
                    val data = (resource as Resource.Success<*>).data as ConfirmCodeResponseModel?
                    if (data?.isConfirmed == true) {
                        val preferences: VideoAiPreferences = activity.videoAiPreferences
                        // The token is read again from resource.data, which is the same non-null
                        // body already checked as data.
                        preferences.putString(
                            "access_token",
                            (resource.data as ConfirmCodeResponseModel).accessToken
                        )
                        preferences.putString(
                            "user_email",
                            activity.email
                        )
                        preferences.putBoolean(
                            "isLogin",
                            true
                        )
                        preferences.putBoolean(
                            "is_update_folder_name",
                            true
                        )
                        preferences.putBoolean(
                            "isDownload",
                            false
                        )
                        // The account id finds the user's cloned voices (voice picker, account
                        // details), as after an e-mail sign-in.
                        data.id?.let { preferences.putInt(it, "user_id") }
                        val fireBaseUtils = FireBaseUtils(activity)
                        val callback = VerifyEmailResultCallback(activity, 1)
                        FirebaseMessaging.getInstance().token
                            .addOnCompleteListener(MultiCallbackHandler(callback, fireBaseUtils, 0) as OnCompleteListener<String>)
                        // Navigation runs after a fixed 1500 ms delay on the main looper, whether
                        // or not the token request has finished by then.
                        Handler(Looper.getMainLooper()).postDelayed(
                            VerifyEmailNavigationRunnable(
                                activity,
                                0
                            ),
                            1500L
                        )
                    }
                } else if (resource is Resource.Error) {
                    Utils.dismissProgressDialog()
                    val message = resource.message
                    // A null or empty message closes the dialog without showing anything.
                    if (message != null && message.isNotEmpty()) {
                        activity.showValidationDialog(resource.message.toString(), true)
                    }
                }
            }
            else -> {
                // Action 1 waits 1500 ms on the main thread and then runs navigation action 1,
                // which closes the dialog and finishes the affinity without opening the home
                // screen.
                Handler(Looper.getMainLooper()).postDelayed(
                    VerifyEmailNavigationRunnable(
                        activity,
                        1
                    ),
                    1500L
                )
            }
        }
    }
}
