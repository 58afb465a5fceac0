/*
 * Immutable four-float value whose fourth component is a, defaulting to zeros.
 */
package com.bribetra.video.studio.gles.graphics

data class Vector4f (
	val x: Float = 0f,
	val y: Float = 0f,
	val z: Float = 0f,
	val a: Float = 0f
) {

	companion object
}
