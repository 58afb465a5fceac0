/*
 * Pairs a success flag, false by default, with a key or message string.
 */
package com.bribetra.video.database.models.dataClass

data class ElevanLabsSuccessErrorResponse(
    var isSuccess:Boolean = false,
    var keyOrMessage:String = ""
)
