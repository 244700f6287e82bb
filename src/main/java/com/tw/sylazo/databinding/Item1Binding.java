/*
 * Binds the item1 layout, a CardView holding four TextViews: content, more, title and view1.
 * inflate creates the card, and bind resolves each text view by ID in that order. bind returns a
 * complete binding or throws on the first one missing.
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

public final class Item1Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView view1;

  private Item1Binding(@NonNull CardView rootView, @NonNull TextView content,
      @NonNull TextView more, @NonNull TextView title, @NonNull TextView view1) {
    this.rootView = rootView;
    this.content = content;
    this.more = more;
    this.title = title;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static Item1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The card is inflated detached. If the caller asks to attach, it is added to parent
    // afterwards, which throws NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item1Binding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before every lookup, a break reports the first absent view. For
    // example, content and more found but title missing yields a message naming title, and view1
    // is not searched.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view1;
      TextView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The CardView cast happens last, so a root of another type throws ClassCastException only
      // once all four children are present.
      return new Item1Binding((CardView) rootView, content, more, title, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
