package com.bribetra.video.database.models.responseModels

/**
 * The "Music" of a server video: the same object as a music list entry.
 */
typealias Music = MusicListData
