/*
 * Binds the fragment_watch_face layout: an image, cancel and confirm text views, and the
 * ConstraintLayout root, which is exposed both through getRoot and as watchFace. inflate creates
 * the tree, and bind resolves the three children by ID, throwing if any is absent. The private
 * constructor then stores them.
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

public final class FragmentWatchFaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Same object as rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout watchFace;

  private FragmentWatchFaceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull ConstraintLayout watchFace) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.watchFace = watchFace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_watch_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchFaceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that, on a break, it names the missing view. With iv and
    // tv_cancel found but tv_confirm absent, the message names tv_confirm.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root has no lookup, so a missing root ID cannot trigger the exception; a root that is
      // not a ConstraintLayout fails with ClassCastException here.
      ConstraintLayout watchFace = (ConstraintLayout) rootView;

      return new FragmentWatchFaceBinding((ConstraintLayout) rootView, iv, tvCancel, tvConfirm,
          watchFace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
