/*
 * Binds the fragment_watch_face_list layout, whose ConstraintLayout root holds one required
 * RecyclerView. inflate builds the tree and bind looks up rcv_view, throwing with its resource
 * name if it is absent. The root is also kept as watchFaceList.
 */
package com.tw.sylazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.sylazo.R;

public final class FragmentWatchFaceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvView;

  @NonNull
  public final ConstraintLayout watchFaceList;

  private FragmentWatchFaceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvView, @NonNull ConstraintLayout watchFaceList) {
    this.rootView = rootView;
    this.rcvView = rcvView;
    this.watchFaceList = watchFaceList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchFaceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchFaceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here; the view is added to it separately, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_watch_face_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchFaceListBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any break leaves id equal to R.id.rcv_view.
    missingId: {
      id = R.id.rcv_view;
      RecyclerView rcvView = ViewBindings.findChildViewById(rootView, id);
      if (rcvView == null) {
        break missingId;
      }

      // The root itself, cast and reused rather than found by ID; the cast throws
      // ClassCastException for any other root type.
      ConstraintLayout watchFaceList = (ConstraintLayout) rootView;

      return new FragmentWatchFaceListBinding((ConstraintLayout) rootView, rcvView, watchFaceList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
