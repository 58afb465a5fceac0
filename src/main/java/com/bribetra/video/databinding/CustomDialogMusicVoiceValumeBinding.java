/*
 * Binds the music-and-voice dialog's five child views to typed fields: two edit buttons, two
 * SeekBars and Done. Both inflate methods end in bind, which checks each id in field order and
 * throws a NullPointerException naming the first absent one. The root is cast to LinearLayout.
 * Reading or listening to the SeekBars is left to callers.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribetra.video.R;

/**
 * The music and voice dialog: change either one, or their volumes.
 */
public final class CustomDialogMusicVoiceValumeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView editMusicButton;

  /**
   * SeekBar for the music level. Its range and starting progress come from the layout or the
   * caller, not from this class.
   */
  public final SeekBar seekbarMusic;

  public final TextView editVoiceButton;

  /**
   * SeekBar for the voice level. It is independent of seekbarMusic in this class.
   */
  public final SeekBar seekbarVoice;

  public final TextView txtDone;

  public CustomDialogMusicVoiceValumeBinding(LinearLayout rootView, TextView editMusicButton, SeekBar seekbarMusic, TextView editVoiceButton, SeekBar seekbarVoice, TextView txtDone) {
    this.rootView = rootView;
    this.editMusicButton = editMusicButton;
    this.seekbarMusic = seekbarMusic;
    this.editVoiceButton = editVoiceButton;
    this.seekbarVoice = seekbarVoice;
    this.txtDone = txtDone;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CustomDialogMusicVoiceValumeBinding inflate(LayoutInflater inflater) {
    // Inflates with a null parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  public static CustomDialogMusicVoiceValumeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value on the layout root. The parent, when given, only
    // supplies LayoutParams unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.custom_dialog_music_voice_valume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomDialogMusicVoiceValumeBinding bind(View rootView) {
    int id;
    // A single error path follows this block. id is left on whichever lookup came back null.
    missingId: {
      id = R.id.editMusicButton;
      TextView editMusicButton = ViewBindings.findChildViewById(rootView, id);
      if (editMusicButton == null) {
        break missingId;
      }

      id = R.id.seekbarMusic;
      SeekBar seekbarMusic = ViewBindings.findChildViewById(rootView, id);
      if (seekbarMusic == null) {
        break missingId;
      }

      id = R.id.editVoiceButton;
      TextView editVoiceButton = ViewBindings.findChildViewById(rootView, id);
      if (editVoiceButton == null) {
        break missingId;
      }

      id = R.id.seekbarVoice;
      SeekBar seekbarVoice = ViewBindings.findChildViewById(rootView, id);
      if (seekbarVoice == null) {
        break missingId;
      }

      id = R.id.txtDone;
      TextView txtDone = ViewBindings.findChildViewById(rootView, id);
      if (txtDone == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root must be a LinearLayout.
      return new CustomDialogMusicVoiceValumeBinding((LinearLayout) rootView, editMusicButton, seekbarMusic, editVoiceButton, seekbarVoice, txtDone);
    }
    // For a layout lacking seekbarVoice, the message ends in :id/seekbarVoice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
