/*
 * Backs the uniform wrappers: setting a program looks up the location by name, and validate
 * rejects an unset program and, unless optional, a missing location. The typed setValue extensions
 * skip unchanged values, while set picks the GL call by runtime type.
 */
package com.bribetra.video.studio.gles.graphics.uniform

import android.opengl.GLES20
import com.bribetra.video.studio.gles.graphics.InputValue
import com.bribetra.video.studio.gles.graphics.Matrix4f
import com.bribetra.video.studio.gles.graphics.Vector2f
import com.bribetra.video.studio.gles.graphics.Vector3f
import com.bribetra.video.studio.gles.graphics.Vector4f

abstract class Uniform<T>(name: String) : InputValue<T>(name) {

	/**
	 * Replaces the read-only InputValue getter with a writable flag, so a uniform whose location
	 * is -1 can still pass validation.
	 */
	override var optional = false

	final override fun queryLocation(): Int {
		return GLES20.glGetUniformLocation(program, name)
	}

	final override fun validate() {
		if (program == -1) throw RuntimeException("Invalid program")
		// An optional uniform keeps location -1, and GL silently ignores uniform calls made with
		// that location.
		if (location == -1 && !optional) throw RuntimeException("Uniform name: $name is not found! Did you Initialize it yet?")
	}

	/**
	 * Uploads the held value whether or not it changed; a uniform without a value uploads
	 * nothing. Booleans go to GL as 1 or 0.
	 */
	final override fun set() {
		validate()
		// A value of any type not listed here matches no branch, so nothing is uploaded.
		when (val value = value) {
			is Int -> GLES20.glUniform1i(location, value)
			is Boolean -> GLES20.glUniform1i(location, if (value) 1 else 0)
			is Float -> GLES20.glUniform1f(location, value)
			is Vector2f -> GLES20.glUniform2f(location, value.x, value.y)
			is Vector3f -> GLES20.glUniform3f(location, value.x, value.y, value.z)
			is Vector4f -> GLES20.glUniform4f(location, value.x, value.y, value.z, value.a)
			is Matrix4f -> GLES20.glUniformMatrix4fv(location, 1, false, value.elements, 0)
		}
	}

}
