package com.bribetra.video.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bribetra.video.view.videoTrimmer.VideoTrimmerView;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Holds the views of the edit video animation screen. Several fields are bindings of included
 * layouts, not plain views, so their children are reached through them.
 */
public final class ActivityEditVideoAnimationBinding implements ViewBinding {
  public final ImageView previewImage;

  public final CustomBufferingDialogBinding bufferingDialog;

  public final MotionLayout motionLayout;

  public final ActivityPhase2DemoBinding phase2Demo;

  public final SpinKitView spinKit;

  public final TextPositionChangeViewBinding textPositionChange;

  public final TextView titleText;

  public final TextView durationText;

  public final TextView statusText;

  public final VideoImageViewBinding videoImageView;

  public final VideoProcessingViewBinding videoProcessing;

  public final VideoTrimmerView videoTrimmer;

  /**
   * Each argument is stored exactly as passed, with no null checks. Callers must supply every view
   * and nested binding already bound.
   */
  public ActivityEditVideoAnimationBinding(ConstraintLayout rootView,
      ImageView previewImage, CustomBufferingDialogBinding bufferingDialog,
      MotionLayout motionLayout, ActivityPhase2DemoBinding phase2Demo,
      SpinKitView spinKit, TextPositionChangeViewBinding textPositionChange,
      TextView titleText, TextView durationText, TextView statusText,
      VideoImageViewBinding videoImageView,
      VideoProcessingViewBinding videoProcessing,
      VideoTrimmerView videoTrimmer) {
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
  }
}
