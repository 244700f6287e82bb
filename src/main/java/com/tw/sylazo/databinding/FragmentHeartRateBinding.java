/*
 * Holds typed references to the views of the heart rate screen, whose root is a ScrollView,
 * including a nested holder for the ruler section. The two inflate methods inflate the layout and
 * hand the root to bind, and bind can also be called on a root inflated elsewhere. bind finds each
 * required child in a fixed order and throws on the first one that is absent. It then binds the
 * ruler child through its own holder and only after that calls the private constructor. Every
 * field is final and set once, so the instance does not change after construction.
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

public final class FragmentHeartRateBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView cardViewHeartRate;

  @NonNull
  public final View dividerMiddle;

  /**
   * Unlike the root, this ConstraintLayout is found as a child by ID, so it is a separate view
   * inside the ScrollView.
   */
  @NonNull
  public final ConstraintLayout heartRate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHeartRateNum;

  @NonNull
  public final TextView tvHeartval;

  @NonNull
  public final TextView tvMeasure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  /**
   * A ColumnarProgressView from the app's own view package, looked up and cast like any platform
   * widget.
   */
  @NonNull
  public final ColumnarProgressView viewCpv;

  @NonNull
  public final TextView viewCpvNum;

  @NonNull
  public final View viewDividerBottom;

  @NonNull
  public final View viewDividerTop;

  /**
   * Holds a second binding rather than a view. It is built from the child found under the ruler
   * ID, and the ruler's inner views are reached through it.
   */
  @NonNull
  public final ViewHeartRateRulerBinding viewHeartRateRuler;

  /**
   * Takes the ruler as a ready binding, not as a View, so bind must wrap that child before calling
   * here.
   */
  private FragmentHeartRateBinding(@NonNull ScrollView rootView,
      @NonNull CardView cardViewHeartRate, @NonNull View dividerMiddle,
      @NonNull ConstraintLayout heartRate, @NonNull TextView tvDate,
      @NonNull TextView tvHeartRateNum, @NonNull TextView tvHeartval, @NonNull TextView tvMeasure,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle2, @NonNull ColumnarProgressView viewCpv,
      @NonNull TextView viewCpvNum, @NonNull View viewDividerBottom,
      @NonNull View viewDividerTop, @NonNull ViewHeartRateRulerBinding viewHeartRateRuler) {
    this.rootView = rootView;
    this.cardViewHeartRate = cardViewHeartRate;
    this.dividerMiddle = dividerMiddle;
    this.heartRate = heartRate;
    this.tvDate = tvDate;
    this.tvHeartRateNum = tvHeartRateNum;
    this.tvHeartval = tvHeartval;
    this.tvMeasure = tvMeasure;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.viewCpv = viewCpv;
    this.viewCpvNum = viewCpvNum;
    this.viewDividerBottom = viewDividerBottom;
    this.viewDividerTop = viewDividerTop;
    this.viewHeartRateRuler = viewHeartRateRuler;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and with no parent to size it, so the caller adds it to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to shape the root's layout parameters; attaching happens below, and
    // only when asked for.
    View root = inflater.inflate(R.layout.fragment_heart_rate, parent, false);
    // With attachToParent true the parent must not be null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeartRateBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // id is set before every lookup so it always holds the view being sought, which is what the
      // error below reports. When several children are absent, the first in this order is the one
      // named.
      id = R.id.card_view_heart_rate;
      CardView cardViewHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHeartRate == null) {
        break missingId;
      }

      id = R.id.divider_middle;
      View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (dividerMiddle == null) {
        break missingId;
      }

      id = R.id.heart_rate;
      ConstraintLayout heartRate = ViewBindings.findChildViewById(rootView, id);
      if (heartRate == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_num;
      TextView tvHeartRateNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateNum == null) {
        break missingId;
      }

      id = R.id.tv_heartval;
      TextView tvHeartval = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartval == null) {
        break missingId;
      }

      id = R.id.tv_measure;
      TextView tvMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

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

      id = R.id.view_divider_top;
      View viewDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTop == null) {
        break missingId;
      }

      id = R.id.view_heart_rate_ruler;
      // Looked up as a plain View because only its presence is checked here; its typed children
      // are handled by the nested bind.
      View viewHeartRateRuler = ViewBindings.findChildViewById(rootView, id);
      if (viewHeartRateRuler == null) {
        break missingId;
      }
      // The nested bind runs only after every other child is found, so any failure it raises comes
      // after all the lookups above have passed.
      ViewHeartRateRulerBinding binding_viewHeartRateRuler = ViewHeartRateRulerBinding.bind(viewHeartRateRuler);

      // The root is cast here and not at the start, so a root that is not a ScrollView fails with
      // ClassCastException only after every child lookup has succeeded.
      return new FragmentHeartRateBinding((ScrollView) rootView, cardViewHeartRate, dividerMiddle,
          heartRate, tvDate, tvHeartRateNum, tvHeartval, tvMeasure, tvTitle, tvTitle2, viewCpv,
          viewCpvNum, viewDividerBottom, viewDividerTop, binding_viewHeartRateRuler);
    }
    // Only a break reaches this point, so id is the missing child's ID, turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
