/*
 * Describes one font option; with no arguments, all three fields default to Arial Rounded MT Bold
 * values.
 */
package com.bribetra.video.database.models.dataClass

import androidx.annotation.Keep

@Keep
data class FontsListClass(
    var fontName: String
    = "Arial Rounded MT Bold",
    var fontFileName:String ="arial_rounded_mt_bold.ttf",
    var fontNameToUse:String ="Arial Rounded MT Bold",

    ) {
}
