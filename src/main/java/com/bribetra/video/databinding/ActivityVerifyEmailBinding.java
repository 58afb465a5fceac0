/*
 * Binds the e-mail verification layout's five child views to typed fields, with the toolbar
 * wrapped in an AuthToolbarBinding. inflate builds the layout with no parent and passes the root
 * to bind. bind checks each id in field order and throws a NullPointerException naming the first
 * absent view. The root is cast to LinearLayout.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribetra.video.R;

public final class ActivityVerifyEmailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AuthToolbarBinding toolbar;

  public final TextView txtEmail;

  /**
   * bind checks only that this container exists. The views inside it are not looked up here, so
   * callers reach them through the container itself.
   */
  public final LinearLayout codeLayout;

  public final TextView btnVerify;

  public final TextView txtResend;

  /**
   * E-mail verification screen: codeLayout holds one EditText per digit of the e-mailed code.
   */
  public ActivityVerifyEmailBinding(LinearLayout rootView, AuthToolbarBinding toolbar,
      TextView txtEmail, LinearLayout codeLayout, TextView btnVerify, TextView txtResend) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.txtEmail = txtEmail;
    this.codeLayout = codeLayout;
    this.btnVerify = btnVerify;
    this.txtResend = txtResend;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityVerifyEmailBinding inflate(LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent-derived LayoutParams.
    return bind(inflater.inflate(R.layout.activity_verify_email, null, false));
  }

  public static ActivityVerifyEmailBinding bind(View rootView) {
    int id;
    // Every failed lookup breaks to the single error path below, with id left on the failed one.
    missingId: {
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // Wraps the raw toolbar view in its nested binding.
      AuthToolbarBinding toolbar = AuthToolbarBinding.bind(toolbarView);

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.codeLayout;
      LinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      TextView btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.txtResend;
      TextView txtResend = ViewBindings.findChildViewById(rootView, id);
      if (txtResend == null) {
        break missingId;
      }

      // Runs only when all five lookups succeed. The root must be a LinearLayout.
      return new ActivityVerifyEmailBinding((LinearLayout) rootView, toolbar, txtEmail, codeLayout,
          btnVerify, txtResend);
    }
    // For a layout lacking txtResend, the message ends in :id/txtResend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
