/*
 * Wraps one nullable image string for a seekbar animation image list.
 */
package com.bribetra.video.database.models.dataClass

data class AnimSeekbarImagesDataClass(
    var img:String?
) {
}
