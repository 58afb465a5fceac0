/*
 * Binds the buffering dialog layout by wrapping its ConstraintLayout root. No children are looked
 * up, so bind never throws for a missing id; it can only throw ClassCastException if the root is
 * another type.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bribetra.video.R;

public final class CustomBufferingDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, exposed publicly as a field.
   */
  public final ConstraintLayout rootLayout;

  public CustomBufferingDialogBinding(ConstraintLayout rootLayout) {
    this.rootView = rootLayout;
    this.rootLayout = rootLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CustomBufferingDialogBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.custom_buffering_dialog, null, false));
  }

  public static CustomBufferingDialogBinding bind(View rootView) {
    return new CustomBufferingDialogBinding((ConstraintLayout) rootView);
  }
}
