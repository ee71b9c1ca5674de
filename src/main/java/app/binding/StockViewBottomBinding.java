/*
 * Turns the stock-view bottom layout into typed references for its buy/sell texts, three
 * icon-and-content rows, side views and two ConstraintLayout helpers. Both inflate overloads end
 * in bind, which walks fifteen child IDs in declaration order and keeps the current one in id. On
 * the first null lookup it leaves the labeled block and throws with that ID's resource name. Only
 * when every lookup succeeds are the references handed to the private constructor, so a binding
 * never holds a partial set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StockViewBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view it
   * references, so toggling it shows or hides those views together.
   */
  @NonNull
  public final Group groupBuyOrSell;

  /**
   * A Guideline is a layout-only anchor that is never drawn; moving it shifts whichever views are
   * constrained to it.
   */
  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView imgIcon1;

  @NonNull
  public final ImageView imgIcon2;

  @NonNull
  public final ImageView imgIcon3;

  /**
   * Held as a LinearLayout, not a TextView, despite the tv prefix; the same holds for tvBusiness2
   * and tvBusiness3.
   */
  @NonNull
  public final LinearLayout tvBusiness1;

  @NonNull
  public final LinearLayout tvBusiness2;

  @NonNull
  public final LinearLayout tvBusiness3;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvSell;

  @NonNull
  public final View vLeft;

  @NonNull
  public final View vRight;

  private StockViewBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupBuyOrSell, @NonNull Guideline guidelineRight, @NonNull ImageView imgIcon1,
      @NonNull ImageView imgIcon2, @NonNull ImageView imgIcon3, @NonNull LinearLayout tvBusiness1,
      @NonNull LinearLayout tvBusiness2, @NonNull LinearLayout tvBusiness3, @NonNull TextView tvBuy,
      @NonNull TextView tvContent1, @NonNull TextView tvContent2, @NonNull TextView tvContent3,
      @NonNull TextView tvSell, @NonNull View vLeft, @NonNull View vRight) {
    this.rootView = rootView;
    this.groupBuyOrSell = groupBuyOrSell;
    this.guidelineRight = guidelineRight;
    this.imgIcon1 = imgIcon1;
    this.imgIcon2 = imgIcon2;
    this.imgIcon3 = imgIcon3;
    this.tvBusiness1 = tvBusiness1;
    this.tvBusiness2 = tvBusiness2;
    this.tvBusiness3 = tvBusiness3;
    this.tvBuy = tvBuy;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvSell = tvSell;
    this.vLeft = vLeft;
    this.vRight = vRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockViewBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the root then carries no
    // LayoutParams until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockViewBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive LayoutParams from the root's
    // layout attributes without adding the view. The explicit addView below does the attaching and
    // needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.include_layout_stock_view_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockViewBottomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // break missingId jumps to the statement after this block, skipping the return, so reaching
    // the lines below always means some lookup returned null.
    missingId: {
      id = AppResources.IdRes.group_buy_or_sell;
      Group groupBuyOrSell = ViewBindings.findChildViewById(rootView, id);
      if (groupBuyOrSell == null) {
        break missingId;
      }

      id = AppResources.IdRes.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = AppResources.IdRes.img_icon1;
      ImageView imgIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.img_icon2;
      ImageView imgIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.img_icon3;
      ImageView imgIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_business_1;
      LinearLayout tvBusiness1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBusiness1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_business_2;
      LinearLayout tvBusiness2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBusiness2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_business_3;
      LinearLayout tvBusiness3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBusiness3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_content1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_content2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_content3;
      TextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_sell;
      TextView tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      id = AppResources.IdRes.v_left;
      View vLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLeft == null) {
        break missingId;
      }

      id = AppResources.IdRes.v_right;
      View vRight = ViewBindings.findChildViewById(rootView, id);
      if (vRight == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a ConstraintLayout; otherwise bind
      // fails with ClassCastException after all fifteen lookups have succeeded.
      return new StockViewBottomBinding((ConstraintLayout) rootView, groupBuyOrSell, guidelineRight,
          imgIcon1, imgIcon2, imgIcon3, tvBusiness1, tvBusiness2, tvBusiness3, tvBuy, tvContent1,
          tvContent2, tvContent3, tvSell, vLeft, vRight);
    }
    // id is the last ID assigned before the break; e.g. if every view through tv_buy is found but
    // tv_content1 is missing, the message names tv_content1 and the later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
