/*
 * Wraps the LinearLayout root of R.layout.custom_validation_dialog_without_title and binds no
 * child views. The private constructor leaves inflate and bind as the entry points, and getRoot is
 * the only accessor.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.bribetra.video.R;

public final class CustomValidationDialogWithoutTitleBinding implements ViewBinding {
  private final LinearLayout rootView;

  private CustomValidationDialogWithoutTitleBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CustomValidationDialogWithoutTitleBinding inflate(LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached and without parent layout params.
    return bind(inflater.inflate(R.layout.custom_validation_dialog_without_title, null, false));
  }

  public static CustomValidationDialogWithoutTitleBinding bind(View rootView) {
    return new CustomValidationDialogWithoutTitleBinding((LinearLayout) rootView);
  }
}
