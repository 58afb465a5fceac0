/*
 * Declares a class with no members, constructor parameters or supertype.
 */
package com.bribetra.video.studio.gles.shader.filter.tonecurve.simple

class SimpleToneCurve
