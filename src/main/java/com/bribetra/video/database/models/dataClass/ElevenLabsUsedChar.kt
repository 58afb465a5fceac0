package com.bribetra.video.database.models.dataClass

/**
 * The words of one alignment frame of the speech stream, each with its duration in milliseconds,
 * as VideoProcessingRepository collects them.
 */
typealias ElevenLabsUsedChar = List<Pair<String, Int>>
