/*
 * Dispatches an activity result to one of four screen activities, chosen by the integer kind given
 * at construction, which also decides the type that target is cast to. Kind 19 hands a picked
 * gallery image to ImageListActivity's view model for the selected slot, 21 closes LibraryActivity
 * when the returning screen asks for it, and 26 turns a Google sign-in result into a login request
 * on MyAccountActivity. Any other kind closes OnboardingActivity when the result is cancelled. If
 * the target's type does not match the kind, the cast throws ClassCastException.
 */
package unnamed

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.bribetra.video.database.models.requestModels.GoogleSignupRequestModel
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.activity.ImageListActivity
import com.bribetra.video.view.activity.LibraryActivity
import com.bribetra.video.view.activity.OnboardingActivity
import com.bribetra.video.view.activity.authFlow.MyAccountActivity
import com.bribetra.video.viewModel.AuthenticationViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException

/**
 * Shared activity-result callback; [kind] selects which screen handles the result.
 */
@Suppress("UNCHECKED_CAST")
class CallbackAdapter(val target: Any, val kind: Int) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val res = result
        when (kind) {
            19 -> {
                val activity = target as ImageListActivity
                if (res.resultCode == Activity.RESULT_OK) {
                    // The inner data is the URI in the returned intent; when there is no intent or
                    // no URI, the result is ignored.
                    val data = res.data?.data
                    if (data != null) {
                        val position = activity.imageListAdapter.selectedPosition
                        // A selectedPosition of -1 means no image slot is selected, so the picked
                        // image is dropped without showing any progress.
                        if (position != -1) {
                            activity.binding.progressLayout.visibility = View.VISIBLE
                            Utils.showProgressDialog(activity)
                            activity.viewModel.saveImageFromGalleryToCache(
                                data.toString(),
                                activity.videoImages?.audioUrl,
                                Utils.convertJsonToTextImageArray(activity.videoImages?.audioTextTime.toString()),
                                activity.videoId!!,
                                activity.videoImages?.storyPrompt,
                                position
                            )
                        }
                    }
                }
            }
            21 -> {
                val activity = target as LibraryActivity
                // The activity closes only when both conditions hold; a missing
                // isFromLibraryScreen extra reads as false and keeps the screen open.
                if (res.resultCode == Activity.RESULT_OK && res.data?.getBooleanExtra("isFromLibraryScreen", false) == true) {
                    activity.finish()
                }
            }
            26 -> {
                val activity = target as MyAccountActivity
                // The account is read from the returned intent whatever the result code is, so a
                // cancelled sign-in surfaces as an exception below.
                val task = GoogleSignIn.getSignedInAccountFromIntent(res.data)
                try {
                    // getResult rethrows a failed sign-in as ApiException, which the catch below
                    // handles; a null account skips the login silently.
                    val account = task.getResult(ApiException::class.java)
                    if (account != null) {
                        val signupRequestModel = GoogleSignupRequestModel(
                            firstName = account.givenName,
                            lastName = account.familyName,
                            email = account.email,
                            googleId = account.id
                        )
                        Utils.showProgressDialog(activity)
                        (activity.authViewModel.value as AuthenticationViewModel).loginGoogleUser(signupRequestModel)
                    }
                } catch (e: Exception) {
                    // Every exception, ApiException included, is only logged, and nothing is shown
                    // to the user.
                    StringUtils.debugLog("signInResult:failed code=", e.message)
                }
            }
            else -> {
                val activity = target as OnboardingActivity
                when (res.resultCode) {
                    // Only RESULT_CANCELED is handled; any other code leaves onboarding open.
                    Activity.RESULT_CANCELED -> activity.finish()
                }
            }
        }
    }
}
