/*
 * Holds one video's URL, UUID, play flag and sequence number.
 */
package com.bribetra.video.database.models.dataClass

data class VideoDataModel(
    var videoURL: String,
    var isPlayVideo: Boolean,
    var videoUUID: String,
    var videoSequence: Int
)
