/*
 * Binds the eight views of the video_processing_view layout: a LottieAnimationView from the Lottie
 * library, a progress bar, a details row and several texts. inflate makes the tree and bind
 * resolves each view by id in field order. bind returns the binding only when every view is found;
 * otherwise it throws a NullPointerException that names the first missing id. A binding is tied to
 * the one tree it was built from, and getRoot returns that tree's top view.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bribetra.video.R;

/**
 * The making of a video: the stage animation and text, and the progress in percent.
 */
public final class VideoProcessingViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A view from the Lottie library. bind finds it the same way as the framework views, so the
   * layout must hold that class under this id.
   */
  public final LottieAnimationView animationView;

  public final TextView progressText;

  public final LinearLayout itemProgressDetails;

  public final TextView txtStatus;

  public final TextView txtProgress;

  public final TextView txtDot;

  public final ProgressBar progressBar;

  public final TextView text;

  public VideoProcessingViewBinding(ConstraintLayout rootView, LottieAnimationView animationView, TextView progressText, LinearLayout itemProgressDetails, TextView txtStatus, TextView txtProgress, TextView txtDot, ProgressBar progressBar, TextView text) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.progressText = progressText;
    this.itemProgressDetails = itemProgressDetails;
    this.txtStatus = txtStatus;
    this.txtProgress = txtProgress;
    this.txtDot = txtDot;
    this.progressBar = progressBar;
    this.text = text;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VideoProcessingViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params even when the root is not attached. addView runs only on
   * request and then needs parent to be non-null.
   */
  public static VideoProcessingViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_processing_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each of the eight lookups assigns id before searching, so after an early break id still names
   * the absent view. For example, if txtDot is missing, the five views before it were found, the
   * two after it are never looked up, and the message names txtDot.
   */
  public static VideoProcessingViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.itemProgressDetails;
      LinearLayout itemProgressDetails = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressDetails == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtProgress;
      TextView txtProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      id = R.id.txtDot;
      TextView txtDot = ViewBindings.findChildViewById(rootView, id);
      if (txtDot == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast of rootView assumes a ConstraintLayout top view. Another type fails here with a
      // ClassCastException even though all the children were found.
      return new VideoProcessingViewBinding((ConstraintLayout) rootView, animationView, progressText, itemProgressDetails, txtStatus, txtProgress, txtDot, progressBar, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
