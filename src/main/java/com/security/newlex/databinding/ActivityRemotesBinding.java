/*
 * Keeps final references to the nineteen views inside the activity_remotes layout, so screen code
 * can use them without its own id lookups. Both inflate overloads build the layout and pass its
 * root to bind. bind looks up each id in a fixed sequence and calls the private constructor only
 * once every lookup has succeeded; otherwise it throws with the name of the first id it could not
 * find. The root must be a LinearLayout because bind casts it, and getRoot hands back that same
 * object, so no reference changes after construction.
 */
package com.security.newlex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.security.newlex.R;

public final class ActivityRemotesBinding implements ViewBinding {
  /**
   * The exact View passed to bind, held after its cast to LinearLayout; it is the value getRoot
   * returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is non-null in a constructed instance, because bind throws before
   * construction if any lookup returns null, so callers need no null checks.
   */
  @NonNull
  public final Button btnActivateRemote;

  @NonNull
  public final Button btnDeleteRemote;

  @NonNull
  public final Button btnRemoteChangeName;

  @NonNull
  public final Button btnRemoteEnabler;

  @NonNull
  public final Button btnRemoteUpdateName;

  @NonNull
  public final ToggleButton icLock;

  @NonNull
  public final ToggleButton icMute;

  @NonNull
  public final ToggleButton icOpen;

  @NonNull
  public final ToggleButton icRing;

  @NonNull
  public final TextInputEditText remoteName;

  @NonNull
  public final Spinner remoteSpinner;

  @NonNull
  public final AppCompatButton remoteValume;

  @NonNull
  public final ListView remotesList;

  @NonNull
  public final CheckBox switchConfirmationRemoteEnabler;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so bind is the only way to create an instance; it just stores each argument, in the
   * same order bind passes them.
   */
  private ActivityRemotesBinding(@NonNull LinearLayout rootView, @NonNull Button btnActivateRemote,
      @NonNull Button btnDeleteRemote, @NonNull Button btnRemoteChangeName,
      @NonNull Button btnRemoteEnabler, @NonNull Button btnRemoteUpdateName,
      @NonNull ToggleButton icLock, @NonNull ToggleButton icMute, @NonNull ToggleButton icOpen,
      @NonNull ToggleButton icRing, @NonNull TextInputEditText remoteName,
      @NonNull Spinner remoteSpinner, @NonNull AppCompatButton remoteValume,
      @NonNull ListView remotesList, @NonNull CheckBox switchConfirmationRemoteEnabler,
      @NonNull TextView textView21, @NonNull TextView textView22, @NonNull TextView textView30,
      @NonNull TextView textView6, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnActivateRemote = btnActivateRemote;
    this.btnDeleteRemote = btnDeleteRemote;
    this.btnRemoteChangeName = btnRemoteChangeName;
    this.btnRemoteEnabler = btnRemoteEnabler;
    this.btnRemoteUpdateName = btnRemoteUpdateName;
    this.icLock = icLock;
    this.icMute = icMute;
    this.icOpen = icOpen;
    this.icRing = icRing;
    this.remoteName = remoteName;
    this.remoteSpinner = remoteSpinner;
    this.remoteValume = remoteValume;
    this.remotesList = remotesList;
    this.switchConfirmationRemoteEnabler = switchConfirmationRemoteEnabler;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView30 = textView30;
    this.textView6 = textView6;
    this.toolbar = toolbar;
  }

  /**
   * Meets the ViewBinding contract with a narrower LinearLayout return type, so callers can use
   * LinearLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and never attaches, so the returned root stands alone
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityRemotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, inflate would return parent instead of the
    // layout's own root, and bind would then search and cast the wrong view. Attaching, when asked
    // for, is done separately in the next step.
    View root = inflater.inflate(R.layout.activity_remotes, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the child views of an already inflated activity_remotes tree, whether it came from
   * inflate here or was inflated by other code from the same layout.
   */
  @NonNull
  public static ActivityRemotesBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block instead of nested ifs: each failed lookup breaks out with id still holding
    // the id that failed. The successful path returns from inside the block, so the code after it
    // runs only on failure.
    missingId: {
      id = R.id.btn_activate_remote;
      // Lookups run in this order, and the first null stops the rest. For example, if ic_mute is
      // absent, the six checks before it pass, the remaining twelve are skipped, and the error
      // names ic_mute.
      Button btnActivateRemote = ViewBindings.findChildViewById(rootView, id);
      if (btnActivateRemote == null) {
        break missingId;
      }

      id = R.id.btn_delete_remote;
      Button btnDeleteRemote = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteRemote == null) {
        break missingId;
      }

      id = R.id.btn_remote_change_name;
      Button btnRemoteChangeName = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoteChangeName == null) {
        break missingId;
      }

      id = R.id.btn_remote_enabler;
      Button btnRemoteEnabler = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoteEnabler == null) {
        break missingId;
      }

      id = R.id.btn_remote_update_name;
      Button btnRemoteUpdateName = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoteUpdateName == null) {
        break missingId;
      }

      id = R.id.ic_lock;
      ToggleButton icLock = ViewBindings.findChildViewById(rootView, id);
      if (icLock == null) {
        break missingId;
      }

      id = R.id.ic_mute;
      ToggleButton icMute = ViewBindings.findChildViewById(rootView, id);
      if (icMute == null) {
        break missingId;
      }

      id = R.id.ic_open;
      ToggleButton icOpen = ViewBindings.findChildViewById(rootView, id);
      if (icOpen == null) {
        break missingId;
      }

      id = R.id.ic_ring;
      ToggleButton icRing = ViewBindings.findChildViewById(rootView, id);
      if (icRing == null) {
        break missingId;
      }

      id = R.id.remote_name;
      TextInputEditText remoteName = ViewBindings.findChildViewById(rootView, id);
      if (remoteName == null) {
        break missingId;
      }

      id = R.id.remote_spinner;
      Spinner remoteSpinner = ViewBindings.findChildViewById(rootView, id);
      if (remoteSpinner == null) {
        break missingId;
      }

      id = R.id.remote_valume;
      AppCompatButton remoteValume = ViewBindings.findChildViewById(rootView, id);
      if (remoteValume == null) {
        break missingId;
      }

      id = R.id.remotes_list;
      ListView remotesList = ViewBindings.findChildViewById(rootView, id);
      if (remotesList == null) {
        break missingId;
      }

      id = R.id.switchConfirmation_remote_enabler;
      CheckBox switchConfirmationRemoteEnabler = ViewBindings.findChildViewById(rootView, id);
      if (switchConfirmationRemoteEnabler == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityRemotesBinding((LinearLayout) rootView, btnActivateRemote, btnDeleteRemote,
          btnRemoteChangeName, btnRemoteEnabler, btnRemoteUpdateName, icLock, icMute, icOpen,
          icRing, remoteName, remoteSpinner, remoteValume, remotesList,
          switchConfirmationRemoteEnabler, textView21, textView22, textView30, textView6, toolbar);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message shows
    // a readable id, such as one ending in id/ic_mute, rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException whose message carries that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
