/*
 * Declares a public class with no fields or methods of its own.
 */
package com.bribetra.video.studio.utils;

public class FastBlur {
}
