/*
 * Binds the fragment_about layout. inflate builds the tree, and bind resolves a divider, a logo, a
 * rate-me label, a title and a version label, then builds the binding. Unlike the other fields,
 * about is the root view itself, taken by a cast rather than by id lookup, so about and getRoot()
 * return the same ConstraintLayout. A missing child id ends binding with a NullPointerException
 * that names it.
 */
package com.tw.sylazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.sylazo.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; it is kept as its own field, so code can use about and getRoot()
   * interchangeably.
   */
  @NonNull
  public final ConstraintLayout about;

  /**
   * Typed as plain View, so any view class under divider4 binds without a cast failure.
   */
  @NonNull
  public final View divider4;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvRateMe;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  private FragmentAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout about,
      @NonNull View divider4, @NonNull ImageView ivLogo, @NonNull TextView tvRateMe,
      @NonNull TextView tvTitle, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.about = about;
    this.divider4 = divider4;
    this.ivLogo = ivLogo;
    this.tvRateMe = tvRateMe;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters; the root is attached in the next step only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a tree whose top is not a ConstraintLayout fails
      // with ClassCastException at once. It is not looked up by id because findChildViewById never
      // matches the root itself.
      ConstraintLayout about = (ConstraintLayout) rootView;

      // Example: if divider4 is present but iv_logo is absent, the loop stops with id set to
      // R.id.iv_logo, and the three label lookups are skipped.
      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_rate_me;
      TextView tvRateMe = ViewBindings.findChildViewById(rootView, id);
      if (tvRateMe == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The second cast is applied to the same object as the first, so the stored rootView and
      // about always refer to one view.
      return new FragmentAboutBinding((ConstraintLayout) rootView, about, divider4, ivLogo,
          tvRateMe, tvTitle, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
