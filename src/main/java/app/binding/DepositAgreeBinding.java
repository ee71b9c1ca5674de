/*
 * Binds a layout whose root is a RelativeLayout and keeps typed references to seven of its
 * descendants: three ImageViews, a plain View, a LinearLayout and two TextViews. Both inflate
 * overloads build the view tree and hand its root to bind. Callers can also call bind directly on
 * a view that is already inflated. bind resolves every child once, so later access is a field read
 * rather than a fresh id search, and it refuses to build the object if any child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class DepositAgreeBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it typed as the layout's
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChooseNo;

  @NonNull
  public final ImageView ivChooseYes;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvTips;

  /**
   * Private; bind is the only place instances are made, and only after every argument has been
   * found non-null.
   */
  private DepositAgreeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChooseNo,
      @NonNull ImageView ivChooseYes, @NonNull ImageView ivRight, @NonNull View line,
      @NonNull LinearLayout llTips, @NonNull TextView tvAgree, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivChooseNo = ivChooseNo;
    this.ivChooseYes = ivChooseYes;
    this.ivRight = ivRight;
    this.line = line;
    this.llTips = llTips;
    this.tvAgree = tvAgree;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepositAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepositAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only to build layout params, and attachment happens
    // by hand below. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_deposit90_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositAgreeBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.iv_choose90_no;
      ImageView ivChooseNo = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseNo == null) {
        break missingId;
      }

      id = R.id.iv_choose90_yes;
      ImageView ivChooseYes = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseYes == null) {
        break missingId;
      }

      id = R.id.iv_right90;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.line90;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_tips90;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.tv_agree901;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_tips90;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a RelativeLayout, for
      // example when bind is called on another layout's root.
      return new DepositAgreeBinding((RelativeLayout) rootView, ivChooseNo, ivChooseYes, ivRight,
          line, llTips, tvAgree, tvTips);
    }
    // Reached only through a break, so id still holds the lookup that failed. getResourceName
    // turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
