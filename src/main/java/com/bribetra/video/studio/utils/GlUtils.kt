package com.bribetra.video.studio.utils

import android.opengl.GLES20

object GlUtils {

    /**
     * Ids of a linked program and of the two shaders it was built from.
     */
    class ShaderData {
        var program: Int = 0
        var vertexShader: Int = 0
        var fragmentShader: Int = 0
    }

    /**
     * Compiles [source] as a shader of [type] (GL_VERTEX_SHADER or GL_FRAGMENT_SHADER) and returns
     * its id; a shader that fails to compile is deleted and its info log thrown.
     */
    fun loadShader(type: Int, source: String): Int {
        val shader = GLES20.glCreateShader(type)
        if (shader == 0) {
            throw RuntimeException("Cannot create shader of type $type")
        }
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        val compileStatus = IntArray(1)
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0)
        if (compileStatus[0] != GLES20.GL_TRUE) {
            val info = GLES20.glGetShaderInfoLog(shader)
            GLES20.glDeleteShader(shader)
            throw RuntimeException("Cannot compile shader $shader, Info: $info")
        }
        return shader
    }
}
