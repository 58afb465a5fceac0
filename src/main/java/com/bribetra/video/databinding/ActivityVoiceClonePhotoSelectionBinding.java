/*
 * Binds the clone naming layout's five child views to typed fields. Both inflate methods end in
 * bind, which can also be called with a root inflated elsewhere. bind checks each id in field
 * order and throws a NullPointerException naming the first absent view. The root is cast to
 * ConstraintLayout.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bribetra.video.R;

/**
 * Views of the clone naming step: the voice name, the photo, the sample player card and Done.
 */
public final class ActivityVoiceClonePhotoSelectionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Container looked up by id clVoiceClone. Views inside it that have their own ids are found
   * separately, because lookups search the whole subtree.
   */
  public final ConstraintLayout clVoiceClone;

  public final ImageView imgVoiceAvtar;

  public final ImageView imgVoicePhoto;

  public final TextView txtDone;

  /**
   * Looked up as an EditText despite its txt prefix, so callers read the typed name through
   * getText().
   */
  public final EditText txtVoiceName;

  public ActivityVoiceClonePhotoSelectionBinding(ConstraintLayout rootView, ConstraintLayout
      clVoiceClone, ImageView imgVoiceAvtar, ImageView imgVoicePhoto, TextView txtDone, EditText
      txtVoiceName) {
    this.rootView = rootView;
    this.clVoiceClone = clVoiceClone;
    this.imgVoiceAvtar = imgVoiceAvtar;
    this.imgVoicePhoto = imgVoicePhoto;
    this.txtDone = txtDone;
    this.txtVoiceName = txtVoiceName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityVoiceClonePhotoSelectionBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  public static ActivityVoiceClonePhotoSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes LayoutInflater return the layout's own root rather than the parent.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_voice_clone_photo_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityVoiceClonePhotoSelectionBinding bind(View rootView) {
    int id;
    // id is updated before each lookup so the error path can name the one that failed.
    missingId: {
      id = R.id.clVoiceClone;
      ConstraintLayout clVoiceClone = ViewBindings.findChildViewById(rootView, id);
      if (clVoiceClone == null) {
        break missingId;
      }

      id = R.id.imgVoiceAvtar;
      ImageView imgVoiceAvtar = ViewBindings.findChildViewById(rootView, id);
      if (imgVoiceAvtar == null) {
        break missingId;
      }

      id = R.id.imgVoicePhoto;
      ImageView imgVoicePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgVoicePhoto == null) {
        break missingId;
      }

      id = R.id.txtDone;
      TextView txtDone = ViewBindings.findChildViewById(rootView, id);
      if (txtDone == null) {
        break missingId;
      }

      id = R.id.txtVoiceName;
      // Assigning the lookup to an EditText fails with ClassCastException if the view with this id
      // is of an unrelated class.
      EditText txtVoiceName = ViewBindings.findChildViewById(rootView, id);
      if (txtVoiceName == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root must be a ConstraintLayout.
      return new ActivityVoiceClonePhotoSelectionBinding((ConstraintLayout) rootView, clVoiceClone,
          imgVoiceAvtar, imgVoicePhoto, txtDone, txtVoiceName);
    }
    // For a layout lacking txtDone, the message ends in :id/txtDone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
