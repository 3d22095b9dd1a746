/*
 * Binds the views of the activity_zone_delay layout to typed, non-null fields so callers reach
 * them without repeated lookups. Both inflate overloads end in bind, and bind is the only caller
 * of the private constructor, so every instance holds a full set of views. bind searches the root
 * for each required id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. The root itself must be a LinearLayout, because bind casts it and getRoot returns
 * it.
 */
package com.security.newlex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.security.newlex.R;

public final class ActivityZoneDelayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button delayConfirm2;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final SeekBar seekBar2;

    @NonNull
    public final TextView seekBaralue;

    @NonNull
    public final TextView seekBaralue2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView7;

    /**
     * Private so that instances come only from bind, after each view has been found and checked
     * for null.
     */
    private ActivityZoneDelayBinding(@NonNull LinearLayout rootView, @NonNull Button delayConfirm2, @NonNull SeekBar seekBar, @NonNull SeekBar seekBar2, @NonNull TextView seekBaralue, @NonNull TextView seekBaralue2, @NonNull TextView textView3, @NonNull TextView textView7) {
        this.rootView = rootView;
        this.delayConfirm2 = delayConfirm2;
        this.seekBar = seekBar;
        this.seekBar2 = seekBar2;
        this.seekBaralue = seekBaralue;
        this.seekBaralue2 = seekBaralue2;
        this.textView3 = textView3;
        this.textView7 = textView7;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityZoneDelayBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attaching, so the root gets no layout parameters from a
        // parent and the caller must place it in a hierarchy itself, for example through
        // setContentView(getRoot()).
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityZoneDelayBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the layout root can take layout parameters that suit the
        // parent's type. Attaching is left to the step below, so the inflater returns the inflated
        // root and not the parent.
        View inflate = layoutInflater.inflate(R.layout.activity_zone_delay, viewGroup, false);
        // When attachToParent is true the parent must not be null, since addView is then called on
        // it.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityZoneDelayBinding bind(@NonNull View view) {
        // id is reassigned before every lookup, so when a lookup returns null it still holds the
        // missing id for the message below. Views found before that point are dropped.
        int id = R.id.delay_confirm2;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.seekBar;
            SeekBar seekBar2 = (SeekBar) ViewBindings.findChildViewById(view, id);
            if (seekBar2 != null) {
                id = R.id.seekBar2;
                SeekBar seekBar3 = (SeekBar) ViewBindings.findChildViewById(view, id);
                if (seekBar3 != null) {
                    id = R.id.seekBaralue;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.seekBaralue2;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            id = R.id.textView3;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView3 != null) {
                                id = R.id.textView7;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView4 != null) {
                                    return new ActivityZoneDelayBinding((LinearLayout) view, button, seekBar2, seekBar3, textView, textView2, textView3, textView4);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the integer id into
        // its package:type/entry name, so if only seekBar2 were absent the message would end in
        // id/seekBar2.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
