/*
 * Holds typed references to the toolbar layout's child views so callers do not have to look them
 * up again. The static bind method looks up each child of an already inflated root by resource id,
 * in a fixed order. It stops at the first one that is not found and throws with that id's resource
 * name. Only when all fourteen are found does it cast the root to ConstraintLayout and build the
 * binding through the constructor. The fields are final and are set only there, and getRoot
 * returns the same root that bind received.
 */
package com.bribetra.video.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribetra.video.R;

public final class ToolbarBinding implements ViewBinding {
  /**
   * The root is kept private, unlike the child views, and can be reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnCloseCircled;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView icSetting;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBackColoured;

  @NonNull
  public final ImageView imgLib;

  @NonNull
  public final ImageView imgSearchColoured;

  @NonNull
  public final ImageView imgSettingic;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtClear;

  @NonNull
  public final TextView txtProgress;

  @NonNull
  public final TextView txtTitle;

  /**
   * Stores the views without checking them. bind guarantees that each view was found, so code that
   * calls this constructor directly must pass non-null views itself.
   */
  public ToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnCloseCircled, @NonNull EditText edtSearch,
      @NonNull ImageView icSetting, @NonNull ImageView imgAdd, @NonNull ImageView imgBack,
      @NonNull ImageView imgBackColoured, @NonNull ImageView imgLib,
      @NonNull ImageView imgSearchColoured, @NonNull ImageView imgSettingic,
      @NonNull ProgressBar progressBar, @NonNull TextView txtClear, @NonNull TextView txtProgress,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCloseCircled = btnCloseCircled;
    this.edtSearch = edtSearch;
    this.icSetting = icSetting;
    this.imgAdd = imgAdd;
    this.imgBack = imgBack;
    this.imgBackColoured = imgBackColoured;
    this.imgLib = imgLib;
    this.imgSearchColoured = imgSearchColoured;
    this.imgSettingic = imgSettingic;
    this.progressBar = progressBar;
    this.txtClear = txtClear;
    this.txtProgress = txtProgress;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id of the
    // lookup that failed.
    int id;
    // Each lookup below assigns id first and breaks out of this block on null. Reaching the end of
    // the block means every view was found.
    missingId: {
      // The lookups run in this order, so when several views are missing only the first one in
      // this sequence is reported.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCloseCircled;
      ImageView btnCloseCircled = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnCloseCircled == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.icSetting;
      ImageView icSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icSetting == null) {
        break missingId;
      }

      id = R.id.imgAdd;
      ImageView imgAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgBackColoured;
      ImageView imgBackColoured = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBackColoured == null) {
        break missingId;
      }

      id = R.id.imgLib;
      ImageView imgLib = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLib == null) {
        break missingId;
      }

      id = R.id.imgSearchColoured;
      ImageView imgSearchColoured = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSearchColoured == null) {
        break missingId;
      }

      id = R.id.imgSettingic;
      ImageView imgSettingic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSettingic == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtClear;
      TextView txtClear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtClear == null) {
        break missingId;
      }

      // The layout id here is txt_progress while the field is txtProgress. Only the layout id
      // decides whether this lookup succeeds.
      id = R.id.txt_progress;
      TextView txtProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // This point is reached only after all fourteen lookups succeed, so no argument passed here
      // is null.
      return new ToolbarBinding(root, btnBack, btnCloseCircled, edtSearch, icSetting, imgAdd,
          imgBack, imgBackColoured, imgLib, imgSearchColoured, imgSettingic, progressBar, txtClear,
          txtProgress, txtTitle);
    }
    // id names the lookup that broke out of the block. For example, if imgAdd is absent, id was
    // last set to R.id.imgAdd and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
