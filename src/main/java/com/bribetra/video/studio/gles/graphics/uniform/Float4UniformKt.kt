/*
 * Sends four floats to a Float4Uniform and caches them, skipping GL when the cached Vector4f
 * matches; w is compared with a and stored as a.
 */
package com.bribetra.video.studio.gles.graphics.uniform

import android.opengl.GLES20
import com.bribetra.video.studio.gles.graphics.Vector4f

fun Float4Uniform.setValue(x: Float, y: Float, z: Float, w: Float) {
	validate()
	val value = value
	if (value?.x == x && value.y == y && value.z == z && value.a == w) return
	validate()
	GLES20.glUniform4f(this.location, x, y, z, w)
	this.value = Vector4f(x, y, z, w)
}
