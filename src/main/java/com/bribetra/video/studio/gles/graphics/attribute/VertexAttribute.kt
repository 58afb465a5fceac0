package com.bribetra.video.studio.gles.graphics.attribute

import android.opengl.GLES20
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

class VertexAttribute(
	name: String,
	val values: FloatArray,
	val components: Int
) : Attribute<FloatArray>(name) {


	/**
	 * Direct native-order buffer at 4 bytes per float, so 8 values take 32 bytes; rewound to 0.
	 */
	val buffer: FloatBuffer = ByteBuffer.allocateDirect(values.size * 4).run {
		order(ByteOrder.nativeOrder())
		asFloatBuffer()
	}.put(values).apply { position(0) }

	/**
	 * Enables the attribute and points it at buffer, components floats per vertex, tightly packed.
	 */
	override fun set() {
		validate()
		GLES20.glEnableVertexAttribArray(location)
		GLES20.glVertexAttribPointer(location, components, GLES20.GL_FLOAT, false, 0, buffer)
	}

	companion object

}
