/*
 * Declares a public interface with no methods for implementers to provide.
 */
package com.bribetra.video.utils;

public interface OnBackCalledListener {
}
