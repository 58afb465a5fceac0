/*
 * Ties a sampler uniform to a Texture2d and, once a program is set, stores that texture's GL id as
 * its value.
 */
package com.bribetra.video.studio.gles.graphics.texture

import com.bribetra.video.studio.gles.graphics.texture.Texture.Companion.generateIfNeeded
import com.bribetra.video.studio.gles.graphics.uniform.Uniform

abstract class TextureUniform(name: String, val texture: Texture2d) : Uniform<Int>(name) {

	final override fun setProgram(program: Int) {
		super.setProgram(program)
		// A GL texture is created only while the id is still -1.
		texture.generateIfNeeded()
		validate()
		value = texture.id
	}
}
