/*
 * Binds the views of the content_navdrawer layout to typed, final fields so callers reach them
 * without repeated id lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each of the 49 child views by id in a fixed order, stops at the first one
 * that is absent and throws a NullPointerException naming that id. Only when every lookup succeeds
 * does bind cast the root to ConstraintLayout and pass all references to the private constructor,
 * which just stores them; the object holds no other state and never looks views up again.
 */
package com.security.newlex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.security.newlex.R;

public final class ContentNavdrawerBinding implements ViewBinding {
  /**
   * The layout's top view, the same object bind received; it stays private and is read through
   * getRoot, while every child reference below is public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of six CardView references, filled from R.id.cadfrd_r: where an id has underscores, the
   * field drops each one and capitalises the next letter, which is how to match any field here to
   * its id.
   */
  @NonNull
  public final CardView cadfrdR;

  @NonNull
  public final CardView caedkrhtmote;

  @NonNull
  public final CardView caemote;

  @NonNull
  public final CardView caemsestote;

  @NonNull
  public final CardView caemvhjote;

  @NonNull
  public final CardView caerdrtdote;

  /**
   * LinearLayout filled from R.id.control_vasayel; like every field in this class it is final and
   * non-null once bind returns, so callers need no null checks.
   */
  @NonNull
  public final LinearLayout controlVasayel;

  @NonNull
  public final LinearLayout controlVasayelBisim;

  /**
   * ImageView from R.id.imgstatusalarm; this and every field whose id has no underscore uses the
   * id's exact spelling, odd letters included, which is the string to search for in the layout.
   */
  @NonNull
  public final ImageView imgstatusalarm;

  @NonNull
  public final ImageView imgstatusantenna;

  @NonNull
  public final ImageView imgstatusbattery;

  @NonNull
  public final ImageView imgstatuslock;

  @NonNull
  public final ImageView imgstatuslock2;

  @NonNull
  public final ImageView imgstatussemilock;

  @NonNull
  public final ImageView imgstatusunlock;

  @NonNull
  public final ImageView imsessgstatusalarm;

  @NonNull
  public final ImageView imstatusalarm;

  /**
   * LinearLayout from R.id.layout_esteragh_samgh; the layout* fields through layoutUnlock are
   * LinearLayouts too, bound one after another in bind in this same declaration order.
   */
  @NonNull
  public final LinearLayout layoutEsteraghSamgh;

  @NonNull
  public final LinearLayout layoutLock;

  @NonNull
  public final LinearLayout layoutSemilock;

  @NonNull
  public final LinearLayout layoutStatusalarm;

  @NonNull
  public final LinearLayout layoutStatusantenna;

  @NonNull
  public final LinearLayout layoutStatusaux;

  @NonNull
  public final LinearLayout layoutStatusbattery;

  @NonNull
  public final LinearLayout layoutStatusphone;

  @NonNull
  public final LinearLayout layoutStatuspower;

  @NonNull
  public final LinearLayout layoutUnlock;

  /**
   * ImageView fields statusagyux through statuspower come from ids spelled identically; bind
   * treats them exactly like the img-prefixed images.
   */
  @NonNull
  public final ImageView statusagyux;

  @NonNull
  public final ImageView statusaux;

  @NonNull
  public final ImageView statusphone;

  @NonNull
  public final ImageView statuspower;

  /**
   * First of the TextView fields; bind reaches these only after all earlier card, layout and image
   * lookups have succeeded, so a missing text view is reported only when nothing before it is
   * missing.
   */
  @NonNull
  public final TextView txtEndAgir;

  @NonNull
  public final TextView txtEndCall;

  @NonNull
  public final TextView txtEndCallagir;

  @NonNull
  public final TextView txtdateTimeUpdate;

  @NonNull
  public final TextView txtssstatusalardfgdfm;

  @NonNull
  public final TextView txtssstatusalarm;

  @NonNull
  public final TextView txtstatusalarm;

  @NonNull
  public final TextView txtstatusantenna;

  @NonNull
  public final TextView txtstatusaux;

  @NonNull
  public final TextView txtstatusbattery;

  @NonNull
  public final TextView txtstatusgygaux;

  @NonNull
  public final TextView txtstatuslock;

  @NonNull
  public final TextView txtstatusphone;

  @NonNull
  public final TextView txtstatuspower;

  @NonNull
  public final TextView txtstatussemilock;

  @NonNull
  public final TextView txtstatusunlock;

  /**
   * TextView from R.id.updddd, the next-to-last lookup in bind.
   */
  @NonNull
  public final TextView updddd;

