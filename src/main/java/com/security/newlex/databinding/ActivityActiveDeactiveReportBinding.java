/*
 * Holds typed references to the views of the activity_active_deactive_report layout: check boxes,
 * buttons, two radio buttons with their radio group, text views, a toolbar and a text input.
 * Either inflate overload builds the view tree and hands it to bind. bind resolves each of the
 * twenty-four required IDs under the root and passes those views, with the root, to the private
 * constructor. If any ID cannot be found, bind throws instead of returning a partial object, so
 * every public field of an instance is set.
 */
package com.security.newlex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.security.newlex.R;

public final class ActivityActiveDeactiveReportBinding implements ViewBinding {
    /**
     * Top view of the inflated layout, kept private and exposed only through getRoot; it is typed
     * LinearLayout because bind casts the root to that class before construction.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public view field is final and set once by the constructor, and is named after its
     * layout ID with underscores removed, so R.id.Aux_cut becomes AuxCut and R.id.lowBattry_wless
     * becomes lowBattryWless.
     */
    @NonNull
    public final CheckBox AuxCut;

    @NonNull
    public final CheckBox RelayState;

    @NonNull
    public final AppCompatButton activate;

    @NonNull
    public final CheckBox bargheBattryCall;

    @NonNull
    public final CheckBox bargheBattrySms;

    @NonNull
    public final AppCompatButton cancel;

    @NonNull
    public final CheckBox changeSett;

    @NonNull
    public final CheckBox changeState;

    @NonNull
    public final RadioButton close;

    @NonNull
    public final AppCompatButton confirmReport;

    @NonNull
    public final AppCompatButton deactivate;

    @NonNull
    public final CheckBox lineCut;

    @NonNull
    public final CheckBox lowBattryWless;

    @NonNull
    public final RadioButton open;

    @NonNull
    public final RadioGroup radiogroup2;

    @NonNull
    public final CheckBox simcardCharge;

    @NonNull
    public final CheckBox spCut;

    @NonNull
    public final TextView textView23;

    @NonNull
    public final TextView textView31;

    @NonNull
    public final TextView textView32;

    @NonNull
    public final TextView textView33;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final CheckBox twentyfourhour;

    @NonNull
    public final TextInputEditText zoneName;

    /**
     * Private, so instances come only from bind, which calls it after every lookup has succeeded;
     * many parameters share a type, so swapping two arguments would still compile but would point
     * fields at the wrong views.
     */
    private ActivityActiveDeactiveReportBinding(@NonNull LinearLayout rootView, @NonNull CheckBox AuxCut,
            @NonNull CheckBox RelayState, @NonNull AppCompatButton activate,
            @NonNull CheckBox bargheBattryCall, @NonNull CheckBox bargheBattrySms,
            @NonNull AppCompatButton cancel, @NonNull CheckBox changeSett, @NonNull CheckBox changeState,
            @NonNull RadioButton close, @NonNull AppCompatButton confirmReport,
            @NonNull AppCompatButton deactivate, @NonNull CheckBox lineCut, @NonNull CheckBox lowBattryWless,
            @NonNull RadioButton open, @NonNull RadioGroup radiogroup2, @NonNull CheckBox simcardCharge,
            @NonNull CheckBox spCut, @NonNull TextView textView23, @NonNull TextView textView31,
            @NonNull TextView textView32, @NonNull TextView textView33, @NonNull MaterialToolbar toolbar,
            @NonNull CheckBox twentyfourhour, @NonNull TextInputEditText zoneName) {
        this.rootView = rootView;
        this.AuxCut = AuxCut;
        this.RelayState = RelayState;
        this.activate = activate;
        this.bargheBattryCall = bargheBattryCall;
        this.bargheBattrySms = bargheBattrySms;
        this.cancel = cancel;
        this.changeSett = changeSett;
        this.changeState = changeState;
        this.close = close;
        this.confirmReport = confirmReport;
        this.deactivate = deactivate;
        this.lineCut = lineCut;
        this.lowBattryWless = lowBattryWless;
        this.open = open;
        this.radiogroup2 = radiogroup2;
        this.simcardCharge = simcardCharge;
        this.spCut = spCut;
        this.textView23 = textView23;
        this.textView31 = textView31;
        this.textView32 = textView32;
        this.textView33 = textView33;
        this.toolbar = toolbar;
        this.twentyfourhour = twentyfourhour;
        this.zoneName = zoneName;
    }

