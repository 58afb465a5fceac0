/*
 * Wraps the video_trimmer layout's FrameLayout root without looking up any of its child views.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.bribetra.video.R;

/**
 * Exposes only the root of the trimmer layout; VideoTrimmerView finds its children by id.
 */
public final class VideoTrimmerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public VideoTrimmerBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static VideoTrimmerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so the root still gets layout
    // params from parent. It is added afterwards only on request. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.video_trimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VideoTrimmerBinding bind(View rootView) {
    // A root that is not a FrameLayout fails here with a ClassCastException.
    return new VideoTrimmerBinding((FrameLayout) rootView);
  }
}