  /**
   * From R.id.updddd_linear, the last lookup; if the layout lacks only this view, bind still
   * reports its id and builds nothing.
   */
  @NonNull
  public final LinearLayout upddddLinear;

  /**
   * Private, so instances come only from bind or an inflate overload; it stores the given
   * references without checking them, relying on bind to pass only non-null views. Parameter order
   * must match the argument list in bind exactly, since many neighbouring parameters share a type
   * and a swap would still compile but bind the wrong view.
   */
  private ContentNavdrawerBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cadfrdR,
      @NonNull CardView caedkrhtmote, @NonNull CardView caemote, @NonNull CardView caemsestote,
      @NonNull CardView caemvhjote, @NonNull CardView caerdrtdote,
      @NonNull LinearLayout controlVasayel, @NonNull LinearLayout controlVasayelBisim,
      @NonNull ImageView imgstatusalarm, @NonNull ImageView imgstatusantenna,
      @NonNull ImageView imgstatusbattery, @NonNull ImageView imgstatuslock,
      @NonNull ImageView imgstatuslock2, @NonNull ImageView imgstatussemilock,
      @NonNull ImageView imgstatusunlock, @NonNull ImageView imsessgstatusalarm,
      @NonNull ImageView imstatusalarm, @NonNull LinearLayout layoutEsteraghSamgh,
      @NonNull LinearLayout layoutLock, @NonNull LinearLayout layoutSemilock,
      @NonNull LinearLayout layoutStatusalarm, @NonNull LinearLayout layoutStatusantenna,
      @NonNull LinearLayout layoutStatusaux, @NonNull LinearLayout layoutStatusbattery,
      @NonNull LinearLayout layoutStatusphone, @NonNull LinearLayout layoutStatuspower,
      @NonNull LinearLayout layoutUnlock, @NonNull ImageView statusagyux,
      @NonNull ImageView statusaux, @NonNull ImageView statusphone, @NonNull ImageView statuspower,
      @NonNull TextView txtEndAgir, @NonNull TextView txtEndCall, @NonNull TextView txtEndCallagir,
      @NonNull TextView txtdateTimeUpdate, @NonNull TextView txtssstatusalardfgdfm,
      @NonNull TextView txtssstatusalarm, @NonNull TextView txtstatusalarm,
      @NonNull TextView txtstatusantenna, @NonNull TextView txtstatusaux,
      @NonNull TextView txtstatusbattery, @NonNull TextView txtstatusgygaux,
      @NonNull TextView txtstatuslock, @NonNull TextView txtstatusphone,
      @NonNull TextView txtstatuspower, @NonNull TextView txtstatussemilock,
      @NonNull TextView txtstatusunlock, @NonNull TextView updddd,
      @NonNull LinearLayout upddddLinear) {
    this.rootView = rootView;
    this.cadfrdR = cadfrdR;
    this.caedkrhtmote = caedkrhtmote;
    this.caemote = caemote;
    this.caemsestote = caemsestote;
    this.caemvhjote = caemvhjote;
    this.caerdrtdote = caerdrtdote;
    this.controlVasayel = controlVasayel;
    this.controlVasayelBisim = controlVasayelBisim;
    this.imgstatusalarm = imgstatusalarm;
    this.imgstatusantenna = imgstatusantenna;
    this.imgstatusbattery = imgstatusbattery;
    this.imgstatuslock = imgstatuslock;
    this.imgstatuslock2 = imgstatuslock2;
    this.imgstatussemilock = imgstatussemilock;
    this.imgstatusunlock = imgstatusunlock;
    this.imsessgstatusalarm = imsessgstatusalarm;
    this.imstatusalarm = imstatusalarm;
    this.layoutEsteraghSamgh = layoutEsteraghSamgh;
    this.layoutLock = layoutLock;
    this.layoutSemilock = layoutSemilock;
    this.layoutStatusalarm = layoutStatusalarm;
    this.layoutStatusantenna = layoutStatusantenna;
    this.layoutStatusaux = layoutStatusaux;
    this.layoutStatusbattery = layoutStatusbattery;
    this.layoutStatusphone = layoutStatusphone;
    this.layoutStatuspower = layoutStatuspower;
    this.layoutUnlock = layoutUnlock;
    this.statusagyux = statusagyux;
    this.statusaux = statusaux;
    this.statusphone = statusphone;
    this.statuspower = statuspower;
    this.txtEndAgir = txtEndAgir;
    this.txtEndCall = txtEndCall;
    this.txtEndCallagir = txtEndCallagir;
    this.txtdateTimeUpdate = txtdateTimeUpdate;
    this.txtssstatusalardfgdfm = txtssstatusalardfgdfm;
    this.txtssstatusalarm = txtssstatusalarm;
    this.txtstatusalarm = txtstatusalarm;
    this.txtstatusantenna = txtstatusantenna;
    this.txtstatusaux = txtstatusaux;
    this.txtstatusbattery = txtstatusbattery;
    this.txtstatusgygaux = txtstatusgygaux;
    this.txtstatuslock = txtstatuslock;
    this.txtstatusphone = txtstatusphone;
    this.txtstatuspower = txtstatuspower;
    this.txtstatussemilock = txtstatussemilock;
    this.txtstatusunlock = txtstatusunlock;
    this.updddd = updddd;
    this.upddddLinear = upddddLinear;
  }

  /**
   * Returns the ConstraintLayout bind cast from the inflated view, narrowing the View return type
   * of ViewBinding so callers can use ConstraintLayout methods without their own cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent the inflater builds no layout
   * parameters for the root, so its layout width and height attributes take effect only once the
   * caller adds it to a container.
   */
  @NonNull
  public static ContentNavdrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.content_navdrawer using parent only to generate layout parameters for the
   * root, then attaches by hand when asked. When attachToParent is true, parent must be non-null
   * because addView is called on it; with false, parent may be null.
   */
  @NonNull
  public static ContentNavdrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and from returning the parent; it returns
    // the new root instead, which is what bind needs to search and cast.
    View root = inflater.inflate(R.layout.content_navdrawer, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, using the layout parameters built from parent
      // during inflation.
      parent.addView(root);
    }
    // If a required child is missing, bind throws here after the root may already have been added
    // to parent.
    return bind(root);
  }

  /**
   * Builds the binding from an already inflated view tree, whether made by inflate or passed in by
   * a caller. rootView must be a ConstraintLayout; the cast runs only after all 49 lookups
   * succeed, so a wrong root type with every child present fails with ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public static ContentNavdrawerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The block ends in a return, so control reaches the error code after it only through a break
    // from one of the null checks.
    missingId: {
      // id is overwritten before each lookup so that, at a break, it holds exactly the id that was
      // not found. Example: if cadfrd_r is present but caedkrhtmote is absent, this check passes,
      // the next breaks with id equal to R.id.caedkrhtmote, and the error names that resource.
      id = R.id.cadfrd_r;
      // findChildViewById searches the views beneath rootView, so the root itself cannot satisfy a
      // lookup, and it returns null rather than throwing when nothing matches.
      CardView cadfrdR = ViewBindings.findChildViewById(rootView, id);
      if (cadfrdR == null) {
        break missingId;
      }

      id = R.id.caedkrhtmote;
      CardView caedkrhtmote = ViewBindings.findChildViewById(rootView, id);
      if (caedkrhtmote == null) {
        break missingId;
      }

      id = R.id.caemote;
      CardView caemote = ViewBindings.findChildViewById(rootView, id);
      if (caemote == null) {
        break missingId;
      }

      id = R.id.caemsestote;
      CardView caemsestote = ViewBindings.findChildViewById(rootView, id);
      if (caemsestote == null) {
        break missingId;
      }

      id = R.id.caemvhjote;
      CardView caemvhjote = ViewBindings.findChildViewById(rootView, id);
      if (caemvhjote == null) {
        break missingId;
      }

      id = R.id.caerdrtdote;
      CardView caerdrtdote = ViewBindings.findChildViewById(rootView, id);
      if (caerdrtdote == null) {
        break missingId;
      }

      // Results switch from CardView to LinearLayout here; findChildViewById is generic and the
      // type comes from the variable, so a view of a different class under this id fails with
      // ClassCastException instead of reaching the break.
      id = R.id.control_vasayel;
      LinearLayout controlVasayel = ViewBindings.findChildViewById(rootView, id);
      if (controlVasayel == null) {
        break missingId;
      }

      id = R.id.control_vasayel_bisim;
      LinearLayout controlVasayelBisim = ViewBindings.findChildViewById(rootView, id);
      if (controlVasayelBisim == null) {
        break missingId;
      }

      // ImageView lookups begin; each failure reports only the first missing id, so a layout
      // lacking several views needs repeated runs to list them all.
      id = R.id.imgstatusalarm;
      ImageView imgstatusalarm = ViewBindings.findChildViewById(rootView, id);
      if (imgstatusalarm == null) {
        break missingId;
      }

      id = R.id.imgstatusantenna;
      ImageView imgstatusantenna = ViewBindings.findChildViewById(rootView, id);
      if (imgstatusantenna == null) {
        break missingId;
      }

      id = R.id.imgstatusbattery;
      ImageView imgstatusbattery = ViewBindings.findChildViewById(rootView, id);
      if (imgstatusbattery == null) {
        break missingId;
      }

      id = R.id.imgstatuslock;
      ImageView imgstatuslock = ViewBindings.findChildViewById(rootView, id);
      if (imgstatuslock == null) {
        break missingId;
      }

      id = R.id.imgstatuslock2;
      ImageView imgstatuslock2 = ViewBindings.findChildViewById(rootView, id);
      if (imgstatuslock2 == null) {
        break missingId;
      }

      id = R.id.imgstatussemilock;
      ImageView imgstatussemilock = ViewBindings.findChildViewById(rootView, id);
      if (imgstatussemilock == null) {
        break missingId;
      }

      id = R.id.imgstatusunlock;
      ImageView imgstatusunlock = ViewBindings.findChildViewById(rootView, id);
      if (imgstatusunlock == null) {
        break missingId;
      }

      id = R.id.imsessgstatusalarm;
      ImageView imsessgstatusalarm = ViewBindings.findChildViewById(rootView, id);
      if (imsessgstatusalarm == null) {
        break missingId;
      }

      id = R.id.imstatusalarm;
      ImageView imstatusalarm = ViewBindings.findChildViewById(rootView, id);
      if (imstatusalarm == null) {
        break missingId;
      }

      // LinearLayout lookups for the layout_* ids; they follow the nine img and im image views, so
      // a missing one is reported only when all earlier views exist.
      id = R.id.layout_esteragh_samgh;
      LinearLayout layoutEsteraghSamgh = ViewBindings.findChildViewById(rootView, id);
      if (layoutEsteraghSamgh == null) {
        break missingId;
      }

      id = R.id.layout_lock;
      LinearLayout layoutLock = ViewBindings.findChildViewById(rootView, id);
      if (layoutLock == null) {
        break missingId;
      }

      id = R.id.layout_semilock;
      LinearLayout layoutSemilock = ViewBindings.findChildViewById(rootView, id);
      if (layoutSemilock == null) {
        break missingId;
      }

      id = R.id.layout_statusalarm;
      LinearLayout layoutStatusalarm = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusalarm == null) {
        break missingId;
      }

      id = R.id.layout_statusantenna;
      LinearLayout layoutStatusantenna = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusantenna == null) {
        break missingId;
      }

      id = R.id.layout_statusaux;
      LinearLayout layoutStatusaux = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusaux == null) {
        break missingId;
      }

      id = R.id.layout_statusbattery;
      LinearLayout layoutStatusbattery = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusbattery == null) {
        break missingId;
      }

      id = R.id.layout_statusphone;
      LinearLayout layoutStatusphone = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusphone == null) {
        break missingId;
      }

      id = R.id.layout_statuspower;
      LinearLayout layoutStatuspower = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatuspower == null) {
        break missingId;
      }

      id = R.id.layout_unlock;
      LinearLayout layoutUnlock = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnlock == null) {
        break missingId;
      }

      // Lookup order follows the field declarations, but only the constructor argument order
      // affects correctness; reordering these blocks changes nothing except which missing id is
      // reported first.
      id = R.id.statusagyux;
      ImageView statusagyux = ViewBindings.findChildViewById(rootView, id);
      if (statusagyux == null) {
        break missingId;
      }

      id = R.id.statusaux;
      ImageView statusaux = ViewBindings.findChildViewById(rootView, id);
      if (statusaux == null) {
        break missingId;
      }

      id = R.id.statusphone;
      ImageView statusphone = ViewBindings.findChildViewById(rootView, id);
      if (statusphone == null) {
        break missingId;
      }

      id = R.id.statuspower;
      ImageView statuspower = ViewBindings.findChildViewById(rootView, id);
      if (statuspower == null) {
        break missingId;
      }

      // TextView lookups; txtEndAgir, txtEndCall and txtEndCallagir use ids with capital letters
      // that the field names keep unchanged.
      id = R.id.txtEndAgir;
      TextView txtEndAgir = ViewBindings.findChildViewById(rootView, id);
      if (txtEndAgir == null) {
        break missingId;
      }

      id = R.id.txtEndCall;
      TextView txtEndCall = ViewBindings.findChildViewById(rootView, id);
      if (txtEndCall == null) {
        break missingId;
      }

      id = R.id.txtEndCallagir;
      TextView txtEndCallagir = ViewBindings.findChildViewById(rootView, id);
      if (txtEndCallagir == null) {
        break missingId;
      }

      id = R.id.txtdate_time_update;
      TextView txtdateTimeUpdate = ViewBindings.findChildViewById(rootView, id);
      if (txtdateTimeUpdate == null) {
        break missingId;
      }

      id = R.id.txtssstatusalardfgdfm;
      TextView txtssstatusalardfgdfm = ViewBindings.findChildViewById(rootView, id);
      if (txtssstatusalardfgdfm == null) {
        break missingId;
      }

      id = R.id.txtssstatusalarm;
      TextView txtssstatusalarm = ViewBindings.findChildViewById(rootView, id);
      if (txtssstatusalarm == null) {
        break missingId;
      }

      id = R.id.txtstatusalarm;
      TextView txtstatusalarm = ViewBindings.findChildViewById(rootView, id);
      if (txtstatusalarm == null) {
        break missingId;
      }

      id = R.id.txtstatusantenna;
      TextView txtstatusantenna = ViewBindings.findChildViewById(rootView, id);
      if (txtstatusantenna == null) {
        break missingId;
      }

      id = R.id.txtstatusaux;
      TextView txtstatusaux = ViewBindings.findChildViewById(rootView, id);
      if (txtstatusaux == null) {
        break missingId;
      }

      id = R.id.txtstatusbattery;
      TextView txtstatusbattery = ViewBindings.findChildViewById(rootView, id);
      if (txtstatusbattery == null) {
        break missingId;
      }

      id = R.id.txtstatusgygaux;
      TextView txtstatusgygaux = ViewBindings.findChildViewById(rootView, id);
      if (txtstatusgygaux == null) {
        break missingId;
      }

      id = R.id.txtstatuslock;
      TextView txtstatuslock = ViewBindings.findChildViewById(rootView, id);
      if (txtstatuslock == null) {
        break missingId;
      }

      id = R.id.txtstatusphone;
      TextView txtstatusphone = ViewBindings.findChildViewById(rootView, id);
      if (txtstatusphone == null) {
        break missingId;
      }

      id = R.id.txtstatuspower;
      TextView txtstatuspower = ViewBindings.findChildViewById(rootView, id);
      if (txtstatuspower == null) {
        break missingId;
      }

      id = R.id.txtstatussemilock;
      TextView txtstatussemilock = ViewBindings.findChildViewById(rootView, id);
      if (txtstatussemilock == null) {
        break missingId;
      }

      id = R.id.txtstatusunlock;
      TextView txtstatusunlock = ViewBindings.findChildViewById(rootView, id);
      if (txtstatusunlock == null) {
        break missingId;
      }

      id = R.id.updddd;
      TextView updddd = ViewBindings.findChildViewById(rootView, id);
      if (updddd == null) {
        break missingId;
      }

      // Last lookup; reaching the next statement means every one of the 49 children was found.
      id = R.id.updddd_linear;
      LinearLayout upddddLinear = ViewBindings.findChildViewById(rootView, id);
      if (upddddLinear == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout, matching the rootView
      // field and getRoot. Arguments follow constructor parameter order, so adding a view means
      // updating the fields, the constructor and this call at the same position.
      return new ContentNavdrawerBinding((ConstraintLayout) rootView, cadfrdR, caedkrhtmote,
          caemote, caemsestote, caemvhjote, caerdrtdote, controlVasayel, controlVasayelBisim,
          imgstatusalarm, imgstatusantenna, imgstatusbattery, imgstatuslock, imgstatuslock2,
          imgstatussemilock, imgstatusunlock, imsessgstatusalarm, imstatusalarm,
          layoutEsteraghSamgh, layoutLock, layoutSemilock, layoutStatusalarm, layoutStatusantenna,
          layoutStatusaux, layoutStatusbattery, layoutStatusphone, layoutStatuspower, layoutUnlock,
          statusagyux, statusaux, statusphone, statuspower, txtEndAgir, txtEndCall, txtEndCallagir,
          txtdateTimeUpdate, txtssstatusalardfgdfm, txtssstatusalarm, txtstatusalarm,
          txtstatusantenna, txtstatusaux, txtstatusbattery, txtstatusgygaux, txtstatuslock,
          txtstatusphone, txtstatuspower, txtstatussemilock, txtstatusunlock, updddd,
          upddddLinear);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName gives the
    // package, type and entry form, so the message ends like :id/caemote.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is constructed, so callers of inflate or bind never receive a partially filled
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
