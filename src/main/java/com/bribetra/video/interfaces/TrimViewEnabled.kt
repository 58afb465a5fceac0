/*
 * Callbacks for a change in trim state and for a crop click on a view.
 */
package com.bribetra.video.interfaces

import android.view.View

interface TrimViewEnabled {

    fun onTrimStateChanged()

    fun onClickCrop(view: View)
}
