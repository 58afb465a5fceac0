/*
 * Empty marker interface with no methods; only its type is used.
 */
package com.bribetra.video.interfaces

interface SeekbarSelectorViewInterface
