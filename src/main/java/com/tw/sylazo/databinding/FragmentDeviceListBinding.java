/*
 * Binds the fragment_device_list layout to typed final fields: its ConstraintLayout root, which is
 * also exposed as deviceList, two ConstraintLayout Groups, four text views, a RecyclerView and a
 * WaveView. inflate creates the tree and passes it to bind. bind takes the root directly, looks up
 * the eight children by id in order, and throws, naming the first one missing.
 */
package com.tw.sylazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.sylazo.R;
import com.tw.sylazo.ui.view.WaveView;

public final class FragmentDeviceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, taken from the root itself rather than found by a lookup.
   */
  @NonNull
  public final ConstraintLayout deviceList;

  /**
   * A Group; changing its visibility changes every view it references, so one call switches that
   * whole set.
   */
  @NonNull
  public final Group gpNoResult;

  @NonNull
  public final Group gpScan;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvNoResult;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final RecyclerView viewRcv;

  @NonNull
  public final WaveView waveView;

  /**
   * Stores references only; bind has already ensured none is null.
   */
  private FragmentDeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout deviceList, @NonNull Group gpNoResult, @NonNull Group gpScan,
      @NonNull TextView tvBtn, @NonNull TextView tvNoResult, @NonNull TextView tvTips1,
      @NonNull TextView tvTips2, @NonNull RecyclerView viewRcv, @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.deviceList = deviceList;
    this.gpNoResult = gpNoResult;
    this.gpScan = gpScan;
    this.tvBtn = tvBtn;
    this.tvNoResult = tvNoResult;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.viewRcv = viewRcv;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root stands alone until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; if attachToParent is true it must be non-null, or
    // the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any child is checked, so a root that is not a ConstraintLayout throws
   * a ClassCastException before any missing-view error can occur.
   */
  @NonNull
  public static FragmentDeviceListBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which names the view in the error.
    int id;
    missingId: {
      // findChildViewById searches only the root's children, so the root cannot be found by its
      // own id. It is cast instead, before id is ever assigned, which means this step never takes
      // the break.
      ConstraintLayout deviceList = (ConstraintLayout) rootView;

      id = R.id.gp_no_result;
      Group gpNoResult = ViewBindings.findChildViewById(rootView, id);
      if (gpNoResult == null) {
        break missingId;
      }

      id = R.id.gp_scan;
      Group gpScan = ViewBindings.findChildViewById(rootView, id);
      if (gpScan == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_no_result;
      TextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      id = R.id.tv_tips1;
      TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.id.view_rcv;
      RecyclerView viewRcv = ViewBindings.findChildViewById(rootView, id);
      if (viewRcv == null) {
        break missingId;
      }

      id = R.id.wave_view;
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as deviceList, so getRoot and deviceList return
      // the same view.
      return new FragmentDeviceListBinding((ConstraintLayout) rootView, deviceList, gpNoResult,
          gpScan, tvBtn, tvNoResult, tvTips1, tvTips2, viewRcv, waveView);
    }
    // Example: if wave_view is the only child missing, id holds R.id.wave_view at the break, and
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
