package com.bribetra.video.studio.gles.shader.filter

// Class definition for CompositeShader
class CompositeShader {
}
