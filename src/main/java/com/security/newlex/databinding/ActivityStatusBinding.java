/*
 * Keeps final references to the five views inside the activity_status layout: three Buttons, a
 * TextInputEditText and a TextView. Creation always goes through bind, either directly or by way
 * of inflate. bind returns only when every id resolves, so all public fields are non-null.
 */
package com.security.newlex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.security.newlex.R;

public final class ActivityStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button batteryStatus;

  @NonNull
  public final Button chargeAction;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final Button temperatureReport;

  @NonNull
  public final TextView textView14;

  /**
   * Private constructor that only stores references; all checking happens in bind before it is
   * called.
   */
  private ActivityStatusBinding(@NonNull LinearLayout rootView, @NonNull Button batteryStatus,
      @NonNull Button chargeAction, @NonNull TextInputEditText editText,
      @NonNull Button temperatureReport, @NonNull TextView textView14) {
    this.rootView = rootView;
    this.batteryStatus = batteryStatus;
    this.chargeAction = chargeAction;
    this.editText = editText;
    this.temperatureReport = temperatureReport;
    this.textView14 = textView14;
  }

  /**
   * Returns the same LinearLayout field that bind was given, with no further lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because a true value would make inflate return parent, and bind
    // would then search and cast the wrong view; attaching happens in the next step instead.
    View root = inflater.inflate(R.layout.activity_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatusBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing id. If editText were absent, the two button checks before
    // it would pass, and temperature_Report and textView14 would never be checked.
    missingId: {
      id = R.id.battery_status;
      Button batteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (batteryStatus == null) {
        break missingId;
      }

      id = R.id.charge_action;
      Button chargeAction = ViewBindings.findChildViewById(rootView, id);
      if (chargeAction == null) {
        break missingId;
      }

      id = R.id.editText;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.temperature_Report;
      Button temperatureReport = ViewBindings.findChildViewById(rootView, id);
      if (temperatureReport == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      return new ActivityStatusBinding((LinearLayout) rootView, batteryStatus, chargeAction,
          editText, temperatureReport, textView14);
    }
    // id still holds the value set just before the failing check, so the exception names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
