/*
 * Binds a popup layout whose LinearLayout root holds a BubbleLayout and three TextViews. inflate
 * builds the tree from a layout resource and hands its root to bind. bind searches below the root
 * for bubblelayout, tv_1, tv_2 and tv_all in that order and throws on the first absent id.
 * Otherwise it stores all five views through the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daasuu.bl.BubbleLayout;
import com.ixsaren.jcstock.AppResources;

public final class PopwindowMoneyFundRecordTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * BubbleLayout comes from the com.daasuu.bl package. bind fails with ClassCastException if the
   * view with this id is of another class.
   */
  @NonNull
  public final BubbleLayout bubbleLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAll;

  private PopwindowMoneyFundRecordTypeBinding(@NonNull LinearLayout root,
      @NonNull BubbleLayout bubbleLayout, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvAll) {
    this.root = root;
    this.bubbleLayout = bubbleLayout;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopwindowMoneyFundRecordTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowMoneyFundRecordTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the new root; the parent, when given, only supplies
    // layout params here.
    View root = inflater.inflate(AppResources.LayoutRes.popwindow_money_fund_record_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowMoneyFundRecordTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = AppResources.IdRes.bubblelayout;
      BubbleLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      // This cast fails if the root is not a LinearLayout.
      return new PopwindowMoneyFundRecordTypeBinding((LinearLayout) rootView, bubbleLayout, tv1,
          tv2, tvAll);
    }
    // For example, a layout with bubblelayout and tv_1 but no tv_2 gives a message naming tv_2,
    // and tv_all is not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
