/*
 * Holds one story text, which may be null and can be reassigned.
 */
package com.bribetra.video.database.models.dataClass

data class ScriptData(
    var story: String? = null
)
