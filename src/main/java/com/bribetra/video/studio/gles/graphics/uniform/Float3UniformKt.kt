/*
 * Sends three floats to a Float3Uniform and caches them, skipping GL when the cached Vector3f
 * matches; with nothing cached it always uploads.
 */
package com.bribetra.video.studio.gles.graphics.uniform

import android.opengl.GLES20
import com.bribetra.video.studio.gles.graphics.Vector3f

fun Float3Uniform.setValue(x: Float, y: Float, z: Float) {
	validate()
	val value = value
	if (value?.x == x && value.y == y && value.z == z) return
	validate()
	GLES20.glUniform3f(this.location, x, y, z)
	this.value = Vector3f(x, y, z)
}
