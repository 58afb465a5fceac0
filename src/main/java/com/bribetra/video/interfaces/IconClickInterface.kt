/*
 * Callback that passes a clicked view together with its selected icon string.
 */
package com.bribetra.video.interfaces

import android.view.View

interface IconClickInterface {

    fun onIconClick(view: View, selectedIcon: String)
}
