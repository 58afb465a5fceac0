package com.bribetra.video.studio.gles.egl

/**
 * Extensions for EGL
 */
const val EGL_RECORDABLE_ANDROID: Int = 0x3142;
