/*
 * Binds the error screen's layout. inflate builds R.layout.activity_error with no parent, and bind
 * collects the title and message views into a new instance. bind checks errorTitle before
 * errorMessage and throws a NullPointerException naming the first one missing.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribetra.video.R;

public final class ActivityErrorBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView errorTitle;

  public final TextView errorMessage;

  public ActivityErrorBinding(ConstraintLayout rootView,
      AppCompatTextView errorTitle, TextView errorMessage) {
    this.rootView = rootView;
    this.errorTitle = errorTitle;
    this.errorMessage = errorMessage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityErrorBinding inflate(LayoutInflater inflater) {
    // No parent is passed, so the returned root is not attached to any view.
    return bind(inflater.inflate(R.layout.activity_error, null, false));
  }

  public static ActivityErrorBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.errorTitle;
      AppCompatTextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new ActivityErrorBinding((ConstraintLayout) rootView, errorTitle, errorMessage);
    }
    // Reached only by a break; id then holds the missing view's id, which is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
