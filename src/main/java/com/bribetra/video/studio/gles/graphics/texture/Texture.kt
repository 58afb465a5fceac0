package com.bribetra.video.studio.gles.graphics.texture

import android.opengl.GLES20

open class Texture {

	var id: Int = -1

	/**
	 * Whether the texture is to be drawn upside down or mirrored; each invert call toggles one.
	 */
	var yInverted: Boolean = false
	var xInverted: Boolean = false

	companion object {
		/**
		 * Skips generation once an id exists, so repeated binding reuses one texture.
		 */
		internal fun Texture2d.generateIfNeeded() {
			if (id == -1) generate()
		}
	}

	open fun generate() {
		val ids = IntArray(1)
		GLES20.glGenTextures(1, ids, 0)
		id = ids[0]
	}

	fun yInvert() {
		yInverted = !yInverted
	}

	fun xInvert() {
		xInverted = !xInverted
	}

}
