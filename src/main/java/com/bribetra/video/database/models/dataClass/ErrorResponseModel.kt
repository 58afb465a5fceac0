/*
 * Holds a single required message string describing an error response.
 */
package com.bribetra.video.database.models.dataClass

data class ErrorResponseModel(
    val message:String
)
