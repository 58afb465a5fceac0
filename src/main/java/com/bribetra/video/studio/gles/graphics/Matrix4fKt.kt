/*
 * Lets for-loops walk a Matrix4f through a fresh element iterator, and reads or writes its 16
 * elements by index.
 */
package com.bribetra.video.studio.gles.graphics

inline operator fun Matrix4f.iterator(): FloatIterator = elements.iterator()

inline operator fun Matrix4f.get(index: Int): Float = elements[index]
inline operator fun Matrix4f.set(index: Int, value: Float) {
	elements[index] = value
}
