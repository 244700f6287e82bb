/*
 * Gives typed access to eighteen views of the fragment_steps layout beneath a ScrollView root,
 * among them an ArcProgressView, a TabLayout, a NewViewPager, three images and a set of text
 * views. Callers either inflate through one of the static overloads or call bind on an existing
 * tree. bind finds every view by ID in declaration order and hands them to the private
 * constructor. If any is absent, bind throws before an instance exists, so every public field is
 * non-null once construction succeeds.
 */
package com.tw.sylazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.tw.sylazo.R;
import com.tw.sylazo.ui.view.ArcProgressView;
import com.tw.sylazo.ui.view.NewViewPager;

public final class FragmentStepsBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ScrollView; no public field refers to it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The lookup's generic result is cast to ArcProgressView at the assignment in bind, so a view of
   * another class under this ID fails there with ClassCastException.
   */
  @NonNull
  public final ArcProgressView arcView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgView1;

  @NonNull
  public final ImageView imgView2;

  @NonNull
  public final ImageView imgView3;

  /**
   * Unlike the root, this ConstraintLayout is a child found by the steps ID.
   */
  @NonNull
  public final ConstraintLayout steps;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvCardContent;

  @NonNull
  public final TextView tvCardDate;

  @NonNull
  public final TextView tvCardNum;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvKcal;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvWeek;

  /**
   * Declared as NewViewPager, so bind's lookup must find that class under view_pager or the
   * assignment throws ClassCastException.
   */
  @NonNull
  public final NewViewPager viewPager;

  /**
   * Only stores references; all checking happens in bind, its one caller in this class.
   */
  private FragmentStepsBinding(@NonNull ScrollView rootView, @NonNull ArcProgressView arcView,
      @NonNull CardView cardView, @NonNull ImageView imgView1, @NonNull ImageView imgView2,
      @NonNull ImageView imgView3, @NonNull ConstraintLayout steps, @NonNull TabLayout tabs,
      @NonNull TextView tvCardContent, @NonNull TextView tvCardDate, @NonNull TextView tvCardNum,
      @NonNull TextView tvDistance, @NonNull TextView tvKcal, @NonNull TextView tvProgress,
      @NonNull TextView tvStep, @NonNull TextView tvTitle, @NonNull TextView tvTotalTime,
      @NonNull TextView tvWeek, @NonNull NewViewPager viewPager) {
    this.rootView = rootView;
    this.arcView = arcView;
    this.cardView = cardView;
    this.imgView1 = imgView1;
    this.imgView2 = imgView2;
    this.imgView3 = imgView3;
    this.steps = steps;
    this.tabs = tabs;
    this.tvCardContent = tvCardContent;
    this.tvCardDate = tvCardDate;
    this.tvCardNum = tvCardNum;
    this.tvDistance = tvDistance;
    this.tvKcal = tvKcal;
    this.tvProgress = tvProgress;
    this.tvStep = tvStep;
    this.tvTitle = tvTitle;
    this.tvTotalTime = tvTotalTime;
    this.tvWeek = tvWeek;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred here and done by addView only when asked. Asking with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepsBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and reaches the throw below, with id still
    // holding the ID whose lookup failed. For example, if arcView through tabs resolve but
    // tv_card_content does not, the message names tv_card_content and the remaining ten lookups
    // never run.
    missingId: {
      id = R.id.arcView;
      ArcProgressView arcView = ViewBindings.findChildViewById(rootView, id);
      if (arcView == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imgView1;
      ImageView imgView1 = ViewBindings.findChildViewById(rootView, id);
      if (imgView1 == null) {
        break missingId;
      }

      id = R.id.imgView2;
      ImageView imgView2 = ViewBindings.findChildViewById(rootView, id);
      if (imgView2 == null) {
        break missingId;
      }

      id = R.id.imgView3;
      ImageView imgView3 = ViewBindings.findChildViewById(rootView, id);
      if (imgView3 == null) {
        break missingId;
      }

      id = R.id.steps;
      ConstraintLayout steps = ViewBindings.findChildViewById(rootView, id);
      if (steps == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_card_content;
      TextView tvCardContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCardContent == null) {
        break missingId;
      }

      id = R.id.tv_card_date;
      TextView tvCardDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDate == null) {
        break missingId;
      }

      id = R.id.tv_card_num;
      TextView tvCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNum == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_kcal;
      TextView tvKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvKcal == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_totalTime;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NewViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all eighteen lookups succeed, so a wrong root type
      // shows up as ClassCastException rather than a missing-ID error.
      return new FragmentStepsBinding((ScrollView) rootView, arcView, cardView, imgView1, imgView2,
          imgView3, steps, tabs, tvCardContent, tvCardDate, tvCardNum, tvDistance, tvKcal,
          tvProgress, tvStep, tvTitle, tvTotalTime, tvWeek, viewPager);
    }
    // Reports the resource name rather than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
