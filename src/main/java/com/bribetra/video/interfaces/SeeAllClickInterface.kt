package com.bribetra.video.interfaces

import com.bribetra.video.database.models.dataClass.StyleData

interface SeeAllClickInterface {

    fun onSeeAllClick(category: StyleData?, styleType: String)

    /**
     * Passes the full item list of a category along with the style selected in it, if any.
     */
    fun onSeeAllItems(allItems: List<StyleData>, category: StyleData?)
}
