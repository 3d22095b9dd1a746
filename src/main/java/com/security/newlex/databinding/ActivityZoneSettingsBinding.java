/*
 * Binds the views of the activity_zone_settings layout, a set of CheckBox options, two
 * RadioButtons with a RadioGroup, three AppCompatButtons, three TextViews and one
 * TextInputEditText, to public final, non-null fields. Both inflate overloads inflate the layout
 * and hand its root to bind, which is the only caller of the private constructor. bind looks up
 * each id in alphabetical field order and builds the binding only when all twenty-four views are
 * found; otherwise it throws a NullPointerException naming the first missing id. The root must be
 * a LinearLayout, since bind casts it to that type.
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

import com.google.android.material.textfield.TextInputEditText;
import com.security.newlex.R;

public final class ActivityZoneSettingsBinding implements ViewBinding {
    /**
     * The first field in the alphabetical order that the constructor and bind both follow. Keeping
     * the three in step matters, because the constructor takes many same-typed CheckBox parameters
     * that would be silently swapped if the orders drifted.
     */
    @NonNull
    public final CheckBox biroon;

    /**
     * Declared as AppCompatButton, so bind's cast needs an AppCompatButton, or a subclass, under
     * this id. A layout Button inflated under AppCompat is normally replaced by AppCompatButton,
     * which is what lets the cast succeed.
     */
    @NonNull
    public final AppCompatButton cancel;

    /**
     * One of two RadioButtons, with open below. This class binds them and radiogroup2 as separate
     * fields and keeps no record of which button belongs to which group.
     */
    @NonNull
    public final RadioButton close;

    @NonNull
    public final AppCompatButton confirm;

    /**
     * Bound from R.id.confirm_name. This is a third AppCompatButton, distinct from confirm.
     */
    @NonNull
    public final AppCompatButton confirmName;

    @NonNull
    public final CheckBox dastkari;

    @NonNull
    public final CheckBox delay;

    @NonNull
    public final CheckBox dingDang;

    @NonNull
    public final CheckBox dingdong;

    /**
     * The field is named enable but is bound from R.id.enable_, with a trailing underscore. Any
     * rename must keep the id in bind matching the layout, not the field name.
     */
    @NonNull
    public final CheckBox enable;

    @NonNull
    public final CheckBox harigh;

    /**
     * Like the other CheckBox fields, its checked state is not read or set here. The binding only
     * hands out the view, and the caller decides its meaning.
     */
    @NonNull
    public final CheckBox hiche;

    @NonNull
    public final CheckBox hoshdarEzterari;

    @NonNull
    public final CheckBox hoshdareBiseeda;

    @NonNull
    public final CheckBox keepad;

    @NonNull
    public final RadioButton open;

    /**
     * The container for the RadioButtons. It is looked up by its own id, so the group must also
     * carry R.id.radiogroup2 in the layout.
     */
    @NonNull
    public final RadioGroup radiogroup2;

    @NonNull
    public final CheckBox stay;

    @NonNull
    public final CheckBox takhir;

    /**
     * Three TextViews with generated names, textView34, textView4 and textView8. They sort as
     * strings, 3 before 4 before 8, which is why textView34 comes first in the fields, the
     * constructor and bind.
     */
    @NonNull
    public final TextView textView34;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final CheckBox twentyfourhour;

    /**
     * The only text-entry field. It is typed as the Material TextInputEditText, so the layout must
     * use that class, not a plain EditText, for bind's cast to succeed.
     */
    @NonNull
    public final TextInputEditText zoneName;
    /**
     * Typed as LinearLayout and returned unchanged by getRoot. It is assigned from the view bind
     * was given, so it is the same object the caller inflated or passed in.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, so instances exist only through bind, after every argument has been found non-null.
     * The parameter order must match the argument order at the single call in bind.
     */
    private ActivityZoneSettingsBinding(
            @NonNull LinearLayout rootView,
            @NonNull CheckBox biroon,
            @NonNull AppCompatButton cancel,
            @NonNull RadioButton close,
            @NonNull AppCompatButton confirm,
            @NonNull AppCompatButton confirmName,
            @NonNull CheckBox dastkari,
            @NonNull CheckBox delay,
            @NonNull CheckBox dingDang,
            @NonNull CheckBox dingdong,
            @NonNull CheckBox enable,
            @NonNull CheckBox harigh,
            @NonNull CheckBox hiche,
            @NonNull CheckBox hoshdarEzterari,
            @NonNull CheckBox hoshdareBiseeda,
            @NonNull CheckBox keepad,
            @NonNull RadioButton open,
            @NonNull RadioGroup radiogroup2,
            @NonNull CheckBox stay,
            @NonNull CheckBox takhir,
            @NonNull TextView textView34,
            @NonNull TextView textView4,
            @NonNull TextView textView8,
            @NonNull CheckBox twentyfourhour,
            @NonNull TextInputEditText zoneName
    ) {
        // Stores references only. No view state is read, copied or changed while the binding is
        // built.
        this.rootView = rootView;
        this.biroon = biroon;
        this.cancel = cancel;
        this.close = close;
        this.confirm = confirm;
        this.confirmName = confirmName;
        this.dastkari = dastkari;
        this.delay = delay;
        this.dingDang = dingDang;
        this.dingdong = dingdong;
        this.enable = enable;
        this.harigh = harigh;
        this.hiche = hiche;
        this.hoshdarEzterari = hoshdarEzterari;
        this.hoshdareBiseeda = hoshdareBiseeda;
        this.keepad = keepad;
        this.open = open;
        this.radiogroup2 = radiogroup2;
        this.stay = stay;
        this.takhir = takhir;
        this.textView34 = textView34;
        this.textView4 = textView4;
        this.textView8 = textView8;
        this.twentyfourhour = twentyfourhour;
        this.zoneName = zoneName;
    }

    /**
     * Returns the inflated LinearLayout root, the view an activity would pass to setContentView.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false. The resulting root has no
     * parent-specific layout parameters until the caller adds it somewhere.
     */
    @NonNull
    public static ActivityZoneSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityZoneSettingsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false here, so the inflater returns the layout root itself. The
        // parent, when given, only informs which layout parameters the root receives.
        View root = inflater.inflate(R.layout.activity_zone_settings, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws a
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose tree contains all twenty-four ids. Calling it directly on a view from
     * a different layout fails at the first id that layout lacks.
     */
    @NonNull
    public static ActivityZoneSettingsBinding bind(@NonNull View rootView) {
        // Kept outside the nested blocks so that, after the first failed lookup, it still holds
        // that id for the error message.
        int id;

        // Each lookup runs only if every earlier one succeeded, so at most one missing id is ever
        // reported. For example, if ding_dang is absent, the search stops there with id equal to
        // R.id.ding_dang, and dingdong through zone_name are never checked.
        id = R.id.biroon;
        CheckBox biroon = (CheckBox) ViewBindings.findChildViewById(rootView, id);
        if (biroon != null) {
            id = R.id.cancel;
            AppCompatButton cancel = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (cancel != null) {
                id = R.id.close;
                RadioButton close = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                if (close != null) {
                    id = R.id.confirm;
                    AppCompatButton confirm = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                    if (confirm != null) {
                        id = R.id.confirm_name;
                        AppCompatButton confirmName = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                        if (confirmName != null) {
                            id = R.id.dastkari;
                            CheckBox dastkari = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                            if (dastkari != null) {
                                id = R.id.delay;
                                CheckBox delay = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                                if (delay != null) {
                                    id = R.id.ding_dang;
                                    CheckBox dingDang = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                                    if (dingDang != null) {
                                        id = R.id.dingdong;
                                        CheckBox dingdong = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                                        if (dingdong != null) {
                                            // The id enable_ differs from the field name, a case
                                            // where the id and the field name do not match
                                            // directly.
                                            id = R.id.enable_;
                                            CheckBox enable = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                                            if (enable != null) {
                                                id = R.id.harigh;
                                                CheckBox harigh = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                                                if (harigh != null) {
                                                    id = R.id.hiche;
                                                    CheckBox hiche = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                                                    if (hiche != null) {
                                                        id = R.id.hoshdar_ezterari;
                                                        CheckBox hoshdarEzterari = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                                                        if (hoshdarEzterari != null) {
                                                            id = R.id.hoshdare_biseeda;
                                                            CheckBox hoshdareBiseeda = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                                                            if (hoshdareBiseeda != null) {
                                                                id = R.id.keepad;
                                                                CheckBox keepad = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                                                                if (keepad != null) {
                                                                    id = R.id.open;
                                                                    RadioButton open = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                    if (open != null) {
                                                                        id = R.id.radiogroup2;
                                                                        // A RadioGroup is itself looked up as a child of the
                                                                        // root, just like a plain widget.
                                                                        RadioGroup radiogroup2 = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
                                                                        if (radiogroup2 != null) {
                                                                            id = R.id.stay;
                                                                            CheckBox stay = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                                                                            if (stay != null) {
                                                                                id = R.id.takhir;
                                                                                CheckBox takhir = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                                                                                if (takhir != null) {
                                                                                    id = R.id.textView34;
                                                                                    TextView textView34 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (textView34 != null) {
                                                                                        id = R.id.textView4;
                                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (textView4 != null) {
                                                                                            id = R.id.textView8;
                                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (textView8 != null) {
                                                                                                id = R.id.twentyfourhour;
                                                                                                CheckBox twentyfourhour = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (twentyfourhour != null) {
                                                                                                    id = R.id.zone_name;
                                                                                                    // The last lookup. Only a non-null result here leads
                                                                                                    // to the constructor, and any earlier null falls
                                                                                                    // straight through to the throw.
                                                                                                    TextInputEditText zoneName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (zoneName != null) {
                                                                                                        // The cast of the root to LinearLayout happens only
                                                                                                        // after all children are found. A root of another
                                                                                                        // type fails with a ClassCastException only when
                                                                                                        // every id is present.
                                                                                                        return new ActivityZoneSettingsBinding(
                                                                                                                (LinearLayout) rootView,
                                                                                                                biroon,
                                                                                                                cancel,
                                                                                                                close,
                                                                                                                confirm,
                                                                                                                confirmName,
                                                                                                                dastkari,
                                                                                                                delay,
                                                                                                                dingDang,
                                                                                                                dingdong,
                                                                                                                enable,
                                                                                                                harigh,
                                                                                                                hiche,
                                                                                                                hoshdarEzterari,
                                                                                                                hoshdareBiseeda,
                                                                                                                keepad,
                                                                                                                open,
                                                                                                                radiogroup2,
                                                                                                                stay,
                                                                                                                takhir,
                                                                                                                textView34,
                                                                                                                textView4,
                                                                                                                textView8,
                                                                                                                twentyfourhour,
                                                                                                                zoneName
                                                                                                        );
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Converts the failing integer id into its package:type/entry resource name, so the
        // message identifies the id as written in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so a layout missing a required id is discovered only at runtime, when inflate
        // or bind is first called with it.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
