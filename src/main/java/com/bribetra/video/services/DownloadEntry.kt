/*
 * Runs downloadEntryAudio as an async job in the given scope, then suspends until it finishes;
 * await rethrows any failure.
 */
package com.bribetra.video.services

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun downloadEntry(
    scope: CoroutineScope,
    getVideosService: GetVideosService,
    entryImageId: Map.Entry<*, *>
) {
    val entry = scope.async { downloadEntryAudio(getVideosService, entryImageId) }
    entry.await()
}
