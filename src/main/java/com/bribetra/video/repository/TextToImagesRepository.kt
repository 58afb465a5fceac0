/*
 * Holds an ApiClient that must be assigned before any use.
 */
package com.bribetra.video.repository

import com.bribetra.video.webServies.ApiClient

class TextToImagesRepository {
    lateinit var apiClient : ApiClient
}
