/*
 * Empty marker event class with no fields; its type alone is the signal.
 */
package com.bribetra.video.events

class StartVideoDownloadEvent
