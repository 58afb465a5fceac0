package com.bribetra.video.webServies

/**
 * data is the reply body as T; callers that hold a Resource<*> cast it, as the upload step does.
 */
sealed class Resource<T>(val data: T? = null, val message: String? = null) {
    class Success<T>(data: T?) : Resource<T>(data = data)
    class Loading<T> : Resource<T>()
    class Error<T>(errorMessage: String) : Resource<T>(message = errorMessage)
}
