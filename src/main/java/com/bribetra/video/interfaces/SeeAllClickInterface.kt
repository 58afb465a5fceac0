package com.bribetra.video.interfaces

import com.bribetra.video.database.models.dataClass.StyleData

interface SeeAllClickInterface {

    fun onSeeAllClick(category: StyleData, styleType: String)

    /**
     * Passes the full item list along with the category it belongs to.
     */
    fun onSeeAllItems(allItems: List<StyleData>, category: StyleData)
}
