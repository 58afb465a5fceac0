/*
 * OkHttp interceptor that copies each outgoing request, sets a fixed app-version header (replacing
 * any existing value), and passes the copy down the chain.
 */
package com.bribetra.video.modules

import okhttp3.Interceptor
import okhttp3.Response

class AppVersionInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val newRequest = originalRequest.newBuilder()
            .header(
                "app-version", "2.1.5"
            )
            .build()

        return chain.proceed(newRequest)
    }
}
