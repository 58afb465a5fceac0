/*
 * Uniform holding a Vector2f, which Uniform.set uploads through glUniform2f.
 */
package com.bribetra.video.studio.gles.graphics.uniform

import com.bribetra.video.studio.gles.graphics.Vector2f

class Float2Uniform(name: String) : Uniform<Vector2f>(name)
