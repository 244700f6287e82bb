/*
 * Binds the views of the goal setting layout to typed final fields, so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the inflate methods, which
 * both end in bind, or passes an already inflated root straight to bind. bind looks up each
 * required child in a fixed order and then either builds the holder through the private
 * constructor or throws. An instance therefore exists only when every field holds a view. The
 * holder keeps no other state, and getRoot hands back the view to place on screen.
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

import com.tw.sylazo.R;

public final class FragmentGoalSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is not a separate child: bind fills it with the root view itself, so this field and
   * getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout goalSetting;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCaloriesContent;

  @NonNull
  public final TextView tvCaloriesTitle;

  @NonNull
  public final TextView tvDistanceContent;

  @NonNull
  public final TextView tvDistanceTitle;

  @NonNull
  public final TextView tvStepContent;

  @NonNull
  public final TextView tvStepTitle;

  @NonNull
  public final TextView tvTimeContent;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final View viewLineCalories;

  @NonNull
  public final View viewLineDistance;

  @NonNull
  public final View viewLineStep;

  @NonNull
  public final View viewLineTime;

  /**
   * Only bind calls this. It stores the views it is given and checks nothing, because bind has
   * already rejected any missing child.
   */
  private FragmentGoalSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout goalSetting, @NonNull TextView title,
      @NonNull TextView tvCaloriesContent, @NonNull TextView tvCaloriesTitle,
      @NonNull TextView tvDistanceContent, @NonNull TextView tvDistanceTitle,
      @NonNull TextView tvStepContent, @NonNull TextView tvStepTitle,
      @NonNull TextView tvTimeContent, @NonNull TextView tvTimeTitle,
      @NonNull View viewLineCalories, @NonNull View viewLineDistance, @NonNull View viewLineStep,
      @NonNull View viewLineTime) {
    this.rootView = rootView;
    this.goalSetting = goalSetting;
    this.title = title;
    this.tvCaloriesContent = tvCaloriesContent;
    this.tvCaloriesTitle = tvCaloriesTitle;
    this.tvDistanceContent = tvDistanceContent;
    this.tvDistanceTitle = tvDistanceTitle;
    this.tvStepContent = tvStepContent;
    this.tvStepTitle = tvStepTitle;
    this.tvTimeContent = tvTimeContent;
    this.tvTimeTitle = tvTimeTitle;
    this.viewLineCalories = viewLineCalories;
    this.viewLineDistance = viewLineDistance;
    this.viewLineStep = viewLineStep;
    this.viewLineTime = viewLineTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for the root, so
    // they come from wherever the caller later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that suit it. Attaching is
    // always left to the next step, so this returns the inflated root and never the parent.
    View root = inflater.inflate(R.layout.fragment_goal_setting, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child is missing the exception comes when the root is
    // already inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentGoalSettingBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // Casting the root first means a root that is not a ConstraintLayout fails with
      // ClassCastException before any child is looked up.
      ConstraintLayout goalSetting = (ConstraintLayout) rootView;

      // Each id is set before its lookup, so after a break it still holds the child that was not
      // found. If several are missing, only the first in this order is reported.
      id = R.id.title;
      // The assignment to a typed local casts the found view, so a child with this ID but another
      // class throws ClassCastException instead of the missing-view error.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_calories_content;
      TextView tvCaloriesContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriesContent == null) {
        break missingId;
      }

      id = R.id.tv_calories_title;
      TextView tvCaloriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriesTitle == null) {
        break missingId;
      }

      id = R.id.tv_distance_content;
      TextView tvDistanceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceContent == null) {
        break missingId;
      }

      id = R.id.tv_distance_title;
      TextView tvDistanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_step_content;
      TextView tvStepContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStepContent == null) {
        break missingId;
      }

      id = R.id.tv_step_title;
      TextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_content;
      TextView tvTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeContent == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.view_line_calories;
      View viewLineCalories = ViewBindings.findChildViewById(rootView, id);
      if (viewLineCalories == null) {
        break missingId;
      }

      id = R.id.view_line_distance;
      View viewLineDistance = ViewBindings.findChildViewById(rootView, id);
      if (viewLineDistance == null) {
        break missingId;
      }

      id = R.id.view_line_step;
      View viewLineStep = ViewBindings.findChildViewById(rootView, id);
      if (viewLineStep == null) {
        break missingId;
      }

      id = R.id.view_line_time;
      View viewLineTime = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTime == null) {
        break missingId;
      }

      return new FragmentGoalSettingBinding((ConstraintLayout) rootView, goalSetting, title,
          tvCaloriesContent, tvCaloriesTitle, tvDistanceContent, tvDistanceTitle, tvStepContent,
          tvStepTitle, tvTimeContent, tvTimeTitle, viewLineCalories, viewLineDistance, viewLineStep,
          viewLineTime);
    }
    // Only a break reaches this point, so id holds the ID that failed, and its resource name makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child always ends here, so bind never returns a holder with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
