/*
 * Binds the dialog layout's root RelativeLayout, a message TextView and two LinearLayouts to final
 * fields. inflate builds the view tree and passes its root to bind, which looks up the three
 * children by id, throws a NullPointerException naming the first absent one and otherwise hands
 * all references to the private constructor.
 */
package com.security.newlex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.security.newlex.R;

public final class DialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, exposed publicly; bind sets both from the one root view.
   */
  @NonNull
  public final RelativeLayout RelativeLayout1;

  @NonNull
  public final TextView aleartMessage;

  @NonNull
  public final LinearLayout linerDeleteNo;

  @NonNull
  public final LinearLayout linerDeleteeYes;

  private DialogBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout RelativeLayout1,
      @NonNull TextView aleartMessage, @NonNull LinearLayout linerDeleteNo,
      @NonNull LinearLayout linerDeleteeYes) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.aleartMessage = aleartMessage;
    this.linerDeleteNo = linerDeleteNo;
    this.linerDeleteeYes = linerDeleteeYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater returning the new root instead of parent; attaching happens on the
    // next lines, which need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The root is taken directly rather than searched for, since findChildViewById looks only
      // beneath it; a root that is not a RelativeLayout fails with ClassCastException before any
      // child lookup.
      RelativeLayout RelativeLayout1 = (RelativeLayout) rootView;

      id = R.id.aleartMessage;
      TextView aleartMessage = ViewBindings.findChildViewById(rootView, id);
      if (aleartMessage == null) {
        break missingId;
      }

      id = R.id.liner_delete_no;
      LinearLayout linerDeleteNo = ViewBindings.findChildViewById(rootView, id);
      if (linerDeleteNo == null) {
        break missingId;
      }

      id = R.id.liner_deletee_yes;
      LinearLayout linerDeleteeYes = ViewBindings.findChildViewById(rootView, id);
      if (linerDeleteeYes == null) {
        break missingId;
      }

      return new DialogBinding((RelativeLayout) rootView, RelativeLayout1, aleartMessage,
          linerDeleteNo, linerDeleteeYes);
    }
    // Reached only by a break; id names the first missing of aleartMessage, liner_delete_no and
    // liner_deletee_yes, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
