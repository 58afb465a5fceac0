package com.bribetra.video.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CustomBufferingDialogBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  /**
   * Keeps only the root layout. No child views are exposed.
   */
  public CustomBufferingDialogBinding(ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
  }
}
