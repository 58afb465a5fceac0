package com.bribetra.video.studio.gles.graphics.attribute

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

	companion object

}
