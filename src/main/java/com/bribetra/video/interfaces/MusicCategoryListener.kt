/*
 * Callback that reports a clicked music category by its position and name.
 */
package com.bribetra.video.interfaces

interface MusicCategoryListener {

    fun onMusicCategoryClick(position: Int, categoryName: String)
}
