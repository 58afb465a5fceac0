/*
 * Pairs a hex color with its ASS subtitle color code, and both defaults describe white.
 */
package com.bribetra.video.database.models.dataClass

data class ColorsListClass(var colorHexCode:String = "#FFFFFF",var colorAssFileCode:String = "&HFFFFFF")
