package com.bribetra.video.webServies

/**
 * data is untyped Any?, so callers cast it, as the upload step does.
 */
sealed class Resource<T>(val data: Any? = null, val message: String? = null) {
    class Success<T>(data: Any?) : Resource<T>(data = data)
    class Loading<T> : Resource<T>()
    class Error<T>(errorMessage: String) : Resource<T>(message = errorMessage)
}
