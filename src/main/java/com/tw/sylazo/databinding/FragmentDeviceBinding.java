/*
 * Binds the fragment_device layout to typed final fields: an unbind button, four card views, two
 * ConstraintLayout Groups, an image view and seven text views. inflate builds the tree from the
 * layout and hands it to bind. bind looks up the fifteen children in a fixed order and either
 * returns a binding holding all of them or throws, naming the first id it could not find. The root
 * is kept privately and reached through getRoot.
 */
package com.tw.sylazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.sylazo.R;

public final class FragmentDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUnbind;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardView4;

  /**
   * A ConstraintLayout Group. Setting its visibility applies to every view it references, so a set
   * of views can be shown or hidden together without touching each one.
   */
  @NonNull
  public final Group gpAddBtn;

  /**
   * Also a Group; its referenced views are set in the layout, not here, so the binding exposes
   * only the group object.
   */
  @NonNull
  public final Group gpAddResult;

  @NonNull
  public final ImageView ivWatch;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDeviceFaces;

  @NonNull
  public final TextView tvDeviceFind;

  @NonNull
  public final TextView tvDeviceMac;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceNotity;

  @NonNull
  public final TextView tvTips;

  /**
   * Private and reached only from bind; it stores references that have each been checked non-null.
   */
  private FragmentDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnUnbind,
      @NonNull CardView cardView1, @NonNull CardView cardView2, @NonNull CardView cardView3,
      @NonNull CardView cardView4, @NonNull Group gpAddBtn, @NonNull Group gpAddResult,
      @NonNull ImageView ivWatch, @NonNull TextView tvAdd, @NonNull TextView tvDeviceFaces,
      @NonNull TextView tvDeviceFind, @NonNull TextView tvDeviceMac, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceNotity, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnUnbind = btnUnbind;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.gpAddBtn = gpAddBtn;
    this.gpAddResult = gpAddResult;
    this.ivWatch = ivWatch;
    this.tvAdd = tvAdd;
    this.tvDeviceFaces = tvDeviceFaces;
    this.tvDeviceFind = tvDeviceFind;
    this.tvDeviceMac = tvDeviceMac;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceNotity = tvDeviceNotity;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same ConstraintLayout that bind was given, cast once in the final return.
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params, and the separate addView attaches the root. If
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout or the cast in the return throws a ClassCastException.
   * That cast happens only after all fifteen children are found.
   */
  @NonNull
  public static FragmentDeviceBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which names the view in the error.
    int id;
    missingId: {
      id = R.id.btn_unbind;
      Button btnUnbind = ViewBindings.findChildViewById(rootView, id);
      if (btnUnbind == null) {
        break missingId;
      }

      id = R.id.cardView1;
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.cardView4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      // Groups are looked up like ordinary children, so each must carry its id in the layout, or
      // bind reports it as missing.
      id = R.id.gp_add_btn;
      Group gpAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (gpAddBtn == null) {
        break missingId;
      }

      id = R.id.gp_add_result;
      Group gpAddResult = ViewBindings.findChildViewById(rootView, id);
      if (gpAddResult == null) {
        break missingId;
      }

      id = R.id.iv_watch;
      ImageView ivWatch = ViewBindings.findChildViewById(rootView, id);
      if (ivWatch == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_device_faces;
      TextView tvDeviceFaces = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceFaces == null) {
        break missingId;
      }

      id = R.id.tv_device_find;
      TextView tvDeviceFind = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceFind == null) {
        break missingId;
      }

      id = R.id.tv_device_mac;
      TextView tvDeviceMac = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceMac == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_notity;
      TextView tvDeviceNotity = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNotity == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and several share a type (four
      // CardViews, seven TextViews), so reordering either side would compile but put views into
      // the wrong fields.
      return new FragmentDeviceBinding((ConstraintLayout) rootView, btnUnbind, cardView1, cardView2,
          cardView3, cardView4, gpAddBtn, gpAddResult, ivWatch, tvAdd, tvDeviceFaces, tvDeviceFind,
          tvDeviceMac, tvDeviceName, tvDeviceNotity, tvTips);
    }
    // Example: if cardView3 and tv_tips are both missing, the break happens at cardView3, since it
    // is checked first, and the message names only cardView3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
