/*
 * Declares an empty public class BR with no fields or methods.
 */
package com.bribetra.video;

public class BR {
}
