/*
 * Uniform holding a Matrix4f, sent as a single non-transposed 4x4 matrix.
 */
package com.bribetra.video.studio.gles.graphics.uniform

import com.bribetra.video.studio.gles.graphics.Matrix4f

class Mat4Uniform(name: String) : Uniform<Matrix4f>(name)
