/*
 * Float uniform whose setValue calls glUniform1f and caches the value only when it differs from
 * the cached one.
 */
package com.bribetra.video.studio.gles.graphics.uniform

import android.opengl.GLES20

class FloatUniform(name: String) : Uniform<Float>(name) {

	fun setValue(value: Float) {
		validate()
		if (this.value == value) return
		validate()
		GLES20.glUniform1f(location, value)
		this.value = value
	}

}
