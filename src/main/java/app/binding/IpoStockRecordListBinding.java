package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

/**
 * View Binding for {@link AppResources.LayoutRes#layout_ipo_stock_record_list}.
 */
public final class IpoStockRecordListBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * The {@link FrameLayout} for the content of the stock record list.
   */
  @NonNull
  public final FrameLayout layoutContent;

  /**
   * The {@link StockViewTitleBinding} for the title of the list.
   */
  @NonNull
  public final StockViewTitleBinding titleBinding;

  private IpoStockRecordListBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout layoutContent, @NonNull StockViewTitleBinding titleBinding) {
    this.root = root;
    this.layoutContent = layoutContent;
    this.titleBinding = titleBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates the layout identified by {@link AppResources.LayoutRes#layout_ipo_stock_record_list}.
   *
   * @param inflater The {@link LayoutInflater} object for this layout
   * @return An instance of {@link IpoStockRecordListBinding}
   */
  @NonNull
  public static IpoStockRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, /*parent=*/null, /*attachToParent=*/false);
  }

  @NonNull
  public static IpoStockRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true, it is added below and needs a non-null
    // parent.
    View root = inflater.inflate(AppResources.LayoutRes.layout_ipo_stock_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Creates a {@link ViewBinding} for the view identified by {@link AppResources.LayoutRes#layout_ipo_stock_record_list}.
   *
   * @param rootView The {@link View} that represents the root of that layout
   * @return An instance of {@link IpoStockRecordListBinding}
   */
  @NonNull
  public static IpoStockRecordListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId:
    {
      // layout_content is checked first, so it is the ID named if both views are missing.
      id = AppResources.IdRes.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // Only the title container is checked here. The field name does not follow the ID:
      // layout_title fills titleBinding.
      id = AppResources.IdRes.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The container's children are looked up by StockViewTitleBinding.bind. Anything it throws
      // propagates past this block and is not turned into this method's message.
      StockViewTitleBinding titleBinding = StockViewTitleBinding.bind(layoutTitle);

      // Reached only when both views were found.
      return new IpoStockRecordListBinding((ConstraintLayout) rootView, layoutContent,
          titleBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
