/*
 * Wraps the fragment_blood_oxygen layout, whose root is a ScrollView, in an object that exposes
 * each required child as a typed final field. inflate builds the view tree from the layout and
 * passes its root to bind. bind looks up every child by id in a fixed order, then either builds
 * the binding or throws, naming the first id it could not find. The blood ruler child is held as a
 * nested ViewBloodRulerBinding rather than as a bare view. The constructor is private and only
 * bind calls it, so any instance has every field set to a view that was found.
 */
package com.tw.sylazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.sylazo.R;
import com.tw.sylazo.ui.view.ColumnarProgressView;

public final class FragmentBloodOxygenBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is typed ScrollView because bind casts the root
   * it receives to that type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * A ConstraintLayout found below the root, not the root itself, because findChildViewById
   * searches only the root's children.
   */
  @NonNull
  public final ConstraintLayout bloodOxygen;

  @NonNull
  public final CardView cardViewBloodOxygen;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMeasure;

  @NonNull
  public final TextView tvNumP;

  @NonNull
  public final TextView tvTitle2;

  /**
   * A nested binding for the included ruler layout, so its views are reached through that object's
   * fields instead of through separate lookups here.
   */
  @NonNull
  public final ViewBloodRulerBinding viewBloodRuler;

  @NonNull
  public final ColumnarProgressView viewCpv;

  @NonNull
  public final TextView viewCpvNum;

  @NonNull
  public final View viewDividerBottom;

  /**
   * Only stores references; each argument has already passed a null check in bind, which is what
   * the NonNull marks on the fields rest on.
   */
  private FragmentBloodOxygenBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout bloodOxygen, @NonNull CardView cardViewBloodOxygen,
      @NonNull View dividerMiddle, @NonNull TextView tvDate, @NonNull TextView tvMeasure,
      @NonNull TextView tvNumP, @NonNull TextView tvTitle2,
      @NonNull ViewBloodRulerBinding viewBloodRuler, @NonNull ColumnarProgressView viewCpv,
      @NonNull TextView viewCpvNum, @NonNull View viewDividerBottom) {
    this.rootView = rootView;
    this.bloodOxygen = bloodOxygen;
    this.cardViewBloodOxygen = cardViewBloodOxygen;
    this.dividerMiddle = dividerMiddle;
    this.tvDate = tvDate;
    this.tvMeasure = tvMeasure;
    this.tvNumP = tvNumP;
    this.tvTitle2 = tvTitle2;
    this.viewBloodRuler = viewBloodRuler;
    this.viewCpv = viewCpv;
    this.viewCpvNum = viewCpvNum;
    this.viewDividerBottom = viewDividerBottom;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBloodOxygenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done by the separate addView below. When attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_blood_oxygen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be this layout's ScrollView; a root of another type makes the final cast throw a
   * ClassCastException. Views are checked in field order, so when several are missing only the
   * first one is reported.
   */
  @NonNull
  public static FragmentBloodOxygenBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which names the view in the error.
    int id;
    missingId: {
      id = R.id.blood_oxygen;
      ConstraintLayout bloodOxygen = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygen == null) {
        break missingId;
      }

      id = R.id.card_view_blood_oxygen;
      CardView cardViewBloodOxygen = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBloodOxygen == null) {
        break missingId;
      }

      id = R.id.divider_middle;
      View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (dividerMiddle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_measure;
      TextView tvMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasure == null) {
        break missingId;
      }

      id = R.id.tv_num_p;
      TextView tvNumP = ViewBindings.findChildViewById(rootView, id);
      if (tvNumP == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.view_blood_ruler;
      // The ruler is first found as a plain View and then wrapped by its own binding class, which
      // takes the included layout's root as its input.
      View viewBloodRuler = ViewBindings.findChildViewById(rootView, id);
      if (viewBloodRuler == null) {
        break missingId;
      }
      ViewBloodRulerBinding binding_viewBloodRuler = ViewBloodRulerBinding.bind(viewBloodRuler);

      id = R.id.view_cpv;
      ColumnarProgressView viewCpv = ViewBindings.findChildViewById(rootView, id);
      if (viewCpv == null) {
        break missingId;
      }

      id = R.id.view_cpv_num;
      TextView viewCpvNum = ViewBindings.findChildViewById(rootView, id);
      if (viewCpvNum == null) {
        break missingId;
      }

      id = R.id.view_divider_bottom;
      View viewDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerBottom == null) {
        break missingId;
      }

      return new FragmentBloodOxygenBinding((ScrollView) rootView, bloodOxygen,
          cardViewBloodOxygen, dividerMiddle, tvDate, tvMeasure, tvNumP, tvTitle2,
          binding_viewBloodRuler, viewCpv, viewCpvNum, viewDividerBottom);
    }
    // Example: if tv_date is absent while the three views checked before it exist, id still holds
    // R.id.tv_date at the break, and getResourceName turns it into a package:type/entry name
    // ending in id/tv_date, which the message then reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
