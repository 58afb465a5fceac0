/*
 * Wraps the LinearLayout root of R.layout.custom_progress_new and binds no child views. The
 * private constructor makes inflate and bind the only entry points.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.bribetra.video.R;

public final class CustomProgressNewBinding implements ViewBinding {
  private final LinearLayout rootView;

  private CustomProgressNewBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CustomProgressNewBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.custom_progress_new, null, false));
  }

  public static CustomProgressNewBinding bind(View rootView) {
    // Any root other than a LinearLayout fails this cast with ClassCastException.
    return new CustomProgressNewBinding((LinearLayout) rootView);
  }
}
