/*
 * Backs the sign-up, sign-in, account and data-clearing screens: it runs registration, code
 * confirmation, email and Google sign-in, verification-code and password-recovery requests,
 * account deletion, and deletion of the user's cloned voices, and it can also total the storage
 * used by saved videos. Each public method launches a coroutine in viewModelScope, does its
 * repository, API, file or DAO work on Dispatchers.IO, and then posts the result to a
 * MutableLiveData field or passes a message to the callbacks it was given. Dependencies are Koin
 * lazies, so each is resolved the first time its value is read. Only getVideoListSize writes
 * videoCount and totalVideoSize.
 */
package com.bribetra.video.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribetra.video.Keys
import com.bribetra.video.database.models.dataClass.ErrorResponseModel
import com.bribetra.video.database.models.requestModels.GoogleSignupRequestModel
import com.bribetra.video.database.models.requestModels.SendCodeRequestModel
import com.bribetra.video.database.models.responseModels.ConfirmCodeResponseModel
import com.bribetra.video.database.models.responseModels.SignInResponseModel
import com.bribetra.video.database.models.responseModels.SignUpResponseModel
import com.bribetra.video.database.models.responseModels.VoiceListDataResponseModel
import com.bribetra.video.initializers.DatabaseInitializer
import com.bribetra.video.repository.AuthenticationRepository
import com.bribetra.video.repository.VideoImagesRepository
import com.bribetra.video.repository.VideoMainRepository
import com.bribetra.video.repository.VoiceCloneRepository
import com.bribetra.video.utils.DebugLog
import com.bribetra.video.utils.Utils
import com.bribetra.video.utils.VideoAiPreferences
import com.bribetra.video.view.activity.authFlow.AccountDetailsActivity
import com.bribetra.video.view.activity.authFlow.AccountDetailsLoginCallback
import com.bribetra.video.webServies.Resource
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import unnamed.AccountDetailsFunction
import unnamed.ForgotPasswordResultHandler
import unnamed.ResultHandler
import unnamed.StringUtils
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

class AuthenticationViewModel : ViewModel() {

    /**
     * inject returns a Lazy, so the Gson instance is looked up only when gsonLazy.value is first
     * read, which happens only on an error path.
     */
    private val gsonLazy = KoinJavaComponent.inject<Gson>(Gson::class.java)
    private val authenticationRepositoryLazy = KoinJavaComponent.inject<AuthenticationRepository>(AuthenticationRepository::class.java)
    private val videoMainRepositoryLazy = KoinJavaComponent.inject<VideoMainRepository>(VideoMainRepository::class.java)
    private val videoImagesRepositoryLazy = KoinJavaComponent.inject<VideoImagesRepository>(VideoImagesRepository::class.java)
    private val voiceCloneRepositoryLazy = KoinJavaComponent.inject<VoiceCloneRepository>(VoiceCloneRepository::class.java)
    private val videoAiPreferencesLazy = KoinJavaComponent.inject<VideoAiPreferences>(VideoAiPreferences::class.java)

    /**
     * Every access goes through the lazy, so the lookup happens once and later reads return the
     * same instance.
     */
    private val authenticationRepository get() = authenticationRepositoryLazy.value

    /**
     * These fields are fed with postValue from coroutines. If several values are posted before the
     * main thread runs, observers receive only the last one.
     */
    val userRegisterResult = MutableLiveData<Resource<SignUpResponseModel>>()
    val confirmCodeResult = MutableLiveData<Resource<ConfirmCodeResponseModel>>()
    val loginUserResult = MutableLiveData<Resource<SignInResponseModel>>()
    val videoListSize = MutableLiveData<Long>()
    /**
     * Both fields are overwritten by getVideoListSize, which sets videoCount to the row count and
     * resets totalVideoSize to 0 at the start of every call.
     */
    var videoCount = 0
    var totalVideoSize = 0L
    val loginGoogleUserResult = MutableLiveData<Resource<SignInResponseModel>>()
    val errorMessage = MutableLiveData<String>()
    /**
     * Nullable, but the shown code only ever posts true to it.
     */
    val cloneVoicesDeleted = MutableLiveData<Boolean?>()

    /**
     * withContext suspends until the repository call returns, and its Resource is posted
     * unchanged. The launch is tied to the ViewModel, so nothing is posted once it has been
     * cleared.
     */
    fun userRegister(email: String, password: String) {
        viewModelScope.launch {
            userRegisterResult.postValue(withContext(Dispatchers.IO) {
                authenticationRepository.userRegister(email, password)
            })
        }
    }

    fun confirmCode(code: Int, email: String) {
        viewModelScope.launch {
            confirmCodeResult.postValue(withContext(Dispatchers.IO) {
                authenticationRepository.confirmCode(code, email)
            })
        }
    }

