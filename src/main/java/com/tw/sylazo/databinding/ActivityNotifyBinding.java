/*
 * Wraps one inflated activity_notify layout and exposes its root plus 25 child views as typed
 * final fields. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * every child by id in a fixed order and only then calls the private constructor, so a binding
 * never exists with a missing view. The first id that cannot be found ends binding with a
 * NullPointerException that names that id's resource. Each call produces a new binding holding
 * references into whatever tree it was given.
 */
package com.tw.sylazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.sylazo.R;

/**
 * Fields share name suffixes: for each of five suffixes there is a row layout, icon, switch and
 * label, while rlOther and txtOther have no suffixed icon or switch, and icon and tbSwitch carry
 * no suffix at all.
 */
public final class ActivityNotifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconFacebook;

  @NonNull
  public final ImageView iconQq;

  @NonNull
  public final ImageView iconTwitter;

  @NonNull
  public final ImageView iconWechat;

  @NonNull
  public final ImageView iconWhatsApp;

  @NonNull
  public final RelativeLayout rlFacebook;

  @NonNull
  public final RelativeLayout rlOther;

  @NonNull
  public final RelativeLayout rlQq;

  @NonNull
  public final RelativeLayout rlTwitter;

  @NonNull
  public final RelativeLayout rlWechat;

  @NonNull
  public final RelativeLayout rlWhatsApp;

  @NonNull
  public final Switch tbSwitch;

  @NonNull
  public final Switch tbSwitchFacebook;

  @NonNull
  public final Switch tbSwitchQq;

  @NonNull
  public final Switch tbSwitchTwitter;

  @NonNull
  public final Switch tbSwitchWechat;

  @NonNull
  public final Switch tbSwitchWhatsApp;

  @NonNull
  public final TextView txtFacebook;

  @NonNull
  public final TextView txtOther;

  @NonNull
  public final TextView txtQq;

  @NonNull
  public final TextView txtTwitter;

  @NonNull
  public final TextView txtWechat;

  @NonNull
  public final TextView txtWhatsApp;

  /**
   * Private, so bind is the only way to build a binding. It stores each argument unchanged and
   * checks nothing itself, relying on bind having already rejected every null lookup.
   */
  private ActivityNotifyBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
      @NonNull ImageView icon, @NonNull ImageView iconFacebook, @NonNull ImageView iconQq,
      @NonNull ImageView iconTwitter, @NonNull ImageView iconWechat, @NonNull ImageView iconWhatsApp,
      @NonNull RelativeLayout rlFacebook, @NonNull RelativeLayout rlOther,
      @NonNull RelativeLayout rlQq, @NonNull RelativeLayout rlTwitter,
      @NonNull RelativeLayout rlWechat, @NonNull RelativeLayout rlWhatsApp,
      @NonNull Switch tbSwitch, @NonNull Switch tbSwitchFacebook, @NonNull Switch tbSwitchQq,
      @NonNull Switch tbSwitchTwitter, @NonNull Switch tbSwitchWechat,
      @NonNull Switch tbSwitchWhatsApp, @NonNull TextView txtFacebook, @NonNull TextView txtOther,
      @NonNull TextView txtQq, @NonNull TextView txtTwitter, @NonNull TextView txtWechat,
      @NonNull TextView txtWhatsApp) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.icon = icon;
    this.iconFacebook = iconFacebook;
    this.iconQq = iconQq;
    this.iconTwitter = iconTwitter;
    this.iconWechat = iconWechat;
    this.iconWhatsApp = iconWhatsApp;
    this.rlFacebook = rlFacebook;
    this.rlOther = rlOther;
    this.rlQq = rlQq;
    this.rlTwitter = rlTwitter;
    this.rlWechat = rlWechat;
    this.rlWhatsApp = rlWhatsApp;
    this.tbSwitch = tbSwitch;
    this.tbSwitchFacebook = tbSwitchFacebook;
    this.tbSwitchQq = tbSwitchQq;
    this.tbSwitchTwitter = tbSwitchTwitter;
    this.tbSwitchWechat = tbSwitchWechat;
    this.tbSwitchWhatsApp = tbSwitchWhatsApp;
    this.txtFacebook = txtFacebook;
    this.txtOther = txtOther;
    this.txtQq = txtQq;
    this.txtTwitter = txtTwitter;
    this.txtWechat = txtWechat;
    this.txtWhatsApp = txtWhatsApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets the inflater build the root's layout parameters
    // from parent without adding it; the one add happens explicitly below.
    View root = inflater.inflate(R.layout.activity_notify, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws, the root stays attached to
      // parent and no binding is returned.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if btn_back and icon are found but icon_facebook is not, the block is left with id
    // equal to R.id.icon_facebook and none of the later lookups run.
    missingId: {
      id = R.id.btn_back;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when nothing matches, which is what each null check relies on. The result is
      // cast to the declared type at the assignment, so a view of another class under this id
      // fails with ClassCastException rather than the missing-view message.
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_facebook;
      ImageView iconFacebook = ViewBindings.findChildViewById(rootView, id);
      if (iconFacebook == null) {
        break missingId;
      }

      id = R.id.icon_qq;
      ImageView iconQq = ViewBindings.findChildViewById(rootView, id);
      if (iconQq == null) {
        break missingId;
      }

      id = R.id.icon_twitter;
      ImageView iconTwitter = ViewBindings.findChildViewById(rootView, id);
      if (iconTwitter == null) {
        break missingId;
      }

      id = R.id.icon_wechat;
      ImageView iconWechat = ViewBindings.findChildViewById(rootView, id);
      if (iconWechat == null) {
        break missingId;
      }

      id = R.id.icon_whatsApp;
      ImageView iconWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (iconWhatsApp == null) {
        break missingId;
      }

      id = R.id.rl_facebook;
      RelativeLayout rlFacebook = ViewBindings.findChildViewById(rootView, id);
      if (rlFacebook == null) {
        break missingId;
      }

      id = R.id.rl_other;
      RelativeLayout rlOther = ViewBindings.findChildViewById(rootView, id);
      if (rlOther == null) {
        break missingId;
      }

      id = R.id.rl_qq;
      RelativeLayout rlQq = ViewBindings.findChildViewById(rootView, id);
      if (rlQq == null) {
        break missingId;
      }

      id = R.id.rl_twitter;
      RelativeLayout rlTwitter = ViewBindings.findChildViewById(rootView, id);
      if (rlTwitter == null) {
        break missingId;
      }

      id = R.id.rl_wechat;
      RelativeLayout rlWechat = ViewBindings.findChildViewById(rootView, id);
      if (rlWechat == null) {
        break missingId;
      }

      id = R.id.rl_whatsApp;
      RelativeLayout rlWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (rlWhatsApp == null) {
        break missingId;
      }

      id = R.id.tb_switch;
      Switch tbSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tbSwitch == null) {
        break missingId;
      }

      id = R.id.tb_switch_facebook;
      Switch tbSwitchFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tbSwitchFacebook == null) {
        break missingId;
      }

      id = R.id.tb_switch_qq;
      Switch tbSwitchQq = ViewBindings.findChildViewById(rootView, id);
      if (tbSwitchQq == null) {
        break missingId;
      }

      id = R.id.tb_switch_twitter;
      Switch tbSwitchTwitter = ViewBindings.findChildViewById(rootView, id);
      if (tbSwitchTwitter == null) {
        break missingId;
      }

      id = R.id.tb_switch_wechat;
      Switch tbSwitchWechat = ViewBindings.findChildViewById(rootView, id);
      if (tbSwitchWechat == null) {
        break missingId;
      }

      id = R.id.tb_switch_whatsApp;
      Switch tbSwitchWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (tbSwitchWhatsApp == null) {
        break missingId;
      }

      id = R.id.txt_facebook;
      TextView txtFacebook = ViewBindings.findChildViewById(rootView, id);
      if (txtFacebook == null) {
        break missingId;
      }

      id = R.id.txt_other;
      TextView txtOther = ViewBindings.findChildViewById(rootView, id);
      if (txtOther == null) {
        break missingId;
      }

      id = R.id.txt_qq;
      TextView txtQq = ViewBindings.findChildViewById(rootView, id);
      if (txtQq == null) {
        break missingId;
      }

      id = R.id.txt_twitter;
      TextView txtTwitter = ViewBindings.findChildViewById(rootView, id);
      if (txtTwitter == null) {
        break missingId;
      }

      id = R.id.txt_wechat;
      TextView txtWechat = ViewBindings.findChildViewById(rootView, id);
      if (txtWechat == null) {
        break missingId;
      }

      id = R.id.txt_whatsApp;
      TextView txtWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (txtWhatsApp == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. The root is cast to ConstraintLayout only
      // here, so a wrong root type surfaces as ClassCastException only after every child was
      // found.
      return new ActivityNotifyBinding((ConstraintLayout) rootView, btnBack, icon, iconFacebook,
          iconQq, iconTwitter, iconWechat, iconWhatsApp, rlFacebook, rlOther, rlQq, rlTwitter,
          rlWechat, rlWhatsApp, tbSwitch, tbSwitchFacebook, tbSwitchQq, tbSwitchTwitter,
          tbSwitchWechat, tbSwitchWhatsApp, txtFacebook, txtOther, txtQq, txtTwitter, txtWechat,
          txtWhatsApp);
    }
    // getResourceName turns the numeric id back into its package:type/name form so the message is
    // readable; it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view raises the same exception type, so a caller can tell which lookup failed
    // only from the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
