/*
 * Binds the sign-in layout's six child views to typed fields, with the toolbar wrapped in an
 * AuthToolbarBinding. inflate builds the layout with no parent and passes the root to bind. bind
 * checks the toolbar first, then the fields and links, and throws a NullPointerException naming
 * the first view it cannot find. The root is cast to LinearLayout.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribetra.video.R;

public final class ActivitySignInBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Binding built from the view with id toolbar. Its members are defined by AuthToolbarBinding.
   */
  public final AuthToolbarBinding toolbar;

  public final EditText etEmail;

  public final EditText etPassword;

  public final TextView txtForgotPassword;

  /**
   * Although it is named as a button, it is looked up and stored as a TextView.
   */
  public final TextView btnSignIn;

  public final TextView txtSignUp;

  /**
   * Sign-in screen: the e-mail and password fields, the sign-in button and the links to the
   * password recovery and sign-up screens.
   */
  public ActivitySignInBinding(LinearLayout rootView, AuthToolbarBinding toolbar, EditText etEmail,
      EditText etPassword, TextView txtForgotPassword, TextView btnSignIn, TextView txtSignUp) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.txtForgotPassword = txtForgotPassword;
    this.btnSignIn = btnSignIn;
    this.txtSignUp = txtSignUp;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySignInBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without parent-derived
    // LayoutParams.
    return bind(inflater.inflate(R.layout.activity_sign_in, null, false));
  }

  public static ActivitySignInBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it names the view that was
    // missing.
    missingId: {
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // Turns the raw toolbar view into its nested binding before the remaining lookups run.
      AuthToolbarBinding toolbar = AuthToolbarBinding.bind(toolbarView);

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.txtForgotPassword;
      TextView txtForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtForgotPassword == null) {
        break missingId;
      }

      id = R.id.btnSignIn;
      TextView btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.txtSignUp;
      TextView txtSignUp = ViewBindings.findChildViewById(rootView, id);
      if (txtSignUp == null) {
        break missingId;
      }

      // Runs only once every lookup has returned non-null. A root that is not a LinearLayout fails
      // this cast.
      return new ActivitySignInBinding((LinearLayout) rootView, toolbar, etEmail, etPassword,
          txtForgotPassword, btnSignIn, txtSignUp);
    }
    // Builds the message from the last id tried, e.g. one ending in :id/etPassword when that field
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
