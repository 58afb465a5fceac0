/*
 * Binds a layout with no child lookups, so bind cannot fail on a missing id; only the cast of the
 * root can fail, and main and getRoot hand back the same LinearLayout.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribetra.video.R;

/**
 * The panel shown under the finished video; its root is main.
 */
public final class ActivityPhase2DemoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout main;

  public ActivityPhase2DemoBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.main = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPhase2DemoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the root still gets layout params from parent
   * when one is given, while attaching happens by hand under this flag; passing true requires a
   * non-null parent.
   */
  public static ActivityPhase2DemoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_phase2_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPhase2DemoBinding bind(View rootView) {
    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new ActivityPhase2DemoBinding((LinearLayout) rootView);
  }
}
