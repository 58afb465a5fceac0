/*
 * Keeps references to the seven views of the text_position_change_view layout: the caption, the
 * font and colour rows with the font name and colour swatch, and the done and cancel texts.
 * inflate builds the tree and bind looks each view up by id. A binding exists only when all seven
 * are present; otherwise bind throws with the resource name of the first missing id. The fields
 * are final and public and set once in the constructor, so callers read the views directly but
 * cannot replace them.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribetra.video.R;

/**
 * The caption panel: the caption to drag into place, its font and its colour.
 */
public final class TextPositionChangeViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView txtCaption;

  public final LinearLayout llFont;

  public final TextView tvFontName;

  public final LinearLayout llColor;

  /**
   * Typed as a plain View, so only View members are reachable through it without a cast.
   */
  public final View viewColor;

  public final TextView txtDone;

  public final TextView txtCancel;

  public TextPositionChangeViewBinding(ConstraintLayout rootView, TextView txtCaption, LinearLayout llFont, TextView tvFontName, LinearLayout llColor, View viewColor, TextView txtDone, TextView txtCancel) {
    this.rootView = rootView;
    this.txtCaption = txtCaption;
    this.llFont = llFont;
    this.tvFontName = tvFontName;
    this.llColor = llColor;
    this.viewColor = viewColor;
    this.txtDone = txtDone;
    this.txtCancel = txtCancel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TextPositionChangeViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, since addView is called on it. With false,
   * the root is inflated against parent for its layout params and left detached.
   */
  public static TextPositionChangeViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_position_change_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TextPositionChangeViewBinding bind(View rootView) {
    int id;
    // Every lookup below follows the same pattern: set id, search under rootView, and leave the
    // block on null, so the code after the block reads the failing id.
    missingId: {
      id = R.id.txtCaption;
      TextView txtCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtCaption == null) {
        break missingId;
      }

      id = R.id.llFont;
      LinearLayout llFont = ViewBindings.findChildViewById(rootView, id);
      if (llFont == null) {
        break missingId;
      }

      id = R.id.tvFontName;
      TextView tvFontName = ViewBindings.findChildViewById(rootView, id);
      if (tvFontName == null) {
        break missingId;
      }

      id = R.id.llColor;
      LinearLayout llColor = ViewBindings.findChildViewById(rootView, id);
      if (llColor == null) {
        break missingId;
      }

      id = R.id.viewColor;
      View viewColor = ViewBindings.findChildViewById(rootView, id);
      if (viewColor == null) {
        break missingId;
      }

      id = R.id.txtDone;
      TextView txtDone = ViewBindings.findChildViewById(rootView, id);
      if (txtDone == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      // Reached only when all seven lookups have succeeded.
      return new TextPositionChangeViewBinding((ConstraintLayout) rootView, txtCaption, llFont, tvFontName, llColor, viewColor, txtDone, txtCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
