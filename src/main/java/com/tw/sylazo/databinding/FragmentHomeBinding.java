/*
 * Gives typed access to the five required children of the home layout under a ConstraintLayout
 * root. Inflating goes through bind, which checks each child in order and throws naming the first
 * missing one. Otherwise bind builds the holder, and its fields never change afterward.
 */
package com.tw.sylazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.sylazo.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final RecyclerView rcv;

  /**
   * Declared as the platform Switch, so the layout's view with this ID must be that class or a
   * subclass, or bind fails on the cast.
   */
  @NonNull
  public final Switch swHome;

  @NonNull
  public final TextView tvHomeDate;

  @NonNull
  public final TextView tvHomeHi;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivWeather,
      @NonNull RecyclerView rcv, @NonNull Switch swHome, @NonNull TextView tvHomeDate,
      @NonNull TextView tvHomeHi) {
    this.rootView = rootView;
    this.ivWeather = ivWeather;
    this.rcv = rcv;
    this.swHome = swHome;
    this.tvHomeDate = tvHomeDate;
    this.tvHomeHi = tvHomeHi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the root itself. Attaching, when requested,
    // is done by hand with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // The order of these lookups decides which ID the error names when more than one child is
      // absent.
      id = R.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.sw_home;
      Switch swHome = ViewBindings.findChildViewById(rootView, id);
      if (swHome == null) {
        break missingId;
      }

      id = R.id.tv_home_date;
      TextView tvHomeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeDate == null) {
        break missingId;
      }

      id = R.id.tv_home_hi;
      TextView tvHomeHi = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeHi == null) {
        break missingId;
      }

      // The root is cast only here, so a wrong root type shows up as ClassCastException after the
      // child checks pass.
      return new FragmentHomeBinding((ConstraintLayout) rootView, ivWeather, rcv, swHome,
          tvHomeDate, tvHomeHi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
