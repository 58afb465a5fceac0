/*
 * Wraps the FrameLayout root of R.layout.overlay_anim_layout with no child lookups. inflate can
 * attach the root to a parent, and bind fails only with ClassCastException when the root is not a
 * FrameLayout.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.bribetra.video.R;

/**
 * Declares no view fields; it exposes only its root.
 */
public final class OverlayAnimLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public OverlayAnimLayoutBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static OverlayAnimLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.overlay_anim_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise the root is returned
      // unattached.
      parent.addView(root);
    }
    return bind(root);
  }

  public static OverlayAnimLayoutBinding bind(View rootView) {
    return new OverlayAnimLayoutBinding((FrameLayout) rootView);
  }
}