    /**
     * Satisfies ViewBinding by returning the root that bind was given, the same object on every
     * call.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no parent layout parameters and is left unattached.
     */
    @NonNull
    public static ActivityActiveDeactiveReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityActiveDeactiveReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets layout parameters from it, but attach is false, so
        // LayoutInflater returns the layout root itself rather than the parent; any attaching is
        // done separately below.
        View root = inflater.inflate(R.layout.activity_active_deactive_report, parent, false);
        // If attachToParent is true and parent is null, parent.addView throws
        // NullPointerException, because nothing checks parent first.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups run after the optional attach, so if a view is missing, bind throws with the
        // root already added to the parent.
        return bind(root);
    }

    /**
     * Can be called directly on an existing view tree of this layout; if the root is not a
     * LinearLayout, the cast at the end fails with ClassCastException, but only after all lookups
     * succeed.
     */
    @NonNull
    public static ActivityActiveDeactiveReportBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup stores its ID in id before searching, so a break leaves id holding the first
        // ID not found for the code after the block to name. For example, if Aux_cut is found but
        // Relay_state is not, the second check breaks, every later lookup is skipped, and id still
        // equals R.id.Relay_state.
        missingId: {
            id = R.id.Aux_cut;
            // findChildViewById returns null when no view under rootView has the ID; its result is
            // assigned straight to the declared type, so a view of another class under this ID
            // throws ClassCastException rather than giving null.
            CheckBox AuxCut = ViewBindings.findChildViewById(rootView, id);
            if (AuxCut == null) {
                break missingId;
            }

            id = R.id.Relay_state;
            CheckBox RelayState = ViewBindings.findChildViewById(rootView, id);
            if (RelayState == null) {
                break missingId;
            }

            id = R.id.activate;
            AppCompatButton activate = ViewBindings.findChildViewById(rootView, id);
            if (activate == null) {
                break missingId;
            }

            id = R.id.barghe_battry_call;
            CheckBox bargheBattryCall = ViewBindings.findChildViewById(rootView, id);
            if (bargheBattryCall == null) {
                break missingId;
            }

            id = R.id.barghe_battry_sms;
            CheckBox bargheBattrySms = ViewBindings.findChildViewById(rootView, id);
            if (bargheBattrySms == null) {
                break missingId;
            }

            id = R.id.cancel;
            AppCompatButton cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.change_sett;
            CheckBox changeSett = ViewBindings.findChildViewById(rootView, id);
            if (changeSett == null) {
                break missingId;
            }

            id = R.id.change_state;
            CheckBox changeState = ViewBindings.findChildViewById(rootView, id);
            if (changeState == null) {
                break missingId;
            }

            id = R.id.close;
            RadioButton close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.confirm_report;
            AppCompatButton confirmReport = ViewBindings.findChildViewById(rootView, id);
            if (confirmReport == null) {
                break missingId;
            }

            id = R.id.deactivate;
            AppCompatButton deactivate = ViewBindings.findChildViewById(rootView, id);
            if (deactivate == null) {
                break missingId;
            }

            id = R.id.line_cut;
            CheckBox lineCut = ViewBindings.findChildViewById(rootView, id);
            if (lineCut == null) {
                break missingId;
            }

            id = R.id.lowBattry_wless;
            CheckBox lowBattryWless = ViewBindings.findChildViewById(rootView, id);
            if (lowBattryWless == null) {
                break missingId;
            }

            id = R.id.open;
            RadioButton open = ViewBindings.findChildViewById(rootView, id);
            if (open == null) {
                break missingId;
            }

            id = R.id.radiogroup2;
            RadioGroup radiogroup2 = ViewBindings.findChildViewById(rootView, id);
            if (radiogroup2 == null) {
                break missingId;
            }

            id = R.id.simcard_charge;
            CheckBox simcardCharge = ViewBindings.findChildViewById(rootView, id);
            if (simcardCharge == null) {
                break missingId;
            }

            id = R.id.sp_cut;
            CheckBox spCut = ViewBindings.findChildViewById(rootView, id);
            if (spCut == null) {
                break missingId;
            }

            id = R.id.textView23;
            TextView textView23 = ViewBindings.findChildViewById(rootView, id);
            if (textView23 == null) {
                break missingId;
            }

            id = R.id.textView31;
            TextView textView31 = ViewBindings.findChildViewById(rootView, id);
            if (textView31 == null) {
                break missingId;
            }

            id = R.id.textView32;
            TextView textView32 = ViewBindings.findChildViewById(rootView, id);
            if (textView32 == null) {
                break missingId;
            }

            id = R.id.textView33;
            TextView textView33 = ViewBindings.findChildViewById(rootView, id);
            if (textView33 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.twentyfourhour;
            CheckBox twentyfourhour = ViewBindings.findChildViewById(rootView, id);
            if (twentyfourhour == null) {
                break missingId;
            }

            id = R.id.zone_name;
            TextInputEditText zoneName = ViewBindings.findChildViewById(rootView, id);
            if (zoneName == null) {
                break missingId;
            }

            // Reached only when all twenty-four lookups returned non-null.
            return new ActivityActiveDeactiveReportBinding((LinearLayout) rootView, AuxCut, RelayState,
                    activate, bargheBattryCall, bargheBattrySms, cancel, changeSett, changeState, close,
                    confirmReport, deactivate, lineCut, lowBattryWless, open, radiogroup2, simcardCharge, spCut,
                    textView23, textView31, textView32, textView33, toolbar, twentyfourhour, zoneName);
        }
        // getResourceName turns the integer left in id into a full name of the form
        // package:id/entry, so the message names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        // The type thrown is NullPointerException even though nothing was dereferenced, so callers
        // that handle a missing view must catch this type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
