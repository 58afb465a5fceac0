/*
 * Wraps the FrameLayout root of R.layout.custom_progress and looks up no children. Instances come
 * only from inflate or bind, since the constructor is private.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.bribetra.video.R;

public final class CustomProgressBinding implements ViewBinding {
  private final FrameLayout rootView;

  private CustomProgressBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CustomProgressBinding inflate(LayoutInflater inflater) {
    // Inflated without a parent, so the returned root is detached.
    return bind(inflater.inflate(R.layout.custom_progress, null, false));
  }

  public static CustomProgressBinding bind(View rootView) {
    return new CustomProgressBinding((FrameLayout) rootView);
  }
}
