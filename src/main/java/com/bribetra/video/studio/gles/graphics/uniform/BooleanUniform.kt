/*
 * Uniform holding a Boolean, which Uniform.set uploads as 1 or 0.
 */
package com.bribetra.video.studio.gles.graphics.uniform

class BooleanUniform(name: String) : Uniform<Boolean>(name)
