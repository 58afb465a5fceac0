/*
 * Sets an IntUniform through glUniform1i only when the integer differs from the cached one.
 */
package com.bribetra.video.studio.gles.graphics.uniform

import android.opengl.GLES20

fun IntUniform.setValue(value: Int) {
	validate()
	if (this.value == value) return
	validate()
	GLES20.glUniform1i(location, value)
	this.value = value
}