    fun loginUser(email: String, password: String) {
        viewModelScope.launch {
            loginUserResult.postValue(withContext(Dispatchers.IO) {
                authenticationRepository.signInUser(email, password)
            })
        }
    }

    fun loginGoogleUser(model: GoogleSignupRequestModel) {
        viewModelScope.launch {
            loginGoogleUserResult.postValue(withContext(Dispatchers.IO) {
                authenticationRepository.signUpGoogleUser(model)
            })
        }
    }

    /**
     * Nothing observes the outcome, because the repository's return value is discarded.
     */
    fun sendVerifyCode(email: String) {
        viewModelScope.launch(Dispatchers.IO) {
            authenticationRepository.sendVerifyCode(email)
        }
    }

    /**
     * Deletes each direct entry of the activity's filesDir and ignores the results of delete.
     * File.delete does not remove a directory that still has content, so such entries stay.
     */
    fun listFilesInCacheDirectory(context: AccountDetailsActivity) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val cacheDirectory = context.filesDir
                if (cacheDirectory.exists()) {
                    cacheDirectory.listFiles()!!.forEach { file ->
                        val myFile = File(file.absoluteFile.toString())
                        myFile.delete()
                    }
                }
            }
        }
    }

    /**
     * Success means exactly HTTP 204. Any other response, including another 2xx such as 200, goes
     * to the error branch, where the error body is parsed as ErrorResponseModel and its message is
     * handed to errorCallback.
     */
    fun deleteAccount(
        token: String,
        successCallback: AccountDetailsLoginCallback,
        errorCallback: AccountDetailsFunction
    ) {
        viewModelScope.launch {
            val response = try {
                withContext(Dispatchers.IO) {
                    authenticationRepository.apiClient.deleteUser(
                        Keys.baseUrlAuth() + "/delete",
                        "Bearer $token"
                    )
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that a cleared ViewModel stops the coroutine instead
                // of reporting a generic error.
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                errorCallback.invoke("Something went wrong")
                return@launch
            }

            if (response.isSuccessful && response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                successCallback.invoke("Success")
            } else {
                val errorBody = response.errorBody()
                val errorResponse = gsonLazy.value.fromJson(errorBody?.string(), ErrorResponseModel::class.java)
                errorCallback.invoke(errorResponse.message)
            }
        }
    }

    /**
     * Empties the video images table and then the video main table. Each bare .value line only
     * forces Koin to resolve the repository, and the returned instance is not used.
     */
    fun clearDatabase() {
        viewModelScope.launch(Dispatchers.IO) {
            videoImagesRepositoryLazy.value
            DatabaseInitializer.getDatabase().videoImagesDao().deleteAll()
            videoMainRepositoryLazy.value
            DatabaseInitializer.getDatabase().videoMainDao().deleteAll()
        }
    }

    /**
     * Success here requires HTTP 200, not the 204 that deleteAccount expects.
     */
    fun forgotPassword(email: String, successHandler: ForgotPasswordResultHandler, errorHandler: ForgotPasswordResultHandler) {
        viewModelScope.launch {
            try {
            val response = withContext(Dispatchers.IO) {
                authenticationRepository.apiClient.passwordRecoveryRequest(
                    Keys.baseUrlAuth() + "/password-recovery-request",
                    SendCodeRequestModel(email)
                )
            }
            // The try covers the request and reading and parsing the error body. A failure there
            // reports a generic message instead of throwing.
                if (response.isSuccessful && response.code() == HttpURLConnection.HTTP_OK) {
                    successHandler.invoke("Success")
                } else {
                    val errorBody = response.errorBody()
                    val errorResponse = gsonLazy.value.fromJson(errorBody?.string(), ErrorResponseModel::class.java)
                    errorHandler.invoke(errorResponse.message)
                }
            } catch (e1: CancellationException) {
                throw e1
            } catch (e1: Exception) {
                e1.printStackTrace()
                errorHandler.invoke("Something went wrong")
            }
        }
    }

    /**
     * For each stored video, the size comes from the local file when finalUrl is non-empty.
     * File.length returns 0 for a missing file. Otherwise the size comes from a remote HEAD lookup
     * when serverVideoId is non-empty and serverUrl is usable.
     */
    fun getVideoListSize() {
        viewModelScope.launch(Dispatchers.IO) {
            val videosList = withContext(Dispatchers.IO) {
                videoMainRepositoryLazy.value
                DatabaseInitializer.getDatabase().videoMainDao().getAll()
            }
            videoCount = videosList.size
            totalVideoSize = 0L
            videosList.forEach { model ->
                if ((model.finalUrl?.length ?: 0) > 0) {
                    val finalFile = File(model.finalUrl.toString())
                    totalVideoSize += finalFile.length()
                } else if ((model.serverVideoId?.length ?: 0) > 0 && (model.serverUrl?.equals("null") != false || model.serverUrl?.length == 0).not()) {
                    val url = URL(model.serverUrl.toString())
                    // Runs once per HEAD lookup: a Content-Length found is added to totalVideoSize,
                    // which is then posted; a failed lookup (null) changes nothing.
                    val urlConnectionObject: (String?) -> Unit = ResultHandler(this@AuthenticationViewModel, 0)
                    // Each remote lookup runs in its own coroutine, and the forEach does not wait
                    // for it. The post at the end carries whatever totalVideoSize holds at that
                    // moment, and lookups add to it later.
                    viewModelScope.launch(Dispatchers.IO) {
                        var urlConnection: HttpURLConnection? = null
                        try {
                            withContext(Dispatchers.IO) {
                                // HEAD request to read the remote file size
                                urlConnection = url.openConnection() as HttpURLConnection
                                urlConnection!!.requestMethod = "HEAD"
                                val responseCode = urlConnection!!.responseCode
                                if (responseCode == HttpURLConnection.HTTP_OK) {
                                    val fileSize = urlConnection?.getHeaderField("Content-Length")
                                    // trim never returns null, so this test only checks that the
                                    // header exists. A blank Content-Length is still passed to the
                                    // handler.
                                    if (fileSize?.trim() != null) {
                                        urlConnectionObject.invoke(fileSize)
                                    } else {
                                        urlConnectionObject.invoke(null)
                                    }
                                } else {
                                    DebugLog.log("Exception1 $responseCode")
                                    urlConnectionObject.invoke(null)
                                }
                            }
                        } catch (e: Exception) {
                            DebugLog.log("Exception ${e.message}")
                            urlConnectionObject.invoke(null)
                        } finally {
                            // Runs after success, non-200 responses and exceptions alike, so each
                            // connection opened is disconnected.
                            urlConnection?.disconnect()
                        }
                    }
                }
            }
            // videoCount was already set from the row count before any size was added.
            videoListSize.postValue(totalVideoSize)
        }
    }

    /**
     * Loads all voices and keeps those whose userID equals the stored user_id, which defaults to
     * 0. It then sends a DELETE for each one in order. A Loading result does nothing, and an Error
     * result posts its message.
     */
    fun deleteCloneVoice() {
        viewModelScope.launch {
            val voiceList = voiceCloneRepositoryLazy.value.getAllVoiceData()
            when (voiceList) {
                is Resource.Loading -> {

                }
                is Resource.Success -> {
                    val userId = videoAiPreferencesLazy.value.preferences.getInt("user_id", 0)
                    (voiceList.data as VoiceListDataResponseModel?)?.let { voiceListDataResponseModel ->
                        voiceListDataResponseModel.voiceListData.filter { it.userID == userId }.forEach { voiceModel ->
                            val response = try { withContext(Dispatchers.IO) {
                                val voiceIdCustom = voiceModel.id
                                // A missing token becomes an empty string, so the header is sent
                                // as "Bearer " with nothing after it.
                                val accessToken = videoAiPreferencesLazy.value.preferences.getString("access_token", "").toString()
                                DebugLog.log("deleteVoiceFromServer called ::: $voiceIdCustom")
                                authenticationRepository.apiClient.deleteAudio(
                                    Keys.baseUrl() + "/voices/" + voiceIdCustom,
                                    "Bearer $accessToken"
                                )
                            } } catch (e: CancellationException) {
                                throw e
                            } catch (e: Exception) {
                                e.printStackTrace()
                                errorMessage.postValue("Something went wrong")
                                // return@let leaves the whole let block. The remaining voices are
                                // not deleted and cloneVoicesDeleted is not posted.
                                return@let
                            }
                            // Any status other than 204, 2xx ones included, counts as a failure
                            // and ends the loop.
                            if (!response.code().equals(HttpURLConnection.HTTP_NO_CONTENT)) {
                                val gson = Utils.gsonLazy.value
                                // A body that is not valid JSON yields null here, and toString
                                // then turns the null message into the text "null" that gets
                                // posted.
                                val errorResponse = try {
                                    gson.fromJson(response.errorBody()?.string(), ErrorResponseModel::class.java)
                                } catch (e: JsonSyntaxException) {
                                    e.printStackTrace()
                                    null
                                }
                                StringUtils.debugLog("Error body :- ", errorResponse?.message)
                                errorMessage.postValue(errorResponse?.message.toString())
                                return@let
                            }
                        }
                        // Posted only when every matching delete returned 204. That includes the
                        // case where the user owns no voices, or where the list holds no data at
                        // all.
                        cloneVoicesDeleted.postValue(true)
                    }
                }
                is Resource.Error -> {
                    errorMessage.postValue(voiceList.message)
                }
            }
        }
    }
}
