/*
 * Reports a chosen style together with its category name; selectedIndex defaults to null when it
 * is omitted.
 */
package com.bribetra.video.interfaces

import com.bribetra.video.database.models.dataClass.StyleData

interface CategoryStyleSelectInterface {

    fun onStyleSelected(
        categoryName: String,
        styleData: StyleData, fromCategoriesList: Boolean,
        selectedIndex: Int? = null
    )
}
