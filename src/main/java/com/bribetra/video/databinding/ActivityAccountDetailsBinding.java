/*
 * Finds the views of the account details layout by id and holds them as fields. inflate inflates
 * the layout with no parent and passes the root to bind. bind looks up each view below that root,
 * binds the nested toolbar layout and throws if any view is absent. getRoot returns the
 * LinearLayout at the top.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribetra.video.R;

public final class ActivityAccountDetailsBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Binding of the included toolbar, built by AuthToolbarBinding.bind from the view with id
   * toolbar.
   */
  public final AuthToolbarBinding toolbar;

  public final TextView txtPlanName;

  public final TextView txtVideoLimit;

  public final TextView txtVideoDuration;

  public final TextView txtLockStatus;

  public final TextView txtVideoStorage;

  public final TextView btnDeleteVoices;

  public final TextView btnDeleteAccount;

  /**
   * Account details screen: plan, daily limit, video length, lock state and storage, and the two
   * delete buttons.
   */
  public ActivityAccountDetailsBinding(LinearLayout rootView, AuthToolbarBinding toolbar,
      TextView txtPlanName, TextView txtVideoLimit, TextView txtVideoDuration,
      TextView txtLockStatus, TextView txtVideoStorage, TextView btnDeleteVoices,
      TextView btnDeleteAccount) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.txtPlanName = txtPlanName;
    this.txtVideoLimit = txtVideoLimit;
    this.txtVideoDuration = txtVideoDuration;
    this.txtLockStatus = txtLockStatus;
    this.txtVideoStorage = txtVideoStorage;
    this.btnDeleteVoices = btnDeleteVoices;
    this.btnDeleteAccount = btnDeleteAccount;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAccountDetailsBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root is not attached and gets no layout params from a container;
    // this class has no variant that takes a parent.
    return bind(inflater.inflate(R.layout.activity_account_details, null, false));
  }

  public static ActivityAccountDetailsBinding bind(View rootView) {
    int id;
    // Each lookup stores its id first, so after a break id names the first missing view, checked
    // in order from toolbar to btnDeleteAccount; only that view is reported.
    missingId: {
      id = R.id.toolbar;
      // findChildViewById searches the views below rootView, not rootView itself.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      AuthToolbarBinding toolbar = AuthToolbarBinding.bind(toolbarView);

      id = R.id.txtPlanName;
      TextView txtPlanName = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanName == null) {
        break missingId;
      }

      id = R.id.txtVideoLimit;
      TextView txtVideoLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoLimit == null) {
        break missingId;
      }

      id = R.id.txtVideoDuration;
      TextView txtVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoDuration == null) {
        break missingId;
      }

      id = R.id.txtLockStatus;
      TextView txtLockStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtLockStatus == null) {
        break missingId;
      }

      id = R.id.txtVideoStorage;
      TextView txtVideoStorage = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoStorage == null) {
        break missingId;
      }

      id = R.id.btnDeleteVoices;
      TextView btnDeleteVoices = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteVoices == null) {
        break missingId;
      }

      id = R.id.btnDeleteAccount;
      TextView btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAccountDetailsBinding((LinearLayout) rootView, toolbar, txtPlanName,
          txtVideoLimit, txtVideoDuration, txtLockStatus, txtVideoStorage, btnDeleteVoices,
          btnDeleteAccount);
    }
    // The message carries the full resource name of the missing id, in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
