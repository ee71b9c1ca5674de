/*
 * Binds a list-item layout rooted in a LinearLayout to five TextView children, which it keeps in
 * final fields. bind checks the children in the order tv_bot1, tv_item_bg, tv_top1, tv_top2,
 * tv_top3 and throws on the first one that is absent; inflate creates the view tree and delegates
 * to bind.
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

public final class IndustryRateListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBot1;

  @NonNull
  public final TextView tvItemBg;

  @NonNull
  public final TextView tvTop1;

  @NonNull
  public final TextView tvTop2;

  @NonNull
  public final TextView tvTop3;

  private IndustryRateListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBot1,
      @NonNull TextView tvItemBg, @NonNull TextView tvTop1, @NonNull TextView tvTop2,
      @NonNull TextView tvTop3) {
    this.rootView = rootView;
    this.tvBot1 = tvBot1;
    this.tvItemBg = tvItemBg;
    this.tvTop1 = tvTop1;
    this.tvTop2 = tvTop2;
    this.tvTop3 = tvTop3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndustryRateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndustryRateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.layout_industry_rate_list_item, parent, false);
    // The view is attached here only on request, and a null parent together with attachToParent
    // true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndustryRateListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Example: if tv_top2 is absent, id still holds tv_top2 when the block is left, tv_top3 is
    // never checked, and the thrown message reads "Missing required view with ID: " followed by
    // the "package:id/tv_top2" resource name.
    missingId: {
      id = AppResources.IdRes.tv_bot1;
      TextView tvBot1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBot1 == null) {
        break missingId;
      }
      id = AppResources.IdRes.tv_item_bg;
      TextView tvItemBg = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBg == null) {
        break missingId;
      }
      id = AppResources.IdRes.tv_top1;
      TextView tvTop1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTop1 == null) {
        break missingId;
      }
      id = AppResources.IdRes.tv_top2;
      TextView tvTop2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTop2 == null) {
        break missingId;
      }
      id = AppResources.IdRes.tv_top3;
      TextView tvTop3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTop3 == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so bind fails with ClassCastException for a root of any
      // other type, even when all five children are found.
      return new IndustryRateListItemBinding((LinearLayout) rootView, tvBot1, tvItemBg, tvTop1,
          tvTop2, tvTop3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
