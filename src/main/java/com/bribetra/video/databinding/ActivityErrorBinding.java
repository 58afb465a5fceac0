package com.bribetra.video.databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityErrorBinding implements ViewBinding {
  public final AppCompatTextView errorTitle;

  public final TextView errorMessage;

  /**
   * Stores the title and message views as passed. Neither is checked for null here.
   */
  public ActivityErrorBinding(ConstraintLayout rootView,
      AppCompatTextView errorTitle, TextView errorMessage) {
    this.errorTitle = errorTitle;
    this.errorMessage = errorMessage;
  }
}
