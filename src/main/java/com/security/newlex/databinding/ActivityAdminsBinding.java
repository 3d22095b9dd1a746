/*
 * Holds typed references to the views of the activity_admins layout: a spinner, a list view, four
 * check boxes, an edit text, three buttons and seven text views. Both inflate overloads create the
 * tree and call bind. bind resolves the seventeen required IDs one by one and stops at the first
 * missing one with a NullPointerException that names it; otherwise it builds the instance, so all
 * public fields are non-null.
 */
package com.security.newlex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.security.newlex.R;

public final class ActivityAdminsBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is typed LinearLayout because bind casts the root to that class
     * before construction.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Field names follow the layout IDs with underscores removed: admins_spinner becomes
     * adminsSpinner and update_numbers becomes updateNumbers, while adminslistview, button2 and
     * textView6 keep their spelling.
     */
    @NonNull
    public final Spinner adminsSpinner;

    @NonNull
    public final ListView adminslistview;

    @NonNull
    public final Button button;

    @NonNull
    public final Button button2;

    @NonNull
    public final CheckBox call;

    @NonNull
    public final EditText editText2;

    @NonNull
    public final CheckBox master;

    @NonNull
    public final CheckBox report;

    @NonNull
    public final CheckBox sms;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final TextView textView13;

    @NonNull
    public final TextView textView21;

    @NonNull
    public final TextView textView22;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final Button updateNumbers;

    /**
     * Private, so only bind creates instances, and only after all seventeen lookups succeed; the
     * buttons and text views share types, so argument order alone decides which field gets which
     * view.
     */
    private ActivityAdminsBinding(@NonNull LinearLayout rootView, @NonNull Spinner adminsSpinner,
            @NonNull ListView adminslistview, @NonNull Button button, @NonNull Button button2,
            @NonNull CheckBox call, @NonNull EditText editText2, @NonNull CheckBox master,
            @NonNull CheckBox report, @NonNull CheckBox sms, @NonNull TextView textView10,
            @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13,
            @NonNull TextView textView21, @NonNull TextView textView22, @NonNull TextView textView6,
            @NonNull Button updateNumbers) {
        this.rootView = rootView;
        this.adminsSpinner = adminsSpinner;
        this.adminslistview = adminslistview;
        this.button = button;
        this.button2 = button2;
        this.call = call;
        this.editText2 = editText2;
        this.master = master;
        this.report = report;
        this.sms = sms;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView21 = textView21;
        this.textView22 = textView22;
        this.textView6 = textView6;
        this.updateNumbers = updateNumbers;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAdminsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no parent layout parameters and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAdminsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false, so the call returns the layout root rather than the parent, while
        // parent, when given, still supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_admins, parent, false);
        // If attachToParent is true with a null parent, this throws NullPointerException, since
        // parent is not checked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAdminsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The shared id is updated before each search, so after a break it holds the missing ID.
        // For example, if button2 is absent, admins_spinner, adminslistview and button are found
        // first, the thirteen later lookups are skipped, and the message names button2.
        missingId: {
            id = R.id.admins_spinner;
            // A null result means no view with this ID exists under rootView; a view of another
            // class would instead throw ClassCastException on this assignment.
            Spinner adminsSpinner = ViewBindings.findChildViewById(rootView, id);
            if (adminsSpinner == null) {
                break missingId;
            }

            id = R.id.adminslistview;
            ListView adminslistview = ViewBindings.findChildViewById(rootView, id);
            if (adminslistview == null) {
                break missingId;
            }

            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.button2;
            Button button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.call;
            CheckBox call = ViewBindings.findChildViewById(rootView, id);
            if (call == null) {
                break missingId;
            }

            id = R.id.editText2;
            EditText editText2 = ViewBindings.findChildViewById(rootView, id);
            if (editText2 == null) {
                break missingId;
            }

            id = R.id.master;
            CheckBox master = ViewBindings.findChildViewById(rootView, id);
            if (master == null) {
                break missingId;
            }

            id = R.id.report;
            CheckBox report = ViewBindings.findChildViewById(rootView, id);
            if (report == null) {
                break missingId;
            }

            id = R.id.sms;
            CheckBox sms = ViewBindings.findChildViewById(rootView, id);
            if (sms == null) {
                break missingId;
            }

            id = R.id.textView10;
            TextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.textView11;
            TextView textView11 = ViewBindings.findChildViewById(rootView, id);
            if (textView11 == null) {
                break missingId;
            }

            id = R.id.textView12;
            TextView textView12 = ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            id = R.id.textView13;
            TextView textView13 = ViewBindings.findChildViewById(rootView, id);
            if (textView13 == null) {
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

            id = R.id.textView6;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.update_numbers;
            Button updateNumbers = ViewBindings.findChildViewById(rootView, id);
            if (updateNumbers == null) {
                break missingId;
            }

            // Reached only with every lookup non-null; the root must be a LinearLayout or this
            // cast throws.
            return new ActivityAdminsBinding((LinearLayout) rootView, adminsSpinner, adminslistview, button,
                    button2, call, editText2, master, report, sms, textView10, textView11, textView12,
                    textView13, textView21, textView22, textView6, updateNumbers);
        }
        // Converts the numeric ID into a readable name of the form package:id/entry for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
