/*
 * Wraps the FrameLayout root of R.layout.custom_dialog_layout with no child lookups. The private
 * constructor leaves inflate and bind as the only ways to get an instance.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.bribetra.video.R;

public final class CustomDialogLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  private CustomDialogLayoutBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CustomDialogLayoutBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.custom_dialog_layout, null, false));
  }

  public static CustomDialogLayoutBinding bind(View rootView) {
    // Throws ClassCastException if the root is not a FrameLayout.
    return new CustomDialogLayoutBinding((FrameLayout) rootView);
  }
}
