/*
 * Binds the item_deposit_choose_region_bottom_tips layout, a LinearLayout root with one TextView.
 * With a single child to find, bind checks it directly and needs no labeled block.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDepositChooseRegionBottomTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvTips;

  private ItemDepositChooseRegionBottomTipsBinding(@NonNull LinearLayout root,
      @NonNull TextView tvTips) {
    this.root = root;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDepositChooseRegionBottomTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the root gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepositChooseRegionBottomTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.item_deposit_choose_region_bottom_tips, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepositChooseRegionBottomTipsBinding bind(@NonNull View rootView) {
    // When tv_tips is absent, the exception names it and no binding is made.
    int id = AppResources.IdRes.tv_tips;
    TextView tvTips = ViewBindings.findChildViewById(rootView, id);
    if (tvTips == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast comes after the lookup, so a root that is not a LinearLayout but has a valid
    // tv_tips throws ClassCastException here.
    LinearLayout root = (LinearLayout) rootView;

    return new ItemDepositChooseRegionBottomTipsBinding(root, tvTips);
  }
}
