package com.bribetra.video.studio.gles.shader.filter

// SepiaToneFilterShader class that extends ColorMatrixFilterShader
class SepiaToneFilterShader : ColorMatrixFilterShader() {
}
