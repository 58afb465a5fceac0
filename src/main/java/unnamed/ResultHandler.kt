/*
 * Serves as a one-argument Kotlin callback for many asynchronous results, with a target object
 * fixed at construction and a mode choosing how the result is applied. Results include video
 * sizes, Firestore snapshots, license keys, sign-in and sign-up responses, Koin setup and detected
 * languages. Most modes write the result into the target's LiveData, preferences or static fields,
 * or start the next activity. Each call casts the target and the value to that mode's types, so a
 * mismatch throws ClassCastException.
 */
package unnamed

import com.bribetra.video.database.models.responseModels.SignInResponseModel
import com.bribetra.video.database.models.responseModels.SignUpResponseModel
import com.bribetra.video.initializers.FirebaseInitializer
import com.bribetra.video.modules.appModule
import com.bribetra.video.modules.gsonModule
import com.bribetra.video.modules.repositoryModule
import com.bribetra.video.modules.viewModelModule
import com.bribetra.video.MyApplication
import com.bribetra.video.utils.FireBaseUtils
import com.bribetra.video.utils.Utils
import com.bribetra.video.utils.VideoGenerationUtils
import com.bribetra.video.view.activity.VoiceCloneRecordActivity
import com.bribetra.video.view.activity.authFlow.AccountDetailsActivity
import com.bribetra.video.view.activity.authFlow.MyAccountActivity
import com.bribetra.video.view.activity.authFlow.SignUpActivity
import com.bribetra.video.view.activity.authFlow.VerifyEmailActivity
import com.bribetra.video.viewModel.AuthenticationViewModel
import com.bribetra.video.viewModel.VideoProcessingViewModel
import com.bribetra.video.webServies.Resource
import com.google.firebase.firestore.DocumentSnapshot
import com.google.mlkit.nl.languageid.LanguageIdentifier

import android.content.Intent

import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

class ResultHandler(private val target: Any?, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val videoFileSize = value as String?
                if (videoFileSize != null) {
                    val viewModel = target as AuthenticationViewModel
                    // Sizes add up across calls. For example, "1024" then "2048" gives 3072
                    // posted, and a non-numeric string throws NumberFormatException. postValue
                    // lets this run off the main thread.
                    viewModel.totalVideoSize += videoFileSize.toLong()
                    viewModel.videoListSize.postValue(viewModel.totalVideoSize)
                }
            }
            1 -> {
                val snapshot = value as DocumentSnapshot
                val utils = target as FireBaseUtils
                if (snapshot.exists()) {
                    val data = snapshot.data
                    if (data != null) {
                        // The field goes through its string form, so a stored number 5 becomes "5"
                        // and then 5, while a missing field becomes "null" and throws
                        // NumberFormatException.
                        utils.preferences.putInt(data["videoCount"].toString().toInt(), "videoCount")
                    }
                } else {
                    // When the user's document does not exist, the count is written as zero.
                    utils.updateVideoCount(utils.documentId, 0)
                }
            }
            2 -> {
                val licenseKey = value as String?
                val fi = target as FirebaseInitializer
                // The key is kept both in a static field for the current process and in
                // preferences, and a null key is stored as is in both.
                FirebaseInitializer.licenseKey = licenseKey
                fi.preferences.putString("LICENSE_KEY", licenseKey)
            }
            3 -> {
                val resource = value as Resource<*>
                val activity = target as MyAccountActivity
                Utils.dismissProgressDialog()
                // Only non-null data counts as success. Otherwise the user stays on this
                // screen.
                if (resource.data != null) {
                    val preferences = activity.preferences
                    preferences.putBoolean("isDownload", false)
                    val signInResponse = resource.data as SignInResponseModel
                    preferences.putString("access_token", signInResponse.accessToken)
                    preferences.putString("user_email", signInResponse.email)
                    preferences.putBoolean("isLogin", true)
                    // These flags mark a signed-in Google account. isDownload is reset to false on
                    // every successful sign-in.
                    preferences.putBoolean("is_update_folder_name", true)
                    preferences.putBoolean("isGoogleLogin", true)
                    // The account id finds the user's cloned voices, as after an e-mail sign-in.
                    signInResponse.id?.let { preferences.putInt(it, "user_id") }
                    if (activity.isFromVoiceClone) {
                        val voiceCloneIntent = Intent(activity, VoiceCloneRecordActivity::class.java)
                        activity.startActivity(voiceCloneIntent)
                        // Finishing removes the account screen so Back does not return to it after
                        // sign-in.
                        activity.finish()
                    } else {
                        val accountDetailsIntent = Intent(activity, AccountDetailsActivity::class.java)
                        activity.startActivity(accountDetailsIntent)
                        activity.finish()
                    }
                }
            }
            4 -> {
                val koinApplication = value as KoinApplication
                val application = target as MyApplication
                koinApplication.androidContext(application)
                // All four modules are registered in one call after the Android context is set.
                koinApplication.modules(listOf(appModule, repositoryModule, viewModelModule, gsonModule))
            }
            5 -> {
                val resource = value as Resource<*>
                val signUpActivity = target as SignUpActivity
                when (resource) {
                    is Resource.Success -> {
                        Utils.dismissProgressDialog()
                        val verifyIntent = Intent(signUpActivity, VerifyEmailActivity::class.java)
                            .putExtra("user_email", (resource.data as SignUpResponseModel?)?.email)
                            .putExtra("user_password", signUpActivity.binding.edtPassword.text.toString())
                        signUpActivity.startActivity(verifyIntent)
                    }
                    is Resource.Error -> {
                        Utils.dismissProgressDialog()
                        val message = resource.message
                        // A null or empty error message leaves the user with no message shown,
                        // although the progress dialog is still dismissed.
                        if (message != null && message.isNotEmpty()) {
                            signUpActivity.showMessage(message.toString(), true)
                        }
                    }
                    else -> {
                    }
                }
            }
            6 -> {
                val languageIdentifier = target as LanguageIdentifier
                // The incoming value is ignored; this mode only releases the language identifier.
                languageIdentifier.close()
            }
            else -> {
                val language = value as String?
                val videoModel = target as VideoProcessingViewModel
                // isProcessing is set before the null check on language, so a null language throws
                // NullPointerException with the flag already true.
                videoModel.isProcessing = true
                // The font chosen for the language is stored on the view model and also posted to
                // subtitleLiveData for observers.
                VideoGenerationUtils.getFontForLanguage(language!!).also {
                    videoModel.fontName = it
                    videoModel.subtitleLiveData.postValue(it)
                }
            }
        }
    }
}
