/*
 * Holds a 4x4 float matrix as 16 elements, set to identity on construction, compared and hashed by
 * content, and walked as an Iterator through one shared element iterator.
 */
package com.bribetra.video.studio.gles.graphics

import android.opengl.Matrix

class Matrix4f : Iterator<Float> {

	val elements: FloatArray = FloatArray(16)

	// iterates once over the matrix elements
	val elementIterator: FloatIterator = elements.iterator()

	/**
	 * Identity puts 1f at indices 0, 5, 10 and 15 and 0f everywhere else.
	 */
	init {
		Matrix.setIdentityM(elements, 0)
	}

	override fun hasNext(): Boolean {
		return elementIterator.hasNext()
	}

	override fun next(): Float {
		return elementIterator.next()
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as Matrix4f

		if (!elements.contentEquals(other.elements)) return false

		return true
	}

	override fun hashCode(): Int {
		return elements.contentHashCode()
	}

	override fun toString(): String {
		return "Matrix4f(elements=${elements.contentToString()})"
	}


}
