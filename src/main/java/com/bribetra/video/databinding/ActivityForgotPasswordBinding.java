/*
 * Binds the password recovery layout. inflate builds the layout detached, and bind resolves the
 * nested toolbar plus four views by id and stores them in final public fields. The toolbar is a
 * nested binding made from the found view before the remaining lookups run. The first missing id
 * ends the search with an exception naming it.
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

public final class ActivityForgotPasswordBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AuthToolbarBinding toolbar;

  public final TextView txtMessage;

  public final EditText edtEmail;

  public final TextView txtForgotPasswordSuccessMes;

  public final TextView btnSend;

  /**
   * Password recovery screen: the e-mail field with its message, and the success text shown in
   * their place once the request is sent.
   */
  public ActivityForgotPasswordBinding(LinearLayout rootView, AuthToolbarBinding toolbar,
      TextView txtMessage, EditText edtEmail, TextView txtForgotPasswordSuccessMes,
      TextView btnSend) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.txtMessage = txtMessage;
    this.edtEmail = edtEmail;
    this.txtForgotPasswordSuccessMes = txtForgotPasswordSuccessMes;
    this.btnSend = btnSend;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_forgot_password, null, false));
  }

  public static ActivityForgotPasswordBinding bind(View rootView) {
    int id;
    missingId: {
      // The view found under this id is not stored directly but wrapped in its own binding class.
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      AuthToolbarBinding toolbar = AuthToolbarBinding.bind(toolbarView);

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.txtForgotPasswordSuccessMes;
      TextView txtForgotPasswordSuccessMes = ViewBindings.findChildViewById(rootView, id);
      if (txtForgotPasswordSuccessMes == null) {
        break missingId;
      }

      id = R.id.btnSend;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast throws ClassCastException otherwise.
      return new ActivityForgotPasswordBinding((LinearLayout) rootView, toolbar, txtMessage,
          edtEmail, txtForgotPasswordSuccessMes, btnSend);
    }
    // Only the first missing id in lookup order is reported; with toolbar and btnSend both absent,
    // the message names toolbar alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
