package com.bribetra.video.studio.gles.graphics.uniform

import android.opengl.GLES20
import com.bribetra.video.studio.gles.graphics.InputValue

abstract class Uniform<T>(name: String) : InputValue<T>(name) {

	/**
	 * When true, a missing location passes validation; GL ignores uploads to location -1.
	 */
	var optional = false

	final override fun queryLocation(): Int {
		return GLES20.glGetUniformLocation(program, name)
	}

	final override fun validate() {
		if (program == -1) throw RuntimeException("Invalid program")
		if (location == -1 && !optional) throw RuntimeException("Uniform name: $name is not found! Did you Initialize it yet?")
	}

}
