/*
 * Holds typed references to the views of the activity_add_device layout: five text inputs, two
 * text input layouts, a save button, two radio buttons with a radio group, and two text views.
 * Both inflate overloads build the tree and pass it to bind. bind looks up all thirteen required
 * IDs in a fixed order and throws on the first one that is absent; otherwise it passes the views
 * and the root to the private constructor.
 */
package com.security.newlex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.security.newlex.R;

public final class ActivityAddDeviceBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is typed LinearLayout because bind casts the root to that class.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Field names come from the layout IDs with underscores removed and the next letter raised, so
     * R.id.PhoneNumber_one gives PhoneNumberOne and R.id.toggle_sims gives toggleSims, while IDs
     * with no underscore, such as btnSaveDevice, keep their names.
     */
    @NonNull
    public final TextInputEditText PhoneNumberOne;

    @NonNull
    public final TextInputEditText PhoneNumberTwo;

    @NonNull
    public final TextInputLayout TextInputLayoutOne;

    @NonNull
    public final TextInputLayout TextInputLayoutTwo;

    @NonNull
    public final AppCompatButton btnSaveDevice;

    @NonNull
    public final TextInputEditText deviceName;

    @NonNull
    public final TextInputEditText devicePassword;

    @NonNull
    public final TextInputEditText devicePhoneNumber;

    @NonNull
    public final RadioButton simcardone;

    @NonNull
    public final RadioButton simcardtwo;

    @NonNull
    public final RadioGroup toggleSims;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tvv;

    /**
     * Only bind calls this, after every lookup has succeeded. Five TextInputEditText, two
     * TextInputLayout, two RadioButton and two TextView parameters share types, so only the
     * argument order ties each field to its view.
     */
    private ActivityAddDeviceBinding(@NonNull LinearLayout rootView,
            @NonNull TextInputEditText PhoneNumberOne, @NonNull TextInputEditText PhoneNumberTwo,
            @NonNull TextInputLayout TextInputLayoutOne, @NonNull TextInputLayout TextInputLayoutTwo,
            @NonNull AppCompatButton btnSaveDevice, @NonNull TextInputEditText deviceName,
            @NonNull TextInputEditText devicePassword, @NonNull TextInputEditText devicePhoneNumber,
            @NonNull RadioButton simcardone, @NonNull RadioButton simcardtwo, @NonNull RadioGroup toggleSims,
            @NonNull TextView tv, @NonNull TextView tvv) {
        this.rootView = rootView;
        this.PhoneNumberOne = PhoneNumberOne;
        this.PhoneNumberTwo = PhoneNumberTwo;
        this.TextInputLayoutOne = TextInputLayoutOne;
        this.TextInputLayoutTwo = TextInputLayoutTwo;
        this.btnSaveDevice = btnSaveDevice;
        this.deviceName = deviceName;
        this.devicePassword = devicePassword;
        this.devicePhoneNumber = devicePhoneNumber;
        this.simcardone = simcardone;
        this.simcardtwo = simcardtwo;
        this.toggleSims = toggleSims;
        this.tv = tv;
        this.tvv = tvv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no parent layout parameters and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root. A requested attach is
        // done by addView below, which throws NullPointerException if attachToParent is true and
        // parent is null.
        View root = inflater.inflate(R.layout.activity_add_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddDeviceBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step writes id before searching, so breaking out leaves id at the missing view's
        // ID. For example, with deviceName absent, the five earlier lookups succeed, the break
        // skips the remaining seven, and the message names deviceName.
        missingId: {
            id = R.id.PhoneNumber_one;
            TextInputEditText PhoneNumberOne = ViewBindings.findChildViewById(rootView, id);
            if (PhoneNumberOne == null) {
                break missingId;
            }

            id = R.id.PhoneNumber_two;
            TextInputEditText PhoneNumberTwo = ViewBindings.findChildViewById(rootView, id);
            if (PhoneNumberTwo == null) {
                break missingId;
            }

            id = R.id.TextInputLayout_one;
            // The lookup result is assigned straight to TextInputLayout, so a view of another
            // class under this ID throws ClassCastException instead of giving null.
            TextInputLayout TextInputLayoutOne = ViewBindings.findChildViewById(rootView, id);
            if (TextInputLayoutOne == null) {
                break missingId;
            }

            id = R.id.TextInputLayout_two;
            TextInputLayout TextInputLayoutTwo = ViewBindings.findChildViewById(rootView, id);
            if (TextInputLayoutTwo == null) {
                break missingId;
            }

            id = R.id.btnSaveDevice;
            AppCompatButton btnSaveDevice = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveDevice == null) {
                break missingId;
            }

            id = R.id.deviceName;
            TextInputEditText deviceName = ViewBindings.findChildViewById(rootView, id);
            if (deviceName == null) {
                break missingId;
            }

            id = R.id.devicePassword;
            TextInputEditText devicePassword = ViewBindings.findChildViewById(rootView, id);
            if (devicePassword == null) {
                break missingId;
            }

            id = R.id.devicePhoneNumber;
            TextInputEditText devicePhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (devicePhoneNumber == null) {
                break missingId;
            }

            id = R.id.simcardone;
            RadioButton simcardone = ViewBindings.findChildViewById(rootView, id);
            if (simcardone == null) {
                break missingId;
            }

            id = R.id.simcardtwo;
            RadioButton simcardtwo = ViewBindings.findChildViewById(rootView, id);
            if (simcardtwo == null) {
                break missingId;
            }

            id = R.id.toggle_sims;
            RadioGroup toggleSims = ViewBindings.findChildViewById(rootView, id);
            if (toggleSims == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.tvv;
            TextView tvv = ViewBindings.findChildViewById(rootView, id);
            if (tvv == null) {
                break missingId;
            }

            // Only reached with all thirteen views found; the cast requires the view passed to
            // bind to be a LinearLayout.
            return new ActivityAddDeviceBinding((LinearLayout) rootView, PhoneNumberOne, PhoneNumberTwo,
                    TextInputLayoutOne, TextInputLayoutTwo, btnSaveDevice, deviceName, devicePassword,
                    devicePhoneNumber, simcardone, simcardtwo, toggleSims, tv, tvv);
        }
        // Turns the integer ID left by the break into its resource name for the message; the type
        // thrown is NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
