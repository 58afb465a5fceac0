/*
 * Binds the account layout. inflate creates the layout with no parent, and bind resolves the
 * nested toolbar plus three required text views, then stores them. The three views for Google
 * sign-in, sign-in and sign-up are typed as TextView. Binding stops at the first missing id with
 * an exception naming it.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribetra.video.R;

public final class ActivityMyAccountBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AuthToolbarBinding toolbar;

  public final TextView btnGoogleSignIn;

  public final TextView btnSignIn;

  public final TextView txtSignUp;

  /**
   * My account screen: Google sign-in, e-mail sign-in and sign-up.
   */
  public ActivityMyAccountBinding(LinearLayout rootView, AuthToolbarBinding toolbar,
      TextView btnGoogleSignIn, TextView btnSignIn, TextView txtSignUp) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.btnGoogleSignIn = btnGoogleSignIn;
    this.btnSignIn = btnSignIn;
    this.txtSignUp = txtSignUp;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMyAccountBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_my_account, null, false));
  }

  /**
   * Checks run in this order: toolbar, btnGoogleSignIn, btnSignIn, txtSignUp. If btnSignIn and
   * txtSignUp are both absent, the message names btnSignIn.
   */
  public static ActivityMyAccountBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar view is wrapped in its own binding before the remaining lookups run.
      AuthToolbarBinding toolbar = AuthToolbarBinding.bind(toolbarView);

      id = R.id.btnGoogleSignIn;
      TextView btnGoogleSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleSignIn == null) {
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

      // The layout root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityMyAccountBinding((LinearLayout) rootView, toolbar, btnGoogleSignIn,
          btnSignIn, txtSignUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
