/*
 * Keeps final references to the five views inside the activity_setting layout: a save button, a
 * CheckBox, a TextView and two TextInputEditText fields. inflate builds the layout and forwards
 * its root to bind. bind checks the five ids in order and either constructs the holder or throws,
 * naming the first id it could not find. getRoot returns the root that bind received.
 */
package com.security.newlex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.security.newlex.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSaveSetting;

  @NonNull
  public final CheckBox switchConfirmation;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextInputEditText txtAppPassword;

  @NonNull
  public final TextInputEditText txtPasswordQuestion;

  /**
   * Only bind calls this, after every lookup has returned a view, so none of the stored fields can
   * be null.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSaveSetting, @NonNull CheckBox switchConfirmation,
      @NonNull TextView textView24, @NonNull TextInputEditText txtAppPassword,
      @NonNull TextInputEditText txtPasswordQuestion) {
    this.rootView = rootView;
    this.btnSaveSetting = btnSaveSetting;
    this.switchConfirmation = switchConfirmation;
    this.textView24 = textView24;
    this.txtAppPassword = txtAppPassword;
    this.txtPasswordQuestion = txtPasswordQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root, not parent, comes back and is
    // passed to bind; any attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block with id set to the failing lookup. For instance, a layout
    // lacking txtAppPassword passes the first three checks and stops at the fourth, so
    // txtPasswordQuestion is never looked up.
    missingId: {
      id = R.id.btnSaveSetting;
      AppCompatButton btnSaveSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveSetting == null) {
        break missingId;
      }

      id = R.id.switchConfirmation;
      CheckBox switchConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (switchConfirmation == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.txtAppPassword;
      TextInputEditText txtAppPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtAppPassword == null) {
        break missingId;
      }

      id = R.id.txtPasswordQuestion;
      TextInputEditText txtPasswordQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtPasswordQuestion == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding any other root type fails here with
      // ClassCastException.
      return new ActivitySettingBinding((LinearLayout) rootView, btnSaveSetting, switchConfirmation,
          textView24, txtAppPassword, txtPasswordQuestion);
    }
    // The numeric id is converted back to its package:type/entry resource name, so the message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
