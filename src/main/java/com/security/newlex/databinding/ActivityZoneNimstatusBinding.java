/*
 * Binds the views of the activity_zone__nimstatus layout to public final, non-null fields: a
 * submit button, a toolbar, two check boxes, and eight numbered groups of one CheckBox and two
 * TextViews. The two inflate overloads inflate the layout and pass its root to bind. bind looks up
 * every id in one fixed order and is the only caller of the private constructor, so no instance
 * can exist with a missing view. If any id is absent, bind stops at the first one and throws a
 * NullPointerException that names it. The root must be a LinearLayout, because bind casts it to
 * that type.
 */
package com.security.newlex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.security.newlex.R;

public final class ActivityZoneNimstatusBinding implements ViewBinding {
    /**
     * Filled from R.id.btn_nimstatus_submit. Like every public field here it is final and set once
     * in the constructor, so callers can attach listeners to it for as long as the binding's view
     * tree is in use.
     */
    @NonNull
    public final Button btnNimstatusSubmit;

    /**
     * A Material Components toolbar. bind casts the found view to MaterialToolbar, so a plain
     * Toolbar under this id in the layout would cause a ClassCastException instead of a
     * missing-view error.
     */
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * The first of two CheckBox fields bound before the zone groups, filled from R.id.voiceoff.
     * Nothing in this class links it to voiceon; any grouping or mutual exclusion must come from
     * the layout or the caller.
     */
    @NonNull
    public final CheckBox voiceoff;

    @NonNull
    public final CheckBox voiceon;

    /**
     * Opens the first of eight repeating groups, numbered 1 to 8, each made of a CheckBox
     * (zoneNCheck) and two TextViews (zoneNName and zoneNName2). The field order, the
     * constructor's parameter order and the lookup order in bind all follow this numbering.
     */
    @NonNull
    public final CheckBox zone1Check;

    /**
     * The layout id is zone1_name with an underscore, while the field name is camel case. The id
     * spellings in bind, not the field names, must match the layout.
     */
    @NonNull
    public final TextView zone1Name;

    /**
     * Bound from R.id.zone1_name2. Each group has two TextViews, and the constructor assigns them
     * in the order Name then Name2.
     */
    @NonNull
    public final TextView zone1Name2;

    /**
     * The second group starts here and repeats the group 1 pattern exactly. Adding or removing a
     * group means changing the field list, the constructor parameters, the assignments and the
     * nested lookups in bind together.
     */
    @NonNull
    public final CheckBox zone2Check;

    @NonNull
    public final TextView zone2Name;

    @NonNull
    public final TextView zone2Name2;

    @NonNull
    public final CheckBox zone3Check;

    @NonNull
    public final TextView zone3Name;

    @NonNull
    public final TextView zone3Name2;

    @NonNull
    public final CheckBox zone4Check;

    @NonNull
    public final TextView zone4Name;

    @NonNull
    public final TextView zone4Name2;

    @NonNull
    public final CheckBox zone5Check;

    @NonNull
    public final TextView zone5Name;

    @NonNull
    public final TextView zone5Name2;

    @NonNull
    public final CheckBox zone6Check;

    @NonNull
    public final TextView zone6Name;

    @NonNull
    public final TextView zone6Name2;

    @NonNull
    public final CheckBox zone7Check;

    @NonNull
    public final TextView zone7Name;

    @NonNull
    public final TextView zone7Name2;

    /**
     * The last group. Its CheckBox is looked up after every view of groups 1 to 7, so it is
     * reached only if all of those were found.
     */
    @NonNull
    public final CheckBox zone8Check;

    @NonNull
    public final TextView zone8Name;

    /**
     * zone8Name2 is the last view bind resolves. Finding it is the final condition before the
     * constructor runs.
     */
    @NonNull
    public final TextView zone8Name2;
    /**
     * Typed as LinearLayout, which ties this binding to a layout whose root element is a
     * LinearLayout. getRoot returns this same object.
     */
    @NonNull
    private final LinearLayout rootView;

    private ActivityZoneNimstatusBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button btnNimstatusSubmit,
            @NonNull MaterialToolbar toolbar,
            @NonNull CheckBox voiceoff,
            @NonNull CheckBox voiceon,
            @NonNull CheckBox zone1Check,
            @NonNull TextView zone1Name,
            @NonNull TextView zone1Name2,
            @NonNull CheckBox zone2Check,
            @NonNull TextView zone2Name,
            @NonNull TextView zone2Name2,
            @NonNull CheckBox zone3Check,
            @NonNull TextView zone3Name,
            @NonNull TextView zone3Name2,
            @NonNull CheckBox zone4Check,
            @NonNull TextView zone4Name,
            @NonNull TextView zone4Name2,
            @NonNull CheckBox zone5Check,
            @NonNull TextView zone5Name,
            @NonNull TextView zone5Name2,
            @NonNull CheckBox zone6Check,
            @NonNull TextView zone6Name,
            @NonNull TextView zone6Name2,
            @NonNull CheckBox zone7Check,
            @NonNull TextView zone7Name,
            @NonNull TextView zone7Name2,
            @NonNull CheckBox zone8Check,
            @NonNull TextView zone8Name,
            @NonNull TextView zone8Name2
    ) {
        // Plain field assignments with no copying or validation, since bind has already checked
        // each argument for null.
        this.rootView = rootView;
        this.btnNimstatusSubmit = btnNimstatusSubmit;
        this.toolbar = toolbar;
        this.voiceoff = voiceoff;
        this.voiceon = voiceon;
        this.zone1Check = zone1Check;
        this.zone1Name = zone1Name;
        this.zone1Name2 = zone1Name2;
        this.zone2Check = zone2Check;
        this.zone2Name = zone2Name;
        this.zone2Name2 = zone2Name2;
        this.zone3Check = zone3Check;
        this.zone3Name = zone3Name;
        this.zone3Name2 = zone3Name2;
        this.zone4Check = zone4Check;
        this.zone4Name = zone4Name;
        this.zone4Name2 = zone4Name2;
        this.zone5Check = zone5Check;
        this.zone5Name = zone5Name;
        this.zone5Name2 = zone5Name2;
        this.zone6Check = zone6Check;
        this.zone6Name = zone6Name;
        this.zone6Name2 = zone6Name2;
        this.zone7Check = zone7Check;
        this.zone7Name = zone7Name;
        this.zone7Name2 = zone7Name2;
        this.zone8Check = zone8Check;
        this.zone8Name = zone8Name;
        this.zone8Name2 = zone8Name2;
    }

    /**
     * Returns the LinearLayout that bind was given, which is what an activity passes to
     * setContentView. The covariant return type lets callers use LinearLayout methods without a
     * cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload with a null parent and no attaching. The returned root has no layout
     * parameters from a parent until the caller places it somewhere.
     */
    @NonNull
    public static ActivityZoneNimstatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityZoneNimstatusBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent while forcing attachToRoot to false lets the inflater build layout
        // parameters for the parent's type and still return the inflated root itself. Attaching,
        // if requested, happens in the next step.
        View root = inflater.inflate(R.layout.activity_zone__nimstatus, parent, false);
        // attachToParent true with a null parent fails on addView with a NullPointerException, so
        // a parent is required whenever attaching is requested.
        if (attachToParent) {
            parent.addView(root);
        }
        // The freshly inflated root goes through the same lookups as any other view passed to
        // bind. A layout missing one of the ids therefore fails here, at inflate time.
        return bind(root);
    }

    /**
     * Can also be called directly on an already inflated view, for example one that a fragment or
     * include produced. That view must be a LinearLayout containing every id below, or the call
     * throws.
     */
    @NonNull
    public static ActivityZoneNimstatusBinding bind(@NonNull View rootView) {
        // Declared outside the nested checks so that, once one of them fails, it still holds the
        // id that was looked up last, which is the missing one.
        int id;

        // Lookups run strictly in this order, and each one sits inside the success branch of the
        // one before. The first null result ends the search, so only one missing id is reported
        // even when several are absent. For example, if zone3_name and zone6Check were both
        // missing, id would equal R.id.zone3_name at the throw and zone6Check would never be
        // searched.
        id = R.id.btn_nimstatus_submit;
        // ViewBindings.findChildViewById searches below the given root, and the cast assumes the
        // layout declares a Button here. A different widget type under this id would raise a
        // ClassCastException rather than the missing-view error.
        Button btnNimstatusSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnNimstatusSubmit != null) {
            id = R.id.toolbar;
            // Looked up like any other child, so the toolbar must sit inside this layout. A
            // toolbar supplied by an activity theme outside the root would not be found.
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                id = R.id.voiceoff;
                CheckBox voiceoff = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                if (voiceoff != null) {
                    id = R.id.voiceon;
                    CheckBox voiceon = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                    if (voiceon != null) {
                        // The per-group lookups begin here. Each group checks the CheckBox first,
                        // then the name TextView, then name2, matching the constructor's parameter
                        // order.
                        id = R.id.zone1Check;
                        CheckBox zone1Check = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                        if (zone1Check != null) {
                            id = R.id.zone1_name;
                            TextView zone1Name = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (zone1Name != null) {
                                id = R.id.zone1_name2;
                                TextView zone1Name2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (zone1Name2 != null) {
                                    // Group 2. From here on, each group repeats the three checks
                                    // of group 1 with the number changed, one nesting level deeper
                                    // per view.
                                    id = R.id.zone2Check;
                                    CheckBox zone2Check = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                                    if (zone2Check != null) {
                                        id = R.id.zone2_name;
                                        TextView zone2Name = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (zone2Name != null) {
                                            id = R.id.zone2_name2;
                                            TextView zone2Name2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (zone2Name2 != null) {
                                                id = R.id.zone3Check;
                                                CheckBox zone3Check = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                                                if (zone3Check != null) {
                                                    id = R.id.zone3_name;
                                                    TextView zone3Name = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (zone3Name != null) {
                                                        id = R.id.zone3_name2;
                                                        TextView zone3Name2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (zone3Name2 != null) {
                                                            id = R.id.zone4Check;
                                                            CheckBox zone4Check = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                                                            if (zone4Check != null) {
                                                                id = R.id.zone4_name;
                                                                TextView zone4Name = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (zone4Name != null) {
                                                                    id = R.id.zone4_name2;
                                                                    TextView zone4Name2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (zone4Name2 != null) {
                                                                        // Group 5, halfway through the eight groups. The
                                                                        // nesting depth grows by one for each of the
                                                                        // twenty-eight views looked up before the
                                                                        // constructor call.
                                                                        id = R.id.zone5Check;
                                                                        CheckBox zone5Check = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                                                                        if (zone5Check != null) {
                                                                            id = R.id.zone5_name;
                                                                            TextView zone5Name = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (zone5Name != null) {
                                                                                id = R.id.zone5_name2;
                                                                                TextView zone5Name2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (zone5Name2 != null) {
                                                                                    id = R.id.zone6Check;
                                                                                    CheckBox zone6Check = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (zone6Check != null) {
                                                                                        id = R.id.zone6_name;
                                                                                        TextView zone6Name = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (zone6Name != null) {
                                                                                            id = R.id.zone6_name2;
                                                                                            TextView zone6Name2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (zone6Name2 != null) {
                                                                                                id = R.id.zone7Check;
                                                                                                CheckBox zone7Check = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (zone7Check != null) {
                                                                                                    id = R.id.zone7_name;
                                                                                                    TextView zone7Name = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (zone7Name != null) {
                                                                                                        id = R.id.zone7_name2;
                                                                                                        TextView zone7Name2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (zone7Name2 != null) {
                                                                                                            id = R.id.zone8Check;
                                                                                                            CheckBox zone8Check = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (zone8Check != null) {
                                                                                                                id = R.id.zone8_name;
                                                                                                                TextView zone8Name = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (zone8Name != null) {
                                                                                                                    // The final lookup. Only when this returns non-null
                                                                                                                    // does control reach the constructor; otherwise it
                                                                                                                    // falls out of every nested block to the throw.
                                                                                                                    id = R.id.zone8_name2;
                                                                                                                    TextView zone8Name2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (zone8Name2 != null) {
                                                                                                                        // The root is cast to LinearLayout only at this
                                                                                                                        // point, after every child was found. A root of
                                                                                                                        // another type therefore surfaces as a
                                                                                                                        // ClassCastException only when all ids are present.
                                                                                                                        return new ActivityZoneNimstatusBinding(
                                                                                                                                (LinearLayout) rootView,
                                                                                                                                btnNimstatusSubmit,
                                                                                                                                toolbar,
                                                                                                                                voiceoff,
                                                                                                                                voiceon,
                                                                                                                                zone1Check,
                                                                                                                                zone1Name,
                                                                                                                                zone1Name2,
                                                                                                                                zone2Check,
                                                                                                                                zone2Name,
                                                                                                                                zone2Name2,
                                                                                                                                zone3Check,
                                                                                                                                zone3Name,
                                                                                                                                zone3Name2,
                                                                                                                                zone4Check,
                                                                                                                                zone4Name,
                                                                                                                                zone4Name2,
                                                                                                                                zone5Check,
                                                                                                                                zone5Name,
                                                                                                                                zone5Name2,
                                                                                                                                zone6Check,
                                                                                                                                zone6Name,
                                                                                                                                zone6Name2,
                                                                                                                                zone7Check,
                                                                                                                                zone7Name,
                                                                                                                                zone7Name2,
                                                                                                                                zone8Check,
                                                                                                                                zone8Name,
                                                                                                                                zone8Name2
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
                    }
                }
            }
        }

        // Reached only when a lookup returned null. getResourceName gives the package:type/entry
        // form of the id, so the message shows a readable name such as one ending in id/zone3_name
        // rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException, not a checked exception, so callers of inflate and bind get
        // no compile-time signal. A layout that lacks a required id makes the first inflation fail
        // at runtime.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
