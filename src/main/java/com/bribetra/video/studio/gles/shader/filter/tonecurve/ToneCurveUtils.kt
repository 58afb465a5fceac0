/*
 * Declares an interface with no members; ToneCurveFilterShader implements it.
 */
package com.bribetra.video.studio.gles.shader.filter.tonecurve

interface ToneCurveUtils
