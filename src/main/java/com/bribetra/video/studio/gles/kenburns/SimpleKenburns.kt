package com.bribetra.video.studio.gles.kenburns

// SimpleKenburns class which implements the Kenburns interface
class SimpleKenburns : Kenburns {
}
