/*
 * Collects the views of the screen into one holder with final fields. The root is a
 * ConstraintLayout holding four RelativeLayouts, four ImageViews and four TextViews. Either
 * inflate method inflates the layout and passes the root to bind, and bind can also take a root
 * the caller already has. bind checks all twelve children in a fixed order and throws on the first
 * absent one, so a holder is built only when every child is present.
 */
package com.tw.sylazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.sylazo.R;

public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAboutsUs;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivGoal;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final RelativeLayout relAboutsUs;

  @NonNull
  public final RelativeLayout relFeedback;

  @NonNull
  public final RelativeLayout relGoalSetting;

  @NonNull
  public final RelativeLayout relProfile;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvProfile;

  /**
   * Takes twelve child views plus the root, in the order bind collects them. Several parameters
   * share a type, so a swapped argument would still compile; the order here and in bind's call
   * must match.
   */
  private FragmentMeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAboutsUs,
      @NonNull ImageView ivFeedback, @NonNull ImageView ivGoal, @NonNull ImageView ivHeader,
      @NonNull RelativeLayout relAboutsUs, @NonNull RelativeLayout relFeedback,
      @NonNull RelativeLayout relGoalSetting, @NonNull RelativeLayout relProfile,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tvProfile) {
    this.rootView = rootView;
    this.ivAboutsUs = ivAboutsUs;
    this.ivFeedback = ivFeedback;
    this.ivGoal = ivGoal;
    this.ivHeader = ivHeader;
    this.relAboutsUs = relAboutsUs;
    this.relFeedback = relFeedback;
    this.relGoalSetting = relGoalSetting;
    this.relProfile = relProfile;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvProfile = tvProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no layout parameters from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root here; the addView below does that when asked, and it needs
    // a parent to do so.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves the failing ID behind. ImageViews
      // are checked first, then the RelativeLayouts, then the TextViews.
      id = R.id.iv_aboutsUs;
      // The assignment to a typed local casts the found view, so a view of the wrong class under
      // this ID throws ClassCastException rather than the missing-view error.
      ImageView ivAboutsUs = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutsUs == null) {
        break missingId;
      }

      id = R.id.iv_feedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.iv_goal;
      ImageView ivGoal = ViewBindings.findChildViewById(rootView, id);
      if (ivGoal == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.rel_aboutsUs;
      RelativeLayout relAboutsUs = ViewBindings.findChildViewById(rootView, id);
      if (relAboutsUs == null) {
        break missingId;
      }

      id = R.id.rel_feedback;
      RelativeLayout relFeedback = ViewBindings.findChildViewById(rootView, id);
      if (relFeedback == null) {
        break missingId;
      }

      id = R.id.rel_goalSetting;
      RelativeLayout relGoalSetting = ViewBindings.findChildViewById(rootView, id);
      if (relGoalSetting == null) {
        break missingId;
      }

      id = R.id.rel_profile;
      RelativeLayout relProfile = ViewBindings.findChildViewById(rootView, id);
      if (relProfile == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_profile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      // Every lookup has passed by this point; the root cast throws if the layout root is not a
      // ConstraintLayout.
      return new FragmentMeBinding((ConstraintLayout) rootView, ivAboutsUs, ivFeedback, ivGoal,
          ivHeader, relAboutsUs, relFeedback, relGoalSetting, relProfile, tv2, tv3, tv4, tvProfile);
    }
    // Reached only through a break; getResourceName gives the readable name of the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
