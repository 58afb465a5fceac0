/*
 * Sends a Matrix4f to a Mat4Uniform, skipping only another instance with equal elements; passing
 * the cached instance re-sends it, which carries edits made in place.
 */
package com.bribetra.video.studio.gles.graphics.uniform

import android.opengl.GLES20
import com.bribetra.video.studio.gles.graphics.Matrix4f

fun Mat4Uniform.setValue(value: Matrix4f) {
	validate()
	if (this.value !== value && this.value == value) return
	validate()
	GLES20.glUniformMatrix4fv(location, 1, false, value.elements, 0)
	this.value = value
}
