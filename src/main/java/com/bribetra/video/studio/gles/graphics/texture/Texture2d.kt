/*
 * 2D texture whose generate is final and allocates one GL texture name.
 */
package com.bribetra.video.studio.gles.graphics.texture

open class Texture2d : Texture() {

	final override fun generate() {
		super.generate()
	}

}
