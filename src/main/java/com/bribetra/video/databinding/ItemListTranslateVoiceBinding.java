/*
 * Binds one voice item from R.layout.item_list_translate_voice: an ImageView and a TextView, under
 * ids voiceIcon and voiceText, inside a RelativeLayout root. inflate takes a parent and an attach
 * flag and passes the new root to bind, which looks up the icon before the text.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribetra.video.R;

public final class ItemListTranslateVoiceBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * The same RelativeLayout as the private rootView, made public for direct access.
   */
  public final RelativeLayout rootLayout;

  public final ImageView voiceIcon;

  public final TextView voiceText;

  public ItemListTranslateVoiceBinding(RelativeLayout rootLayout, ImageView voiceIcon,
      TextView voiceText) {
    this.rootView = rootLayout;
    this.rootLayout = rootLayout;
    this.voiceIcon = voiceIcon;
    this.voiceText = voiceText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemListTranslateVoiceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so the root gets the parent's layout params while attaching is
    // left to the flag.
    View root = inflater.inflate(R.layout.item_list_translate_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemListTranslateVoiceBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.voiceIcon;
      ImageView voiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceIcon == null) {
        break missingId;
      }

      id = R.id.voiceText;
      TextView voiceText = ViewBindings.findChildViewById(rootView, id);
      if (voiceText == null) {
        break missingId;
      }

      return new ItemListTranslateVoiceBinding((RelativeLayout) rootView, voiceIcon, voiceText);
    }
    // id names voiceIcon or voiceText, whichever was not found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
