/*
 * Binds the recording step's four child views to typed fields. Both inflate methods end in bind,
 * which can also be called on an inflated root. bind checks each id in field order and throws a
 * NullPointerException naming the first absent view. The root is cast to ConstraintLayout.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bribetra.video.R;

/**
 * Views of the recording step: the back button, the step count, the sentence to read and the
 * record button.
 */
public final class ActivityVoiceCloneRecordBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A TextView used as the record button. Callers attach its click handling.
   */
  public final TextView actionButton;

  public final ImageView imgBack;

  public final TextView txtSampleText;

  public final TextView txtStep;

  public ActivityVoiceCloneRecordBinding(ConstraintLayout rootView, TextView actionButton, ImageView
      imgBack, TextView txtSampleText, TextView txtStep) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.imgBack = imgBack;
    this.txtSampleText = txtSampleText;
    this.txtStep = txtStep;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityVoiceCloneRecordBinding inflate(LayoutInflater inflater) {
    // Uses a null parent and no attaching, so only the layout's own attributes apply until the
    // root is added.
    return inflate(inflater, null, false);
  }

  public static ActivityVoiceCloneRecordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the return value is the layout root. addView follows only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_voice_clone_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityVoiceCloneRecordBinding bind(View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still holding its id.
    missingId: {
      id = R.id.actionButton;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.txtSampleText;
      TextView txtSampleText = ViewBindings.findChildViewById(rootView, id);
      if (txtSampleText == null) {
        break missingId;
      }

      id = R.id.txtStep;
      TextView txtStep = ViewBindings.findChildViewById(rootView, id);
      if (txtStep == null) {
        break missingId;
      }

      // Runs only when all four lookups succeed. The root must be a ConstraintLayout.
      return new ActivityVoiceCloneRecordBinding((ConstraintLayout) rootView, actionButton, imgBack,
          txtSampleText, txtStep);
    }
    // For a layout lacking txtStep, the message ends in :id/txtStep.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
