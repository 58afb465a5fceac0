/*
 * Uniform holding a Vector4f, whose fourth component a goes to glUniform4f.
 */
package com.bribetra.video.studio.gles.graphics.uniform

import com.bribetra.video.studio.gles.graphics.Vector4f

class Float4Uniform(name: String) : Uniform<Vector4f>(name)
