package com.example.mediasessionlibrary.events

/** The controller's player listener, under the name the controller setup uses. */
typealias MediaControllerUiListener = UpdateUIWithMediaController
