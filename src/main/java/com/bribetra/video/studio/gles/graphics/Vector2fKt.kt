package com.bribetra.video.studio.gles.graphics
