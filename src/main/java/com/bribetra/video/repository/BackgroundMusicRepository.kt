/*
 * Fetches the background music categories through ApiClient, using BaseRepo's apiClientCall to
 * wrap the result in a Resource.
 */
package com.bribetra.video.repository

import android.content.Context
import com.bribetra.video.Keys
import com.bribetra.video.database.models.responseModels.MusicCategoryResponseModel
import com.bribetra.video.webServies.ApiClient
import com.bribetra.video.webServies.Resource

class BackgroundMusicRepository(context: Context) : BaseRepo(context) {
    /**
     * Must be assigned before getBackgroundMusicCategory runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var apiClient: ApiClient
    suspend fun getBackgroundMusicCategory(): Resource<MusicCategoryResponseModel> {
        return apiClientCall {
            apiClient.getMusicCategories(
                url = Keys.baseUrl() + "/categories", 1, 100, "ASC"
            )
        }
    }

}
