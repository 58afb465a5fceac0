package com.bribetra.video.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Has no fields, constructors or methods of its own.
 */
public final class VideoTrimmerBinding implements ViewBinding {
}
