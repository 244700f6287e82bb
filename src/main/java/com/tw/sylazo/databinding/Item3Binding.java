/*
 * Binds the item3 layout: a CardView root with two TextViews, num3 and unit3. inflate creates the
 * card and bind resolves both children by ID in that order. The private constructor stores them
 * once.
 */
package com.tw.sylazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.sylazo.R;

public final class Item3Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView num3;

  @NonNull
  public final TextView unit3;

  private Item3Binding(@NonNull CardView rootView, @NonNull TextView num3,
      @NonNull TextView unit3) {
    this.rootView = rootView;
    this.num3 = num3;
    this.unit3 = unit3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static Item3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here; the optional addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item3Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so with num3 present and unit3 absent the thrown message names
    // unit3.
    missingId: {
      id = R.id.num3;
      TextView num3 = ViewBindings.findChildViewById(rootView, id);
      if (num3 == null) {
        break missingId;
      }

      id = R.id.unit3;
      TextView unit3 = ViewBindings.findChildViewById(rootView, id);
      if (unit3 == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the CardView cast then throws for any other root
      // type.
      return new Item3Binding((CardView) rootView, num3, unit3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
