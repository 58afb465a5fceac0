/*
 * Binds a vertex attribute to a GL program by name: the location comes from glGetAttribLocation,
 * and unlike a uniform, a missing location always fails validation.
 */
package com.bribetra.video.studio.gles.graphics.attribute

import android.opengl.GLES20
import com.bribetra.video.studio.gles.graphics.InputValue

abstract class Attribute<T>(name: String) : InputValue<T>(name) {

	final override fun queryLocation(): Int {
		return GLES20.glGetAttribLocation(program, name)
	}

	final override fun validate() {
		if (program == -1) throw RuntimeException("Invalid program")
		if (location == -1) throw RuntimeException("Attribute name: $name is not found!")
	}

}
