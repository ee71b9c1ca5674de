/*
 * Binds the FPS deposit info screen layout to typed fields, including the two included sub-layouts
 * for the title and the bottom button, each wrapped in its own binding. inflate builds the layout
 * and hands its root to bind. bind looks up every required child by id, in the order the fields
 * are built, and returns a holder of final fields. The first view it cannot find ends binding with
 * an exception that names that view's id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class DepositInfoFpsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included bottom layout, found under id layout_bottom.
   */
  @NonNull
  public final BottomBtnBinding bottomLayout;

  /**
   * Nested binding for the included title layout, found under id layout_title.
   */
  @NonNull
  public final TitleBinding titleLayout;

  @NonNull
  public final LinearLayout llFpsGuide;

  /**
   * Holds a FrameLayout descendant with id root_view; it is a separate view from the LinearLayout
   * returned by getRoot.
   */
  @NonNull
  public final FrameLayout rootView1;

  @NonNull
  public final TextView tvBankname;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvFpsNum;

  @NonNull
  public final TextView tvTips;

  private DepositInfoFpsBinding(@NonNull LinearLayout rootView,
      @NonNull BottomBtnBinding bottomLayout, @NonNull TitleBinding titleLayout,
      @NonNull LinearLayout llFpsGuide, @NonNull FrameLayout rootView1, @NonNull TextView tvBankname,
      @NonNull TextView tvCurrency, @NonNull TextView tvFpsNum, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.titleLayout = titleLayout;
    this.llFpsGuide = llFpsGuide;
    this.rootView1 = rootView1;
    this.tvBankname = tvBankname;
    this.tvCurrency = tvCurrency;
    this.tvFpsNum = tvFpsNum;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepositInfoFpsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepositInfoFpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens next, and a true
    // attachToParent with a null parent makes addView fail.
    View root = inflater.inflate(R.layout.activity_deposit_info_fps_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositInfoFpsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // BottomBtnBinding.bind checks its own children, so a missing view inside the bottom layout
      // throws from there with that inner id.
      BottomBtnBinding bottomLayout = BottomBtnBinding.bind(layoutBottom);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      TitleBinding titleLayout = TitleBinding.bind(layoutTitle);

      id = R.id.ll_fps_guide;
      LinearLayout llFpsGuide = ViewBindings.findChildViewById(rootView, id);
      if (llFpsGuide == null) {
        break missingId;
      }

      // findChildViewById searches the views below rootView, so this finds the inner root_view
      // FrameLayout, not the root passed in.
      id = R.id.root_view;
      FrameLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.tv_bankname;
      TextView tvBankname = ViewBindings.findChildViewById(rootView, id);
      if (tvBankname == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_fps_num;
      TextView tvFpsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFpsNum == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Needs the layout root to be a LinearLayout, or the cast throws ClassCastException.
      return new DepositInfoFpsBinding((LinearLayout) rootView, bottomLayout, titleLayout,
          llFpsGuide, rootView1, tvBankname, tvCurrency, tvFpsNum, tvTips);
    }
    // id still holds the id that failed, e.g. R.id.tv_currency when only that view is missing, and
    // it is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
