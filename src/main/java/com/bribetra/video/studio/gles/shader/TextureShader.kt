/*
 * Holds GLSL sources, draw settings and GL attribute and uniform handles for texture drawing.
 * Shader.createProgram casts to this class to read vertexShaderSource and takes the fragment
 * source through getShaderSource, so both source strings must be assigned before that call.
 */
package com.bribetra.video.studio.gles.shader

import com.bribetra.video.studio.gles.graphics.Matrix4f
import com.bribetra.video.studio.gles.graphics.Vector2f
import com.bribetra.video.studio.gles.graphics.attribute.VertexAttribute
import com.bribetra.video.studio.gles.graphics.uniform.BooleanUniform
import com.bribetra.video.studio.gles.graphics.uniform.Float2Uniform
import com.bribetra.video.studio.gles.graphics.uniform.FloatUniform
import com.bribetra.video.studio.gles.graphics.uniform.IntUniform
import com.bribetra.video.studio.gles.graphics.uniform.Mat4Uniform

// Base shader for drawing textures
open class TextureShader : Shader() {

    // Properties
    lateinit var vertexShaderSource: String
    lateinit var fragmentShaderSource: String
    var isEnabled: Boolean = false
    var isBlending: Boolean = false
    lateinit var matrix: Matrix4f
    var alpha: Float = 0.0f
    lateinit var size: Vector2f
    /**
     * None of these lateinit handles are assigned in this class, and reading one before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var positionAttribute: VertexAttribute
    lateinit var texCoordAttribute: VertexAttribute
    lateinit var firstFlagUniform: BooleanUniform
    lateinit var secondFlagUniform: BooleanUniform
    lateinit var matrixUniform: Mat4Uniform
    lateinit var intensityUniform: FloatUniform
    lateinit var sizeUniform: Float2Uniform
    lateinit var textureUniform: IntUniform

    companion object {
    }

    // Returns the fragment shader source
    override fun getFragmentSource(): String {
        // If fragmentShaderSource was never set, this throws instead of returning empty text.
        return fragmentShaderSource
    }

    // Implementing the getter for shaderSource
    final override fun getShaderSource(): String {
        // Being final, subclasses change the fragment program only by setting fragmentShaderSource
        // or overriding getFragmentSource.
        return getFragmentSource()
    }
}
