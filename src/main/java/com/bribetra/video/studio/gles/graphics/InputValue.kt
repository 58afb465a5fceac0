package com.bribetra.video.studio.gles.graphics

abstract class InputValue<T>(val name: String) {

	var value: T? = null
	var program: Int = -1
		private set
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

	/**
	 * Whether a missing location is allowed; only a uniform can be optional.
	 */
	open val optional: Boolean get() = false

	fun hasValue(): Boolean = value != null

	abstract fun queryLocation(): Int
	abstract fun validate()

	/**
	 * Uploads the held value to location in the program in use.
	 */
	abstract fun set()

}
