/*
 * Gives typed access to the views of the fragment_person_info layout: four row containers, four
 * text views and the LinearLayout root. Either inflate overload builds the tree and passes it to
 * bind. bind looks up every required child by ID and either returns a populated instance or
 * throws, so no half-bound object is produced. Fields are final and set once by the private
 * constructor.
 */
package com.tw.sylazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.sylazo.R;

public final class FragmentPersonInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llHeight;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llWeight;

  /**
   * Not found by ID: bind assigns the root itself here, so personInfo and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout personInfo;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvNikeName;

  @NonNull
  public final TextView tvWeight;

  private FragmentPersonInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llGender,
      @NonNull LinearLayout llHeight, @NonNull LinearLayout llName, @NonNull LinearLayout llWeight,
      @NonNull LinearLayout personInfo, @NonNull TextView tvGender, @NonNull TextView tvHeight,
      @NonNull TextView tvNikeName, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.llGender = llGender;
    this.llHeight = llHeight;
    this.llName = llName;
    this.llWeight = llWeight;
    this.personInfo = personInfo;
    this.tvGender = tvGender;
    this.tvHeight = tvHeight;
    this.tvNikeName = tvNikeName;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent so it can build layout params for it, but attaching is left to the
    // check below. attachToParent true with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_person_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so breaking out leaves id naming the first
    // absent view. For example, with ll_gender present and ll_height missing, the message names
    // ll_height and nothing after it is looked up.
    missingId: {
      id = R.id.ll_gender;
      LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.ll_height;
      LinearLayout llHeight = ViewBindings.findChildViewById(rootView, id);
      if (llHeight == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_weight;
      LinearLayout llWeight = ViewBindings.findChildViewById(rootView, id);
      if (llWeight == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout personInfo = (LinearLayout) rootView;

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_nike_name;
      TextView tvNikeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNikeName == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      return new FragmentPersonInfoBinding((LinearLayout) rootView, llGender, llHeight, llName,
          llWeight, personInfo, tvGender, tvHeight, tvNikeName, tvWeight);
    }
    // Turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
