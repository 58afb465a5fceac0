package com.bribetra.video.studio.gles.graphics

abstract class InputValue<T>(val name: String) {

	var value: T? = null
	var program: Int = -1
	var location: Int = -1

	/**
	 * Rejects -1 first, then resolves the location before validate so subclasses can check both.
	 */
	open fun setProgram(program: Int) {
		if (program == -1) throw RuntimeException("Invalid program")
		this.program = program
		this.location = queryLocation()
		validate()
	}

	abstract fun queryLocation(): Int
	abstract fun validate()

}
