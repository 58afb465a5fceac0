/*
 * Wraps ApiClient's authentication and video endpoints: each suspend method joins
 * Keys.baseUrlAuth() or Keys.baseUrl() with a path, builds a request model, and runs the call
 * through BaseRepo's apiAuthClientCall or apiClientCall. Methods that declare a return type hand
 * back a Resource. sendTokenToServer is not suspending; it starts its own coroutine, so callers
 * get nothing back.
 */
package com.bribetra.video.repository

import android.content.Context
import com.bribetra.video.Keys
import com.bribetra.video.database.models.requestModels.GoogleSignupRequestModel
import com.bribetra.video.database.models.requestModels.SendCodeRequestModel
import com.bribetra.video.database.models.requestModels.SendTokenServerRequestModel
import com.bribetra.video.database.models.requestModels.SignUpRequestModel
import com.bribetra.video.database.models.requestModels.confirmCodeRequestModel
import com.bribetra.video.database.models.responseModels.ConfirmCodeResponseModel
import com.bribetra.video.database.models.responseModels.SignInResponseModel
import com.bribetra.video.database.models.responseModels.SignUpResponseModel
import com.bribetra.video.utils.DebugLog
import com.bribetra.video.webServies.ApiClient
import com.bribetra.video.webServies.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AuthenticationRepository(context: Context, val apiClient: ApiClient) : BaseRepo(context) {



    /**
     * Email and password go into a SignUpRequestModel, the same model signInUser sends to the
     * login path.
     */
    suspend fun userRegister(email: String?, password: String?): Resource<SignUpResponseModel> {
        return apiAuthClientCall {
            apiClient.signUp(
                Keys.baseUrlAuth() + "/register",
                SignUpRequestModel(email, password = password)
            )
        }
    }




    suspend fun signUpGoogleUser(model: GoogleSignupRequestModel): Resource<SignInResponseModel> {
        return apiAuthClientCall {
            apiClient.signUpWithGoogle(
                Keys.baseUrlAuth() + "/google-login",
                model
            )
        }
    }

    suspend fun signInUser(email: String?, password: String?): Resource<SignInResponseModel> {
        return apiAuthClientCall {
            apiClient.signIn(
                Keys.baseUrlAuth() + "/login",
                SignUpRequestModel(email, password = password)
            )
        }
    }

    /**
     * Unlike the other auth methods, the wrapped result is discarded here, so the function returns
     * Unit.
     */
    suspend fun sendVerifyCode(email: String?) {
        apiAuthClientCall {
            apiClient.sendSignUpCode(
                Keys.baseUrlAuth() + "/send-confirmation-code",
                SendCodeRequestModel(email)
            )
        }
    }


    suspend fun confirmCode(code: Int, email: String?): Resource<ConfirmCodeResponseModel> {
        return apiAuthClientCall {
            apiClient.confirmCode(
                Keys.baseUrlAuth() + "/confirm",
                confirmCodeRequestModel(code, email)
            )
        }
    }

    fun sendTokenToServer(authToken: String?, token: String) {
        DebugLog.log("Notification Token Send to Server called ${token}")
        // A fresh CoroutineScope is created on each call and not kept, so the request outlives the
        // caller and cannot be cancelled or awaited; the method returns right after launching.
        CoroutineScope(Dispatchers.IO).launch {
            val apiClientCall = withContext(Dispatchers.IO) {
                // The push token goes to the profile path, with the auth token sent in a Bearer
                // header.
                apiClient.updatePushToken(
                    url = Keys.baseUrlAuth() + "/profile",
                    "Bearer $authToken",
                    SendTokenServerRequestModel(token)
                )
            }
            if (apiClientCall.isSuccessful) {
                (apiClientCall.code())

            }
        }
    }



    /**
     * Uses apiClientCall and Keys.baseUrl() rather than the auth variants; page and limit are
     * passed through unchanged, and the return type is whatever apiClientCall yields.
     */
    suspend fun getVideoFromServer(token: String?, page: Int, limit: Int) = apiClientCall {
        apiClient.getVideos(Keys.baseUrl() + "/videos", "Bearer $token", page, limit)
    }

}
