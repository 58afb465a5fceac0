/*
 * Binds the video_image_view layout, which holds a BorderedTextView and a VideoView under a
 * ConstraintLayout root. inflate inflates the layout with no parent and passes it to bind. bind
 * looks up both children by id and throws with the first missing id; the root is cast to
 * ConstraintLayout only after both children are found.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribetra.video.R;

import com.bribetra.video.utils.BorderedTextView;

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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VideoImageViewBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's XML layout parameters are not resolved against any container
    // and nothing is attached, so the caller must add getRoot to a view tree itself.
    return bind(inflater.inflate(R.layout.video_image_view, null, false));
  }

  /**
   * On failure id holds the last id tried, so borderedText is reported before videoView when both
   * are missing.
   */
  public static VideoImageViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.borderedText;
      BorderedTextView borderedText = ViewBindings.findChildViewById(rootView, id);
      if (borderedText == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new VideoImageViewBinding((ConstraintLayout) rootView, borderedText, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
