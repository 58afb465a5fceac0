/*
 * Declares an empty class with no members or behavior.
 */
package com.bribetra.video.studio.utils

class BitmapDiskCache
