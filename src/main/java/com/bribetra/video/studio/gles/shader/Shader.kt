package com.bribetra.video.studio.gles.shader

import android.opengl.GLES20
import com.bribetra.video.studio.gles.graphics.InputValue
import com.bribetra.video.studio.utils.GlUtils

// Abstract class declaration
abstract class Shader {

    // Properties declarations with given names
    var fragmentShaderId: Int = 0
    var vertexShaderId: Int = 0
    var programId: Int = 0
    var linked: Boolean = false
    var inputValues: ArrayList<InputValue<*>> = ArrayList()

    // Adds this InputValue to the inputValues list
    fun InputValue<*>.addInputValue() {
        // A member extension, so it is callable only inside Shader or its subclasses.
        inputValues.add(this)
    }

    // Abstract method for getting fragment source
    abstract fun getFragmentSource(): String

    // Method for getting the shader source used as fragment shader of the program
    open fun getShaderSource(): String {
        return getFragmentSource()
    }

    // Method to release GL resources
    fun release() {
        // Detach shaders from the program
        GLES20.glDetachShader(programId, vertexShaderId)
        GLES20.glDetachShader(programId, fragmentShaderId)
        var error: Int
        // On a detach error this throws before deleting, so programId and linked keep their old
        // values.
        if ((GLES20.glGetError().also { error = it }) == GLES20.GL_NO_ERROR) {
            // Deleting the shader program
            GLES20.glDeleteProgram(programId)
            linked = false
            // After a successful delete, -1 marks the program as released.
            programId = -1
            if ((GLES20.glGetError().also { error = it }) == GLES20.GL_NO_ERROR) {
                if ((GLES20.glGetError().also { error = it }) != GLES20.GL_NO_ERROR) {
                    // Throw an exception if a GL error occurred
                    GLES20.glGetError()
                    throw RuntimeException(
                        "GL Error: \n 0x" + error.toString(16)
                    )
                }
            } else {
                // Throw an exception if a GL error occurred
                GLES20.glGetError()
                throw RuntimeException(
                    "GL Error: \n 0x" + error.toString(16)
                )
            }
        } else {
            // Throw an exception if a GL error occurred
            GLES20.glGetError()
            // The message shows the code read in the condition, not the one returned by the
            // glGetError call just above.
            throw RuntimeException(
                "GL Error: \n 0x" + error.toString(16)
            )
        }
    }

    // Method to create a program
    fun createProgram() {
        var error: Int;
        // Throws ClassCastException unless this is a TextureShader, and vertexShaderSource must
        // already be set.
        val vertexSource: String = (this as TextureShader).vertexShaderSource
        val fragmentSource: String = getShaderSource()
        val vertexShaderId = GlUtils.loadShader(GLES20.GL_VERTEX_SHADER, vertexSource)
        val fragmentShaderId = GlUtils.loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource)
        val program = GLES20.glCreateProgram()

        // Checking if the program was created
        if (program == 0) {
            // glCreateProgram returns 0 on failure.
            throw RuntimeException(
                "Cannot create program"
            )
        } else {
            // Attaching the vertex shader to the program
            GLES20.glAttachShader(program, vertexShaderId)
            if ((GLES20.glGetError().also { error = it }) == GLES20.GL_NO_ERROR) {
                // Attaching the fragment shader to the program
                GLES20.glAttachShader(program, fragmentShaderId)
                if ((GLES20.glGetError().also { error = it }) == GLES20.GL_NO_ERROR) {
                    // Linking the program
                    GLES20.glLinkProgram(program)
                    val linkStatus = IntArray(1)
                    GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0)

                    // Checking if the linking was successful
                    if (linkStatus[0] != GLES20.GL_TRUE) {
                        val info = GLES20.glGetProgramInfoLog(program)
                        // The program is deleted before throwing, and the fields are left
                        // untouched, so linked stays false.
                        GLES20.glDeleteProgram(program)
                        GLES20.glDeleteShader(vertexShaderId)
                        GLES20.glDeleteShader(fragmentShaderId)
                        throw RuntimeException(
                            "Cannot link program $program, Info: $info"
                        )
                    } else {
                        // Validating the program
                        GLES20.glValidateProgram(program)
                        // Deleting the vertex and fragment shaders
                        GLES20.glDeleteShader(vertexShaderId)
                        GLES20.glDeleteShader(fragmentShaderId)
                        val shaderData = GlUtils.ShaderData()
                        shaderData.program = program
                        shaderData.vertexShader = vertexShaderId
                        shaderData.fragmentShader = fragmentShaderId
                        this.fragmentShaderId = fragmentShaderId
                        this.vertexShaderId = vertexShaderId
                        // The fields are set before the loop, so each input value receives the
                        // final program id.
                        this.programId = program
                        this.linked = true
                        for (value in inputValues) {
                            value.setProgram(programId)
                        }
                    }
                } else {
                    // Throw an exception if there was an error attaching the fragment shader to the program
                    GLES20.glGetError()
                    throw RuntimeException(
                        "GL Error: Attach fragmentSource shader to program\n 0x" + error.toString(16)
                    )
                }
            } else {
                // Throw an exception if there was an error attaching the vertex shader to the program
                GLES20.glGetError()
                throw RuntimeException(
                    "GL Error: Attach vertexSource shader to program\n 0x" + error.toString(16)
                )
            }
        }
    }
}
