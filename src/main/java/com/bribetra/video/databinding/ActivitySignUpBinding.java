/*
 * Binds the sign-up layout's five child views to typed fields, with the toolbar wrapped in an
 * AuthToolbarBinding. inflate inflates without a parent and hands the root to bind. bind checks
 * each view in field order and throws a NullPointerException naming the first one absent. The root
 * is expected to be a LinearLayout.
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

public final class ActivitySignUpBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Built by AuthToolbarBinding.bind from the view with id toolbar.
   */
  public final AuthToolbarBinding toolbar;

  public final EditText edtEmail;

  public final EditText edtPassword;

  public final TextView btnSignUp;

  public final TextView txtSignIn;

  /**
   * Sign-up screen: the e-mail and password fields, the sign-up button and the link to sign in.
   */
  public ActivitySignUpBinding(LinearLayout rootView, AuthToolbarBinding toolbar, EditText edtEmail,
      EditText edtPassword, TextView btnSignUp, TextView txtSignIn) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.edtEmail = edtEmail;
    this.edtPassword = edtPassword;
    this.btnSignUp = btnSignUp;
    this.txtSignIn = txtSignIn;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySignUpBinding inflate(LayoutInflater inflater) {
    // Inflated without a parent. The caller attaches the returned root.
    return bind(inflater.inflate(R.layout.activity_sign_up, null, false));
  }

  public static ActivitySignUpBinding bind(View rootView) {
    int id;
    // After a break, id still names the lookup that failed, which is why it is declared outside
    // the block.
    missingId: {
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The raw toolbar view is wrapped in its nested binding here.
      AuthToolbarBinding toolbar = AuthToolbarBinding.bind(toolbarView);

      id = R.id.edtEmail;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      TextView btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.txtSignIn;
      TextView txtSignIn = ViewBindings.findChildViewById(rootView, id);
      if (txtSignIn == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast needs a LinearLayout root.
      return new ActivitySignUpBinding((LinearLayout) rootView, toolbar, edtEmail, edtPassword,
          btnSignUp, txtSignIn);
    }
    // For a layout lacking btnSignUp, the message ends in :id/btnSignUp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
