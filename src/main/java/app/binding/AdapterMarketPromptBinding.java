/*
 * Binds the views of the market prompt layout into one object with typed fields. The inflate
 * overloads build the view tree from layout_adapter_market_prompt2 and pass it to bind. bind looks
 * up five child views by id in field order. It stops at the first one it cannot find and throws
 * with that id's resource name; otherwise it wraps the root and the five views in a new instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsaren.jcstock.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterMarketPromptBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final TextView tvUpdateMarket;

  private AdapterMarketPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageView imgIcon,
      @NonNull ConstraintLayout layoutContent, @NonNull AppCompatTextView tvContent,
      @NonNull TextView tvUpdateMarket) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgIcon = imgIcon;
    this.layoutContent = layoutContent;
    this.tvContent = tvContent;
    this.tvUpdateMarket = tvUpdateMarket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMarketPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMarketPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because inflating with true would return the parent
    // instead of the layout root. A given parent only supplies layout params, and the addView
    // below does any attaching, so bind always receives the inflated root itself.
    View root = inflater.inflate(AppResources.LayoutRes.layout_adapter_market_prompt2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMarketPromptBinding bind(@NonNull View rootView) {
    // id always holds the id looked up most recently, so after a break it names the view that was
    // not found. The first absent view ends the search.
    int id;
    missingId: {
      id = AppResources.IdRes.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = AppResources.IdRes.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_update_market;
      TextView tvUpdateMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateMarket == null) {
        break missingId;
      }

      return new AdapterMarketPromptBinding((ConstraintLayout) rootView, imgClose, imgIcon,
          layoutContent, tvContent, tvUpdateMarket);
    }
    // getResourceName turns the int id into its package:type/entry name, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
