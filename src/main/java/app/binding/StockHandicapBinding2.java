/*
 * Binds the listitem_stock_handicap_new row: a LinearLayout root with a stock-detail container, a
 * divider, gradient count and name texts, a price text and a tag. inflate creates the view and
 * passes it to bind. bind looks up five child ids in order and throws a NullPointerException
 * naming the first one that is absent. containerLayout is the root itself, taken by cast rather
 * than by id, so it and getRoot return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.text.GradientTextView;

public final class StockHandicapBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout stockDetailLayout;

  /**
   * Not found by id: bind assigns the cast root view here.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final GradientTextView countText;

  @NonNull
  public final GradientTextView nameText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final TextView tagText;

  private StockHandicapBinding2(@NonNull LinearLayout root,
      @NonNull LinearLayout stockDetailLayout, @NonNull LinearLayout containerLayout,
      @NonNull View divider, @NonNull GradientTextView countText,
      @NonNull GradientTextView nameText, @NonNull AppCompatTextView priceText,
      @NonNull TextView tagText) {
    this.root = root;
    this.stockDetailLayout = stockDetailLayout;
    this.containerLayout = containerLayout;
    this.divider = divider;
    this.countText = countText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StockHandicapBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockHandicapBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned and parent only lends layout params;
    // a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(AppResources.LayoutRes.listitem_stock_handicap_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockHandicapBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Example: if ll_stock_detail and stock_detail_divide resolve but tv_stock_detail_count does
    // not, id is tv_stock_detail_count at the break and the message names it.
    missingId: {
      id = AppResources.IdRes.ll_stock_detail;
      LinearLayout stockDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockDetailLayout == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a LinearLayout fails with
      // ClassCastException after ll_stock_detail is found and before the divider is searched.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = AppResources.IdRes.stock_detail_divide;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_stock_detail_count;
      GradientTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_stock_detail_name;
      GradientTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_stock_detail_price;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_tag;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // The same rootView is passed both as root and as containerLayout.
      return new StockHandicapBinding2((LinearLayout) rootView, stockDetailLayout, containerLayout,
          divider, countText, nameText, priceText, tagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
