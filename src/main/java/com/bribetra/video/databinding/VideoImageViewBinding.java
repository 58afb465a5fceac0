package com.bribetra.video.databinding;

import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bribetra.video.utils.BorderedTextView;

/**
 * Stores the root and two child views exactly as passed. The constructor does no lookup and no
 * null check.
 */
public final class VideoImageViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BorderedTextView borderedText;

  @NonNull
  public final VideoView videoView;

  public VideoImageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderedTextView borderedText, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.borderedText = borderedText;
    this.videoView = videoView;
  }
}
