/*
 * Turns Retrofit calls made by repositories into Resource results. Each helper checks connectivity
 * on the caller's thread, then runs the request block on the IO dispatcher. It maps the response,
 * or any thrown exception, to Resource.Success or Resource.Error. Non-success replies have their
 * error body parsed with the shared Gson into ErrorResponseModel for the message. The two helpers
 * differ in which status codes count as success and in how network exceptions become messages.
 */
package com.bribetra.video.repository

import android.content.Context
import com.bribetra.video.R
import com.bribetra.video.database.models.dataClass.ErrorResponseModel
import com.bribetra.video.utils.DebugLog
import com.bribetra.video.utils.Utils
import com.bribetra.video.webServies.Resource
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

/**
 * appContext is used both for the connectivity check and to load string resources for error
 * messages.
 */
abstract class BaseRepo(val appContext: Context) {


    /**
     * Koin's inject returns a Lazy, so Gson is resolved only the first time an error body is
     * parsed.
     */
    protected val gsonLazy = KoinJavaComponent.inject<Gson>(Gson::class.java)

    /**
     * Success is 200, or 201 with a non-null body. A 204 becomes an Error whose message is the
     * code itself, "204". Any other status has its error body parsed for the message.
     */
    suspend fun <T> apiAuthClientCall(block: suspend () -> Response<T>): Resource<T> {
        // When offline the block never runs, and a fixed English message is returned instead of
        // the string resource.
        if (!Utils.isNetworkAvailable(appContext)) {
            return Resource.Error("Internet connection is not available." +
                    "Please check your internet connection.")
        }
        // The block runs here on IO, so callers may invoke this from the main dispatcher.
        return withContext(Dispatchers.IO) {
            try {
                val response = block()
                if (response.isSuccessful && response.code() == 200) {
                    Resource.Success(response.body()!!)
                } else if (response.isSuccessful && response.code() == 201 && response.body() != null) {
                    Resource.Success(response.body()!!)
                } else if (response.code() == 204) {
                    Resource.Error(response.code().toString())
                } else {
                    // string() consumes the body, so it is read once into errorBody before
                    // parsing.
                    val errorBody = response.errorBody()?.string()
                    val errorResponse =
                        gsonLazy.value.fromJson(errorBody, ErrorResponseModel::class.java)
                    DebugLog.log("API ERROR :::: " + " ${response.code()} ${errorResponse.message}")
                    Resource.Error(errorResponse.message)
                }
            } catch (e: HttpException) {
                Resource.Error(e.message ?: "Something went wrong")
            } catch (e: IOException) {
                // Every IOException, including DNS and TLS failures, maps to the
                // internet_connection string.
                Resource.Error(appContext.resources.getString(R.string.internet_connection))
            } catch (e: Exception) {
                Resource.Error("Something went wrong")
            }
        }
    }
    /**
     * Stricter than apiAuthClientCall: 200 also needs a non-null body, and 204 gets no special
     * case, so it goes through error-body parsing.
     */
    suspend fun <T> apiClientCall(block: suspend () -> Response<T>): Resource<T> {
        if (!Utils.isNetworkAvailable(appContext)) {
            return Resource.Error(appContext.resources.getString(R.string.internet_connection))
        }
        return withContext(Dispatchers.IO) {
            try {
                val response = block()
                if (response.isSuccessful && response.code() == 200 && response.body() != null) {
                    Resource.Success(response.body()!!)
                } else if (response.isSuccessful && response.code() == 201 && response.body() != null) {
                    Resource.Success(response.body()!!)
                } else {
                    val errorBody = response.errorBody()?.string()
                    val errorResponse =
                        gsonLazy.value.fromJson(errorBody, ErrorResponseModel::class.java)
                    DebugLog.log("API ERROR :::: " + " ${response.code()} ${errorResponse.message}")
                    Resource.Error(errorResponse.message)
                }
            } catch (e: HttpException) {
                Resource.Error(e.message ?: "Something went wrong")
            } catch (e: SSLHandshakeException) {
                Resource.Error(appContext.resources.getString(R.string.internet_connection))
            } catch (e: UnknownHostException) {
                Resource.Error(appContext.resources.getString(R.string.internet_connection))
            } catch (e: IOException) {
                Resource.Error(e.message ?: "Something went wrong")
            } catch (e: Exception) {
                // Unlike apiAuthClientCall, the exception's message is appended after two spaces.
                Resource.Error("Something went wrong  " + e.message)
            }

        }
    }
}
