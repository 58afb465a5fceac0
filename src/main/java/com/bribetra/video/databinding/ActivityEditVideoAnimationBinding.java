/*
 * Wraps the edit-video-animation screen's views so callers reach them as typed fields instead of
 * searching by id. inflate builds the tree from R.layout.activity_edit_video_animation and hands
 * its root to bind. bind finds fifteen children in a fixed order, turns five of them into nested
 * bindings and stores everything with the root in a new instance. A child missing from the tree
 * stops bind with a NullPointerException naming that id, and no instance is made. The object holds
 * nothing beyond these final references.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribetra.video.R;

import com.bribetra.video.view.videoTrimmer.VideoTrimmerView;
import com.github.ybq.android.spinkit.SpinKitView;

public final class ActivityEditVideoAnimationBinding implements ViewBinding {
  /**
   * The root passed to the constructor; it is private and reachable only through getRoot.
   */
  private final ConstraintLayout rootView;

  public final ImageView previewImage;

  /**
   * Nested binding made by CustomBufferingDialogBinding.bind from the child found under
   * R.id.bufferingDialog.
   */
  public final CustomBufferingDialogBinding bufferingDialog;

  public final MotionLayout motionLayout;

  /**
   * Nested binding made by ActivityPhase2DemoBinding.bind from the child found under
   * R.id.phase2Demo.
   */
  public final ActivityPhase2DemoBinding phase2Demo;

  public final SpinKitView spinKit;

  public final TextPositionChangeViewBinding textPositionChange;

  public final TextView titleText;

  public final TextView durationText;

  public final TextView statusText;

  public final VideoImageViewBinding videoImageView;

  public final VideoProcessingViewBinding videoProcessing;

  public final VideoTrimmerView videoTrimmer;

  public final TextView txtSave;

  public final TextView txtExport;

  public final TextView txtWatermarkText;

  /**
   * Stores each reference as given, with no null checks; bind is the path that ensures all of them
   * are non-null.
   */
  public ActivityEditVideoAnimationBinding(ConstraintLayout rootView,
      ImageView previewImage, CustomBufferingDialogBinding bufferingDialog,
      MotionLayout motionLayout, ActivityPhase2DemoBinding phase2Demo,
      SpinKitView spinKit, TextPositionChangeViewBinding textPositionChange,
      TextView titleText, TextView durationText, TextView statusText,
      VideoImageViewBinding videoImageView,
      VideoProcessingViewBinding videoProcessing,
      VideoTrimmerView videoTrimmer, TextView txtSave, TextView txtExport, TextView txtWatermarkText) {
    this.rootView = rootView;
    this.previewImage = previewImage;
    this.bufferingDialog = bufferingDialog;
    this.motionLayout = motionLayout;
    this.phase2Demo = phase2Demo;
    this.spinKit = spinKit;
    this.textPositionChange = textPositionChange;
    this.titleText = titleText;
    this.durationText = durationText;
    this.statusText = statusText;
    this.videoImageView = videoImageView;
    this.videoProcessing = videoProcessing;
    this.videoTrimmer = videoTrimmer;
    this.txtSave = txtSave;
    this.txtExport = txtExport;
    this.txtWatermarkText = txtWatermarkText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent layout params and is returned
   * unattached.
   */
  public static ActivityEditVideoAnimationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityEditVideoAnimationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false and adding by hand lets the parent supply layout params while attaching
    // depends only on attachToParent.
    View root = inflater.inflate(R.layout.activity_edit_video_animation, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityEditVideoAnimationBinding bind(View rootView) {
    // id always holds the last id looked up, so after a break it names the first child that was
    // missing.
    int id;
    // Each break leaves this block early; only the return inside it builds an instance, so falling
    // out of the block means a lookup failed.
    missingId: {
      id = R.id.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.bufferingDialog;
      // Kept as a plain View here; CustomBufferingDialogBinding.bind wraps it in the return below.
      View bufferingDialog = ViewBindings.findChildViewById(rootView, id);
      if (bufferingDialog == null) {
        break missingId;
      }

      id = R.id.motionLayout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.phase2Demo;
      View phase2Demo = ViewBindings.findChildViewById(rootView, id);
      if (phase2Demo == null) {
        break missingId;
      }

      id = R.id.spinKit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.textPositionChange;
      View textPositionChange = ViewBindings.findChildViewById(rootView, id);
      if (textPositionChange == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.videoImageView;
      View videoImageView = ViewBindings.findChildViewById(rootView, id);
      if (videoImageView == null) {
        break missingId;
      }

      id = R.id.videoProcessing;
      View videoProcessing = ViewBindings.findChildViewById(rootView, id);
      if (videoProcessing == null) {
        break missingId;
      }

      id = R.id.videoTrimmer;
      VideoTrimmerView videoTrimmer = ViewBindings.findChildViewById(rootView, id);
      if (videoTrimmer == null) {
        break missingId;
      }

      id = R.id.txtSave;
      TextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      id = R.id.txtExport;
      TextView txtExport = ViewBindings.findChildViewById(rootView, id);
      if (txtExport == null) {
        break missingId;
      }

      id = R.id.txtWatermarkText;
      TextView txtWatermarkText = ViewBindings.findChildViewById(rootView, id);
      if (txtWatermarkText == null) {
        break missingId;
      }

      // The nested bind calls run only after every lookup has succeeded. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityEditVideoAnimationBinding((ConstraintLayout) rootView, previewImage,
          CustomBufferingDialogBinding.bind(bufferingDialog), motionLayout,
          ActivityPhase2DemoBinding.bind(phase2Demo), spinKit,
          TextPositionChangeViewBinding.bind(textPositionChange), titleText, durationText, statusText,
          VideoImageViewBinding.bind(videoImageView), VideoProcessingViewBinding.bind(videoProcessing),
          videoTrimmer, txtSave, txtExport, txtWatermarkText);
    }
    // Example: if every view up to motionLayout is found but phase2Demo is not, id is
    // R.id.phase2Demo. getResourceName then gives a name of the form package:id/phase2Demo.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with that resource name. NullPointerException is
    // unchecked, so callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
