/*
 * Holds an integer image value and a name for one animation list entry.
 */
package com.bribetra.video.database.models.dataClass

class AnimListDataClass(var animImage: Int, var animName:String) {

}
