/*
 * Binds the layout_trade_fast_transaction layout: a LinearLayout root holding title, close and
 * see-more views, an error area with an icon and text, a ShadowLayout, a RecyclerView, and an
 * included header wrapped in its own OrderListHeaderBinding3. Both inflate overloads end in bind.
 * bind resolves children in a fixed order, builds the nested header binding as soon as the
 * header's view is found, and throws naming the first absent id. The root is exposed twice,
 * through getRoot and the container field, and both refer to the same view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.ShadowLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TradeFastTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivCloseTransaction;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final LinearLayout layoutErr;

  /**
   * This is a nested binding rather than a view: bind builds it from the view with id
   * layout_header, so the header's contents are reached through this object.
   */
  @NonNull
  public final OrderListHeaderBinding3 layoutHeader;

  @NonNull
  public final LinearLayout layoutOrder;

  @NonNull
  public final ShadowLayout layoutShadow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvSeeMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order differs from the field order, with container placed ninth between
   * recyclerView and tvError. The call at the end of bind follows this order. Several parameters
   * share a type, so a swapped argument would still compile.
   */
  private TradeFastTransactionBinding(@NonNull LinearLayout root,
      @NonNull ImageView ivCloseTransaction, @NonNull ImageView ivError,
      @NonNull LinearLayout layoutErr, @NonNull OrderListHeaderBinding3 layoutHeader,
      @NonNull LinearLayout layoutOrder, @NonNull ShadowLayout layoutShadow,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout container,
      @NonNull TextView tvError, @NonNull TextView tvSeeMore, @NonNull TextView tvTitle) {
    this.root = root;
    this.ivCloseTransaction = ivCloseTransaction;
    this.ivError = ivError;
    this.layoutErr = layoutErr;
    this.layoutHeader = layoutHeader;
    this.layoutOrder = layoutOrder;
    this.layoutShadow = layoutShadow;
    this.recyclerView = recyclerView;
    this.container = container;
    this.tvError = tvError;
    this.tvSeeMore = tvSeeMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TradeFastTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeFastTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(AppResources.LayoutRes.layout_trade_fast_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeFastTransactionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = AppResources.IdRes.iv_close_transaction;
      // The types are not checked first, so a view of another type throws ClassCastException instead of
      // being reported as missing.
      ImageView ivCloseTransaction = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTransaction == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_err;
      LinearLayout layoutErr = ViewBindings.findChildViewById(rootView, id);
      if (layoutErr == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_header;
      // Fetched as a plain View and checked here only for presence. The nested binding is created
      // from it straight away, before the remaining ids are looked up.
      View viewlayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewlayoutHeader == null) {
        break missingId;
      }
      OrderListHeaderBinding3 layoutHeader = OrderListHeaderBinding3.bind(viewlayoutHeader);

      id = AppResources.IdRes.layout_order;
      LinearLayout layoutOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrder == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_shadow;
      ShadowLayout layoutShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutShadow == null) {
        break missingId;
      }

      id = AppResources.IdRes.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // container is the root cast to LinearLayout, not a child lookup, so it needs no id. The
      // cast runs before tv_error is checked, so a root of another type throws ClassCastException
      // even when later ids are also missing.
      LinearLayout container = (LinearLayout) rootView;

      id = AppResources.IdRes.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_see_more;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TradeFastTransactionBinding((LinearLayout) rootView, ivCloseTransaction, ivError,
          layoutErr, layoutHeader, layoutOrder, layoutShadow, recyclerView, container, tvError,
          tvSeeMore, tvTitle);
    }
    // Example: if every view through tv_error is present but tv_see_more is absent, id was last
    // set to tv_see_more, and that resource name ends up in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
