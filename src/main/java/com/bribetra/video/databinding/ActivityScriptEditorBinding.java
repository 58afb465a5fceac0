/*
 * Binds the script editor layout by looking up four required views under the root and storing them
 * with it. inflate creates the tree without a parent and delegates to bind, which fails fast on
 * the first id it cannot find. The binding holds references only; nothing here reads or writes the
 * story text or its counter.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribetra.video.R;

/**
 * Binding of the script editor: the story field, its length counter, back and save.
 */
public final class ActivityScriptEditorBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imgBack;

  public final TextView txtSave;

  public final EditText edtStory;

  public final TextView txtCount;

  public ActivityScriptEditorBinding(ConstraintLayout rootView, ImageView imgBack,
      TextView txtSave, EditText edtStory, TextView txtCount) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.txtSave = txtSave;
    this.edtStory = edtStory;
    this.txtCount = txtCount;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root comes back unattached, and its layout params from the layout file are not applied
   * because no parent is supplied.
   */
  public static ActivityScriptEditorBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_script_editor, null, false));
  }

  public static ActivityScriptEditorBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.txtSave;
      TextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      // edtStory is typed EditText; a view with this id of another type fails here with
      // ClassCastException rather than with the missing-id message.
      id = R.id.edtStory;
      EditText edtStory = ViewBindings.findChildViewById(rootView, id);
      if (edtStory == null) {
        break missingId;
      }

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityScriptEditorBinding((ConstraintLayout) rootView, imgBack, txtSave,
          edtStory, txtCount);
    }
    // Names the first missing view by resource name; if edtStory and txtCount are both absent,
    // edtStory is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
