/*
 * Fetches voice categories by wrapping an ApiClient request in the apiClientCall helper inherited
 * from BaseRepo.
 */
package com.bribetra.video.repository

import android.content.Context
import com.bribetra.video.Keys
import com.bribetra.video.utils.VideoGenerationUtils
import com.bribetra.video.webServies.ApiClient

class VoiceNewRepository(context: Context) : BaseRepo(context) {


    /**
     * Must be assigned before getVoiceCategory runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var  apiClient: ApiClient

   suspend fun getVoiceCategory() = apiClientCall {
        apiClient.getVoiceCategories(Keys.baseUrl() + "/voices/categories", VideoGenerationUtils.generateAuthToken(),1,100)
    }

}
