/*
 * Binds the item41 layout: a CardView root holding an ImageView, iv4, and three TextViews, num4,
 * num41 and unit. inflate builds the card and passes it to bind. bind looks up the four children
 * by ID in that order and either returns a full binding or throws.
 */
package com.tw.sylazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.sylazo.R;

public final class Item41Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final TextView num4;

  @NonNull
  public final TextView num41;

  @NonNull
  public final TextView unit;

  private Item41Binding(@NonNull CardView rootView, @NonNull ImageView iv4,
      @NonNull TextView num4, @NonNull TextView num41, @NonNull TextView unit) {
    this.rootView = rootView;
    this.iv4 = iv4;
    this.num4 = num4;
    this.num41 = num41;
    this.unit = unit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static Item41Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item41Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is given to the inflater only for layout params. Attaching happens below when
    // requested, and fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item41, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item41Binding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the throw with id still set. For example,
    // iv4 and num4 found but num41 missing gives a message naming num41, and unit is never
    // searched.
    missingId: {
      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.num4;
      TextView num4 = ViewBindings.findChildViewById(rootView, id);
      if (num4 == null) {
        break missingId;
      }

      id = R.id.num41;
      TextView num41 = ViewBindings.findChildViewById(rootView, id);
      if (num41 == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // The CardView cast comes after all four lookups, so a wrong root type throws
      // ClassCastException rather than the missing-ID exception.
      return new Item41Binding((CardView) rootView, iv4, num4, num41, unit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
