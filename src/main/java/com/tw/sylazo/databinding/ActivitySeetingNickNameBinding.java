/*
 * Binds the activity_seeting_nick_name layout. inflate builds the tree and passes it to bind,
 * which finds the edit field and the save label by id and only then builds the binding through the
 * private constructor. A missing id ends binding with a NullPointerException that names that id.
 */
package com.tw.sylazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.sylazo.R;

public final class ActivitySeetingNickNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvSave;

  private ActivitySeetingNickNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etName, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etName = etName;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeetingNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeetingNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here. Attaching happens in the next step when
    // requested, and that step needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_seeting_nick_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeetingNickNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run et_name first, then tv_save. If both are absent, the error names et_name,
      // since binding stops at the first gap.
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed, so a wrong root type
      // shows up as ClassCastException, not the missing-view error.
      return new ActivitySeetingNickNameBinding((ConstraintLayout) rootView, etName, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
