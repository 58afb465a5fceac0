/*
 * Parameterless marker annotation whose retention keeps it visible at runtime.
 */
package com.bribetra.video.studio.gles.annotation

@Retention(value = AnnotationRetention.RUNTIME)
public annotation class GlContext()
