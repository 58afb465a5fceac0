/*
 * Wraps a Transition in a two-texture fragment shader and draws it. A fixed prelude declares the
 * samplers, progress and getFromColor/getToColor, and forward-declares transition(uv); the
 * transition's GLSL body is appended to define it. Init calls addInputValue on the progress,
 * texture and transition uniforms. Draw checks and binds the program, sets the values, draws a
 * four-vertex strip and then unbinds.
 */
package com.bribetra.video.studio.gles.transition

import android.opengl.GLES20
import com.bribetra.video.studio.gles.graphics.texture.Texture
import com.bribetra.video.studio.gles.graphics.uniform.FloatUniform
import com.bribetra.video.studio.gles.graphics.uniform.IntUniform
import com.bribetra.video.studio.gles.graphics.uniform.Uniform
import com.bribetra.video.studio.gles.shader.TextureShader
import java.util.LinkedList

open class TransitionalTextureShader(
    private val transition: Transition
) : TextureShader() {

    /**
     * The texture sampler feeds getFromColor and texture2 feeds getToColor; the added "\n" starts
     * the appended body on its own line.
     */
    private val transitionShaderSource : String = """
            precision mediump float;

            uniform sampler2D texture;
            uniform sampler2D texture2;
            uniform sampler2D textureQuote;

            uniform float progress;
            uniform float ratio;

            varying vec2 texCoord;

            vec4 getFromColor(vec2 uv) {
                return texture2D(texture, uv);
            }

            vec4 getToColor(vec2 uv) {
                return texture2D(texture2, uv);
            }

            vec4 transition(vec2 uv);

            void main() {
                gl_FragColor = transition(texCoord);
            }
        """ + "\n" + transition.glslBody

    /**
     * Read only inside draw, so a new value takes effect on the next draw call.
     */
    var progress : Float = 0f

    private val progressUniform : FloatUniform
    /**
     * Value 0 goes with the GLSL name texture and texture2Uniform's value 1 goes with texture2, so
     * the two samplers differ; draw also sets each one's index to a texture id.
     */
    private val textureUniform2 : IntUniform
    private val texture2Uniform : IntUniform
    private val uniforms = LinkedList<Uniform<*>>()

    /**
     * When set, draw inverts both textures before drawing and inverts them again after the draw
     * call.
     */
    var flipY = false
    var flipX = false

    init {
        progressUniform = FloatUniform("progress")
        progressUniform.addInputValue()

        textureUniform2 = IntUniform("texture")
        textureUniform2.value = 0
        textureUniform2.addInputValue()

        texture2Uniform  = IntUniform("texture2")
        texture2Uniform.value = 1
        texture2Uniform.addInputValue()

        // These are also set one by one on every draw, outside the inputValues loop.
        for (uniform in transition.uniforms) {
            uniform.addInputValue()
        }
    }

    final override fun getFragmentSource(): String = transitionShaderSource

    fun draw(tex1: Texture, tex2: Texture) {
        // Runs only after the program check and glUseProgram, because GL uniform updates apply to
        // the program currently in use.
        val renderTask: () -> Unit = {
            if (flipY) {
                tex1.yInvert()
                tex2.yInvert()
            }

            if (flipX) {
                tex1.xInvert()
                tex2.xInvert()
            }

            progressUniform.value = progress
            inputValues.forEach {
                // Required inputs are always set; optional ones are set only once they hold a
                // value.
                if (it.hasValue() || !it.optional) {
                    it.set()
                }
            }

            textureUniform2.index = tex1.id
            texture2Uniform.index = tex2.id

            transition.uniforms.forEach {
                it.set()
            }

            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)

            if (flipY) {
                tex1.yInvert()
                tex2.yInvert()
            }
            if (flipX) {
                tex1.xInvert()
                tex2.xInvert()
            }
        }

        val programId = programId

        // Fails before touching GL state, so draw needs a programId other than -1 and linked set
        // to true.
        if (programId == -1 || !linked) {
            throw RuntimeException("Program is invalid!")
        }

        GLES20.glUseProgram(programId)
        renderTask.invoke()
        // Leaves no program bound, so any later GL drawing must bind its own.
        GLES20.glUseProgram(0)
    }

    companion object

}
