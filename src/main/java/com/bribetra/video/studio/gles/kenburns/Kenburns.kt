package com.bribetra.video.studio.gles.kenburns

// Interface defining the Kenburns effect
interface Kenburns {
}
