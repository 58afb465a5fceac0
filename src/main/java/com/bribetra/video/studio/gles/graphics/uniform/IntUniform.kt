package com.bribetra.video.studio.gles.graphics.uniform

import android.opengl.GLES20

/**
 * Value is cached so setValue sends glUniform1i only on change.
 */
class IntUniform(name: String) : Uniform<Int>(name) {

	/**
	 * Texture id read by this sampler uniform: setting it binds that texture to the texture unit
	 * held in value (unit 0 when there is none).
	 */
	var index: Int = -1
		set(textureId) {
			field = textureId
			GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + (value ?: 0))
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
		}

}
