/*
 * Holds optional voice settings and a story prompt as nullable strings, each null until set.
 */
package com.bribetra.video.database.models.dataClass

data class EditValuesDataClass(
    var voiceId: String? = null,
    var voiceStability: String? = null,
    var voiceSimilarityBoost: String? = null,
    var voiceType: String? = null,
    var storyPrompt: String? = null
)
