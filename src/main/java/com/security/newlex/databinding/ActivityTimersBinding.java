/*
 * Keeps final references to the twenty-four views inside the activity_timers layout: three
 * Buttons, three Spinners, seven CheckBoxes and eleven TextViews. Creation goes through bind,
 * either directly or through an inflate overload that builds the layout and passes its root along.
 * bind resolves each id in a fixed order and constructs the holder only when all succeed. When one
 * is missing, its resource name is put in the exception that is thrown. getRoot exposes the
 * LinearLayout that bind received.
 */
package com.security.newlex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.security.newlex.R;

public final class ActivityTimersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aaaa;

  @NonNull
  public final TextView asdas;

  @NonNull
  public final Button btnDeleteTimer;

  @NonNull
  public final Button btnSetTimer;

  @NonNull
  public final Button btnTimeSelect;

  /**
   * The seven CheckBoxes are independent fields; nothing here groups them or links their checked
   * states, so any grouping belongs to the code that reads them.
   */
  @NonNull
  public final CheckBox fri;

  @NonNull
  public final CheckBox mon;

  @NonNull
  public final CheckBox sat;

  @NonNull
  public final TextView sss;

  @NonNull
  public final CheckBox sun;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final CheckBox thu;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView time2;

  @NonNull
  public final TextView time444;

  @NonNull
  public final Spinner timersSpinner;

  @NonNull
  public final Spinner timersSpinner2;

  @NonNull
  public final Spinner timersSpinner4;

  @NonNull
  public final CheckBox tue;

  @NonNull
  public final CheckBox wen;

  /**
   * Private, so instances exist only after bind has found all twenty-four views. The argument
   * order must match the call in bind, and swapping two arguments of the same type, such as two
   * TextViews, would still compile.
   */
  private ActivityTimersBinding(@NonNull LinearLayout rootView, @NonNull TextView aaaa,
      @NonNull TextView asdas, @NonNull Button btnDeleteTimer, @NonNull Button btnSetTimer,
      @NonNull Button btnTimeSelect, @NonNull CheckBox fri, @NonNull CheckBox mon,
      @NonNull CheckBox sat, @NonNull TextView sss, @NonNull CheckBox sun,
      @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView17,
      @NonNull TextView textView18, @NonNull TextView textView6, @NonNull CheckBox thu,
      @NonNull TextView time, @NonNull TextView time2, @NonNull TextView time444,
      @NonNull Spinner timersSpinner, @NonNull Spinner timersSpinner2,
      @NonNull Spinner timersSpinner4, @NonNull CheckBox tue, @NonNull CheckBox wen) {
    this.rootView = rootView;
    this.aaaa = aaaa;
    this.asdas = asdas;
    this.btnDeleteTimer = btnDeleteTimer;
    this.btnSetTimer = btnSetTimer;
    this.btnTimeSelect = btnTimeSelect;
    this.fri = fri;
    this.mon = mon;
    this.sat = sat;
    this.sss = sss;
    this.sun = sun;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView6 = textView6;
    this.thu = thu;
    this.time = time;
    this.time2 = time2;
    this.time444 = time444;
    this.timersSpinner = timersSpinner;
    this.timersSpinner2 = timersSpinner2;
    this.timersSpinner4 = timersSpinner4;
    this.tue = tue;
    this.wen = wen;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout and returns the stored root unchanged.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root unattached, for callers that add it themselves.
   */
  @NonNull
  public static ActivityTimersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here: with true, inflate would return parent, and bind would search
    // and cast that instead of the layout root. Attaching, if asked for, happens right after.
    View root = inflater.inflate(R.layout.activity_timers, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated activity_timers tree. The search covers only views below
   * rootView, so a view with the same textView6 id in another layout's tree is not picked up.
   */
  @NonNull
  public static ActivityTimersBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: a break jumps to the error path with id holding the failing id, while
    // success returns inside the block, so the code after it runs only on failure.
    missingId: {
      // Checks stop at the first null. For example, if tue is absent, twenty-two lookups pass, wen
      // is never checked, and the error names tue.
      id = R.id.aaaa;
      TextView aaaa = ViewBindings.findChildViewById(rootView, id);
      if (aaaa == null) {
        break missingId;
      }

      id = R.id.asdas;
      TextView asdas = ViewBindings.findChildViewById(rootView, id);
      if (asdas == null) {
        break missingId;
      }

      id = R.id.btn_delete_timer;
      Button btnDeleteTimer = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteTimer == null) {
        break missingId;
      }

      id = R.id.btn_set_timer;
      Button btnSetTimer = ViewBindings.findChildViewById(rootView, id);
      if (btnSetTimer == null) {
        break missingId;
      }

      id = R.id.btn_time_select;
      Button btnTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeSelect == null) {
        break missingId;
      }

      id = R.id.fri;
      CheckBox fri = ViewBindings.findChildViewById(rootView, id);
      if (fri == null) {
        break missingId;
      }

      id = R.id.mon;
      CheckBox mon = ViewBindings.findChildViewById(rootView, id);
      if (mon == null) {
        break missingId;
      }

      id = R.id.sat;
      CheckBox sat = ViewBindings.findChildViewById(rootView, id);
      if (sat == null) {
        break missingId;
      }

      id = R.id.sss;
      TextView sss = ViewBindings.findChildViewById(rootView, id);
      if (sss == null) {
        break missingId;
      }

      id = R.id.sun;
      CheckBox sun = ViewBindings.findChildViewById(rootView, id);
      if (sun == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      // textView6 is checked after textView18 because the sequence follows id names compared as
      // text, where 1 sorts before 6. Which missing view gets reported depends on this sequence,
      // not on the numbers.
      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.thu;
      CheckBox thu = ViewBindings.findChildViewById(rootView, id);
      if (thu == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time2;
      TextView time2 = ViewBindings.findChildViewById(rootView, id);
      if (time2 == null) {
        break missingId;
      }

      id = R.id.time444;
      TextView time444 = ViewBindings.findChildViewById(rootView, id);
      if (time444 == null) {
        break missingId;
      }

      id = R.id.timers_spinner;
      Spinner timersSpinner = ViewBindings.findChildViewById(rootView, id);
      if (timersSpinner == null) {
        break missingId;
      }

      id = R.id.timers_spinner2;
      Spinner timersSpinner2 = ViewBindings.findChildViewById(rootView, id);
      if (timersSpinner2 == null) {
        break missingId;
      }

      id = R.id.timers_spinner4;
      Spinner timersSpinner4 = ViewBindings.findChildViewById(rootView, id);
      if (timersSpinner4 == null) {
        break missingId;
      }

      id = R.id.tue;
      CheckBox tue = ViewBindings.findChildViewById(rootView, id);
      if (tue == null) {
        break missingId;
      }

      id = R.id.wen;
      CheckBox wen = ViewBindings.findChildViewById(rootView, id);
      if (wen == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups; the cast requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityTimersBinding((LinearLayout) rootView, aaaa, asdas, btnDeleteTimer,
          btnSetTimer, btnTimeSelect, fri, mon, sat, sss, sun, textView15, textView16, textView17,
          textView18, textView6, thu, time, time2, time444, timersSpinner, timersSpinner2,
          timersSpinner4, tue, wen);
    }
    // Converts the numeric id into its package:type/entry resource name, so the message names the
    // view, such as one ending in id/tue, rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as a NullPointerException whose message carries that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
