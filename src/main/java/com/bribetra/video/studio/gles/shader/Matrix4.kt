package com.bribetra.video.studio.gles.shader

class Matrix4 {
    // Define a float array to store the values of the matrix
    val values = FloatArray(16)

    // Initialize the matrix to the identity matrix
    init {
        // A FloatArray starts as all zeros, so without this a new Matrix4 would map every point to
        // the origin.
        setIdentity()
    }

    // Function to set the matrix to the identity matrix
    fun setIdentity() {
        // Fill the values array with the initial values of the identity matrix
        values[0] = 1f
        // Only indices 0, 5, 10 and 15 hold 1, so this identity is the same in row-major and
        // column-major order.
        values[1] = 0f
        values[2] = 0f
        values[3] = 0f

        values[4] = 0f
        values[5] = 1f
        values[6] = 0f
        values[7] = 0f

        values[8] = 0f
        values[9] = 0f
        values[10] = 1f
        values[11] = 0f

        values[12] = 0f
        values[13] = 0f
        values[14] = 0f
        values[15] = 1f
    }
}
