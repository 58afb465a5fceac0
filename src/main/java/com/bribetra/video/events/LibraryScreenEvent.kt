/*
 * Event object carrying an optional search query, null when none is set.
 */
package com.bribetra.video.events

class LibraryScreenEvent {
    var query: String? = null
}
