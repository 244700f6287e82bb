/*
 * View binding for the view_blood_ruler layout, whose root is a LinearLayout and which exposes no
 * child views. inflate always inflates without attaching and adds the root to the parent itself
 * when asked. bind wraps a root that is already inflated.
 */
package com.tw.sylazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tw.sylazo.R;

public final class ViewBloodRulerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewBloodRulerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBloodRulerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBloodRulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated view rather than the parent, while
    // still using the parent's layout params.
    View root = inflater.inflate(R.layout.view_blood_ruler, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBloodRulerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new ViewBloodRulerBinding((LinearLayout) rootView);
  }
}
