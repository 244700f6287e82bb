/*
 * Gives typed access to the activity_daily_goals_detail layout, whose root FrameLayout is also
 * exposed as container. The inflate overloads inflate the layout without attaching it, add it to
 * the parent only when asked, and then hand the root to bind. bind casts the root and wraps it.
 */
package com.tw.sylazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tw.sylazo.R;

public final class ActivityDailyGoalsDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ActivityDailyGoalsDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyGoalsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyGoalsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false applies the parent's layout params without adding
    // the view. The explicit addView below then does the adding only when asked. With
    // attachToParent true, the parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_daily_goals_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyGoalsDetailBinding bind(@NonNull View rootView) {
    // Java callers can still pass null despite @NonNull, so the check gives a clear
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the container itself: both fields hold the same FrameLayout. A root of any other
    // type throws ClassCastException here.
    FrameLayout container = (FrameLayout) rootView;

    return new ActivityDailyGoalsDetailBinding((FrameLayout) rootView, container);
  }
}
