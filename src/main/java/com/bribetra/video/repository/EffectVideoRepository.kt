/*
 * Fetches the effects list from the server, wrapping the request in the base class's status and
 * error handling.
 */
package com.bribetra.video.repository

import android.content.Context
import com.bribetra.video.Keys
import com.bribetra.video.webServies.ApiClient
import com.bribetra.video.webServies.Resource
import com.example.example.EffectResponseModel

class EffectVideoRepository(
    context: Context,
    private val apiClient: ApiClient
) : BaseRepo(context) {

    /**
     * Uses apiAuthClientCall, so a 204 reply becomes Error("204") rather than a parsed error body.
     */
    suspend fun getEffectList(): Resource<EffectResponseModel> {
        return apiAuthClientCall {
            apiClient.getEffects(Keys.baseUrl().plus("/reference/effects"), 1, 50)
        }
    }

}
