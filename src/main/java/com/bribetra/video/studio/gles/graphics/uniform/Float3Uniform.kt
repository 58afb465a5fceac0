/*
 * Uniform holding a Vector3f, which Uniform.set uploads through glUniform3f.
 */
package com.bribetra.video.studio.gles.graphics.uniform

import com.bribetra.video.studio.gles.graphics.Vector3f

class Float3Uniform(name: String) : Uniform<Vector3f>(name)
