/*
 * Mutable pair of floats compared by component, defaulting to zero.
 */
package com.bribetra.video.studio.gles.graphics

data class Vector2f (
	var x: Float = 0f,
	var y: Float = 0f
) {

	companion object
}
