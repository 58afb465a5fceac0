/*
 * Immutable three-float value compared by component, defaulting to zeros.
 */
package com.bribetra.video.studio.gles.graphics

data class Vector3f (
	val x: Float = 0f,
	val y: Float = 0f,
	val z: Float = 0f
) {

	companion object
}
