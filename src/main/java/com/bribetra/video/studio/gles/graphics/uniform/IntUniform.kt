package com.bribetra.video.studio.gles.graphics.uniform

/**
 * Value is cached so setValue sends glUniform1i only on change.
 */
class IntUniform(name: String) : Uniform<Int>(name)
