/*
 * Callback pair for the select-music action and the clear-music action.
 */
package com.bribetra.video.interfaces

interface SelectMusicClickInterface {

    fun onMusicSelectClick()

    fun onMusicClearClick()

}
