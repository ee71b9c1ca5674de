package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

/**
 * View Binding for {@link AppResources.LayoutRes#layout_adapter_stock_related_stocks}.
 */
public final class RelatedStocksItemBinding implements ViewBinding {
  /**
   * Holds the view passed to bind. bind casts it to ConstraintLayout, so a root of any other type
   * fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * The {@link ConstraintLayout} identified by {@link AppResources.IdRes#layout_content}.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * The {@link TextView} that represents the related stocks' content.
   */
  @NonNull
  public final TextView tvContent;

  /**
   * The {@link TextView} that represents the related stocks' price.
   */
  @NonNull
  public final TextView tvPrice;

  /**
   * The {@link TextView} that represents the related stocks' price gains.
   */
  @NonNull
  public final TextView tvPriceGains;

  /**
   * The {@link TextView} that represents title for the related stocks.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * The {@link View} identified by {@link AppResources.IdRes#view_start}.
   */
  @NonNull
  public final View viewStart;

  /**
   * The {@link View} identified by {@link AppResources.IdRes#view_start_0}.
   */
  @NonNull
  public final View viewStart0;

  /**
   * Private, so instances come only from bind, which has already confirmed that every view below
   * exists. Every field is final and set once.
   */
  private RelatedStocksItemBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout layout,
      @NonNull TextView tvContent, @NonNull TextView tvPrice, @NonNull TextView tvPriceGains,
      @NonNull TextView tvTitle, @NonNull View viewStart, @NonNull View viewStart0) {
    this.root = root;
    this.layout = layout;
    this.tvContent = tvContent;
    this.tvPrice = tvPrice;
    this.tvPriceGains = tvPriceGains;
    this.tvTitle = tvTitle;
    this.viewStart = viewStart;
    this.viewStart0 = viewStart0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates the layout identified by {@link AppResources.LayoutRes#layout_adapter_stock_related_stocks}.
   *
   * @param inflater The {@link LayoutInflater} object for this layout
   * @return An instance of {@link RelatedStocksItemBinding}
   */
  @NonNull
  public static RelatedStocksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, /*parent=*/null, /*attachToParent=*/false);
  }

  @NonNull
  public static RelatedStocksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the return value is the layout's own root and not the parent. parent,
    // if given, still supplies layout params.
    View root = inflater.inflate(AppResources.LayoutRes.layout_adapter_stock_related_stocks, parent, false);
    // When this is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Creates a {@link ViewBinding} for the view identified by {@link AppResources.LayoutRes#layout_adapter_stock_related_stocks}.
   *
   * @param rootView The {@link View} that represents the root of that layout
   * @return An instance of {@link RelatedStocksItemBinding}
   */
  @NonNull
  public static RelatedStocksItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId:
    {
      // Lookups run in field order, so when several views are missing only the first one's name is
      // reported.
      id = AppResources.IdRes.layout_content;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_content;
      // findChildViewById returns the view as the variable's type. A view with this ID that is not
      // a TextView throws ClassCastException instead of breaking out.
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_price_gains;
      TextView tvPriceGains = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceGains == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_start;
      View viewStart = ViewBindings.findChildViewById(rootView, id);
      if (viewStart == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_start_0;
      View viewStart0 = ViewBindings.findChildViewById(rootView, id);
      if (viewStart0 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root is cast last, so a missing child
      // is reported before a wrong root type.
      return new RelatedStocksItemBinding((ConstraintLayout) rootView, layout, tvContent, tvPrice,
          tvPriceGains, tvTitle, viewStart, viewStart0);
    }
    // id still holds the ID whose lookup failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
