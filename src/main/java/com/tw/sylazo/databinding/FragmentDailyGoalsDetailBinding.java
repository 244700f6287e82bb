/*
 * Binds the fragment_daily_goals_detail layout to typed final fields: a button, a constraint
 * Barrier, a MultipleRoundProgressView and eleven text views. The text views form the numbered
 * series title1 to title3, tvNum to tvNum3 and tvNumP to tvNumP3, alongside title and tvGoal.
 * inflate builds the tree and passes it to bind. bind checks all fourteen children in a fixed
 * order and then either builds the binding or throws, naming the first id that is absent. The
 * constructor is private, so bind is the only way an instance is made.
 */
package com.tw.sylazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.sylazo.R;
import com.tw.sylazo.ui.view.MultipleRoundProgressView;

public final class FragmentDailyGoalsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSetGoals;

  /**
   * A ConstraintLayout Barrier, a helper that takes its position from the edge of the views it
   * references and draws nothing itself. It is still a required child, so removing its id from the
   * layout makes bind throw.
   */
  @NonNull
  public final Barrier leftBarrier;

  @NonNull
  public final MultipleRoundProgressView mrpView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView tvGoal;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvNum3;

  @NonNull
  public final TextView tvNumP;

  @NonNull
  public final TextView tvNumP2;

  @NonNull
  public final TextView tvNumP3;

  /**
   * Only assigns fields; every argument reaching it has passed a null check in bind.
   */
  private FragmentDailyGoalsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSetGoals, @NonNull Barrier leftBarrier,
      @NonNull MultipleRoundProgressView mrpView, @NonNull TextView title, @NonNull TextView title1,
      @NonNull TextView title2, @NonNull TextView title3, @NonNull TextView tvGoal,
      @NonNull TextView tvNum, @NonNull TextView tvNum2, @NonNull TextView tvNum3,
      @NonNull TextView tvNumP, @NonNull TextView tvNumP2, @NonNull TextView tvNumP3) {
    this.rootView = rootView;
    this.btnSetGoals = btnSetGoals;
    this.leftBarrier = leftBarrier;
    this.mrpView = mrpView;
    this.title = title;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.tvGoal = tvGoal;
    this.tvNum = tvNum;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvNumP = tvNumP;
    this.tvNumP2 = tvNumP2;
    this.tvNumP3 = tvNumP3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received and cast, which is the inflated view when
    // the binding came through inflate.
    return rootView;
  }

  @NonNull
  public static FragmentDailyGoalsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyGoalsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is the separate addView step, which
    // throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_daily_goals_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyGoalsDetailBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which names the view in the error.
    int id;
    missingId: {
      id = R.id.btn_set_goals;
      Button btnSetGoals = ViewBindings.findChildViewById(rootView, id);
      if (btnSetGoals == null) {
        break missingId;
      }

      id = R.id.leftBarrier;
      Barrier leftBarrier = ViewBindings.findChildViewById(rootView, id);
      if (leftBarrier == null) {
        break missingId;
      }

      id = R.id.mrpView;
      MultipleRoundProgressView mrpView = ViewBindings.findChildViewById(rootView, id);
      if (mrpView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.tv_goal;
      TextView tvGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvGoal == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num2;
      TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tv_num3;
      TextView tvNum3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum3 == null) {
        break missingId;
      }

      id = R.id.tv_num_p;
      TextView tvNumP = ViewBindings.findChildViewById(rootView, id);
      if (tvNumP == null) {
        break missingId;
      }

      id = R.id.tv_num_p2;
      TextView tvNumP2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumP2 == null) {
        break missingId;
      }

      id = R.id.tv_num_p3;
      TextView tvNumP3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumP3 == null) {
        break missingId;
      }

      // The root cast comes after all fourteen checks, so a layout with both a wrong root type and
      // a missing child reports the missing child first.
      return new FragmentDailyGoalsDetailBinding((ConstraintLayout) rootView, btnSetGoals,
          leftBarrier, mrpView, title, title1, title2, title3, tvGoal, tvNum, tvNum2, tvNum3,
          tvNumP, tvNumP2, tvNumP3);
    }
    // Example: if only tv_num_p3 is absent, all thirteen earlier lookups succeed and the error
    // names tv_num_p3. If title2 and tv_goal are both absent, only title2 is named, because its
    // check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
