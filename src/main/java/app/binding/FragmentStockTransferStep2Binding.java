/*
 * Gives typed access to the views of the fragment_stock_transfer_step2_new layout, including a
 * nested LayoutBottomBinding for its bottom section. inflate builds the layout and passes its root
 * to bind. bind resolves each child by id, stops with a NullPointerException naming the first id
 * not found, and then constructs the binding. The root must be a LinearLayout and is exposed both
 * through getRoot and through the rootContainer field.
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

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.transfer.SeeAllListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentStockTransferStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAddFragment;

  /**
   * This field holds a binding rather than a View. bind creates it from the child with id
   * layout_bottom, so the bottom section's views are reached as fields of layoutBottom.
   */
  @NonNull
  public final LayoutBottomBinding layoutBottom;

  @NonNull
  public final LinearLayout llAdd;

  /**
   * This is the same object as rootView, taken from the root directly rather than found by id, so
   * it can never be the id reported missing.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final LinearLayout llFull;

  @NonNull
  public final SeeAllListView lvContainer;

  @NonNull
  public final TextView tvAdd;

  private FragmentStockTransferStep2Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flAddFragment, @NonNull LayoutBottomBinding layoutBottom,
      @NonNull LinearLayout llAdd, @NonNull LinearLayout rootContainer,
      @NonNull LinearLayout llFull, @NonNull SeeAllListView lvContainer, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.flAddFragment = flAddFragment;
    this.layoutBottom = layoutBottom;
    this.llAdd = llAdd;
    this.rootContainer = rootContainer;
    this.llFull = llFull;
    this.lvContainer = lvContainer;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockTransferStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockTransferStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be built. Attaching, when asked, is done by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.fragment_stock_transfer_step2_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockTransferStep2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = AppResources.IdRes.fl_add_fragment;
      FrameLayout flAddFragment = ViewBindings.findChildViewById(rootView, id);
      if (flAddFragment == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_bottom;
      // The child is looked up as a plain View, because its contents are handled by
      // LayoutBottomBinding rather than checked here.
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before ll_add and the later
      // children are checked.
      LayoutBottomBinding binding_layoutBottom = LayoutBottomBinding.bind(layoutBottom);

      id = AppResources.IdRes.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      // The cast runs before the ll_full lookup. A root that is not a LinearLayout therefore fails
      // with ClassCastException here, even if later children are also missing.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = AppResources.IdRes.ll_full;
      LinearLayout llFull = ViewBindings.findChildViewById(rootView, id);
      if (llFull == null) {
        break missingId;
      }

      id = AppResources.IdRes.lv_container;
      // The view found must be a SeeAllListView or the assignment throws ClassCastException.
      SeeAllListView lvContainer = ViewBindings.findChildViewById(rootView, id);
      if (lvContainer == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      return new FragmentStockTransferStep2Binding((LinearLayout) rootView, flAddFragment,
          binding_layoutBottom, llAdd, rootContainer, llFull, lvContainer, tvAdd);
    }
    // id holds the last id tried. For example, if everything up to ll_full was found but ll_full
    // was not, ll_full is the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
