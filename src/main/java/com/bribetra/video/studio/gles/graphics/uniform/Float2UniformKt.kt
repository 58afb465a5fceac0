/*
 * Sends two floats to a Float2Uniform and caches them as a Vector2f, skipping GL when the cache
 * already matches.
 */
package com.bribetra.video.studio.gles.graphics.uniform

import android.opengl.GLES20
import com.bribetra.video.studio.gles.graphics.Vector2f

fun Float2Uniform.setValue(x: Float, y: Float) {
	validate()
	val value = value
	if (value?.x == x && value.y == y) return
	validate()
	GLES20.glUniform2f(this.location, x, y)
	this.value = Vector2f(x, y)
}
