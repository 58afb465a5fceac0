/*
 * Callback that reports a clicked language by list position and by name.
 */
package com.bribetra.video.interfaces

interface LanguageClickInterface {

    fun onLanguageClick(pos: Int, languageName: String)
}
