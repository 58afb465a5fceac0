/*
 * Wraps the LinearLayout root of R.layout.custom_validation_dialog, binds no children and exposes
 * only getRoot. The constructor is private, so inflate and bind are the only ways in.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.bribetra.video.R;

public final class CustomValidationDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  private CustomValidationDialogBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CustomValidationDialogBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.custom_validation_dialog, null, false));
  }

  public static CustomValidationDialogBinding bind(View rootView) {
    // No lookups happen, so the only failure is a ClassCastException on a root that is not a
    // LinearLayout.
    return new CustomValidationDialogBinding((LinearLayout) rootView);
  }
}
