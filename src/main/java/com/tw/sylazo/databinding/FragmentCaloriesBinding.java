/*
 * Binds the fragment_calories layout, a ConstraintLayout root holding a big progress view, a tab
 * bar, a view pager and three text views, to typed final fields. inflate creates the tree and
 * hands it to bind. bind resolves each child id in order and throws, naming the first one that is
 * absent. The calories field is the root itself, so it and getRoot return the same object.
 */
package com.tw.sylazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tw.sylazo.R;
import com.tw.sylazo.ui.view.BigProgressView;

public final class FragmentCaloriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BigProgressView bggView;

  /**
   * Same object as rootView; bind fills both from a single cast of the root.
   */
  @NonNull
  public final ConstraintLayout calories;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvCaloriesNum;

  @NonNull
  public final TextView tvCaloriesNumP;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  private FragmentCaloriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull BigProgressView bggView, @NonNull ConstraintLayout calories,
      @NonNull TabLayout tabs, @NonNull TextView tvCaloriesNum, @NonNull TextView tvCaloriesNumP,
      @NonNull TextView tvTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bggView = bggView;
    this.calories = calories;
    this.tabs = tabs;
    this.tvCaloriesNum = tvCaloriesNum;
    this.tvCaloriesNumP = tvCaloriesNumP;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaloriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaloriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below does the attaching. A true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_calories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the order written, and the first one missing ends the lookup.
   */
  @NonNull
  public static FragmentCaloriesBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which names the view in the error.
    int id;
    missingId: {
      id = R.id.bgg_view;
      BigProgressView bggView = ViewBindings.findChildViewById(rootView, id);
      if (bggView == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for, because findChildViewById looks
      // only among the root's children and would never match the root's own id. No id is set for
      // this step, so it cannot take the missing-view path; a root that is not a ConstraintLayout
      // throws a ClassCastException here instead.
      ConstraintLayout calories = (ConstraintLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_calories_num;
      TextView tvCaloriesNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriesNum == null) {
        break missingId;
      }

      id = R.id.tv_calories_num_p;
      TextView tvCaloriesNumP = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriesNumP == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentCaloriesBinding((ConstraintLayout) rootView, bggView, calories, tabs,
          tvCaloriesNum, tvCaloriesNumP, tvTitle, viewPager);
    }
    // Example: if view_pager is the only child missing, the break leaves id at R.id.view_pager,
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
