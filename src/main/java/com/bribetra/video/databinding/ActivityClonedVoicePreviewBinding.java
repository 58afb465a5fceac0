/*
 * Finds the four views of the cloned voice preview layout by id below its ConstraintLayout root
 * and holds them as fields. Both inflate variants end in bind, which throws if any of the four is
 * absent.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bribetra.video.R;

/**
 * Views of the cloned voice preview: the photo, the name, the play button and Done.
 */
public final class ActivityClonedVoicePreviewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imgPlayPause;

  public final ImageView imgVoicePhoto;

  public final TextView txtDone;

  public final TextView txtVoiceName;

  public ActivityClonedVoicePreviewBinding(ConstraintLayout rootView, ImageView imgPlayPause,
      ImageView imgVoicePhoto, TextView txtDone, TextView txtVoiceName) {
    this.rootView = rootView;
    this.imgPlayPause = imgPlayPause;
    this.imgVoicePhoto = imgVoicePhoto;
    this.txtDone = txtDone;
    this.txtVoiceName = txtVoiceName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityClonedVoicePreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityClonedVoicePreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies only layout params, because attach is false here. The root is then added
    // by hand, so bind always receives the layout's own root. Passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_cloned_voice_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityClonedVoicePreviewBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first missing view, checked in
    // the order imgPlayPause, imgVoicePhoto, txtDone, txtVoiceName.
    missingId: {
      id = R.id.imgPlayPause;
      ImageView imgPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayPause == null) {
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
      TextView txtVoiceName = ViewBindings.findChildViewById(rootView, id);
      if (txtVoiceName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityClonedVoicePreviewBinding((ConstraintLayout) rootView, imgPlayPause,
          imgVoicePhoto, txtDone, txtVoiceName);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
