/*
 * Binds fragment_stock_transfer_step2_us, a LinearLayout root containing a FrameLayout
 * fl_add_fragment, a nested layout reached through layout_bottom, the LinearLayouts ll_add and
 * ll_full, a SeeAllListView and a TextView tv_add. bind looks the children up in a fixed order.
 * The layout_bottom view is wrapped in its own LayoutBottomBinding as soon as it is found. Any
 * absent ID ends binding with an exception naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.transfer.SeeAllListView;

public final class StockTransferStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAddFragment;

  /**
   * Holds the nested binding made from the layout_bottom view, not the view itself.
   */
  @NonNull
  public final LayoutBottomBinding layoutBottom;

  @NonNull
  public final LinearLayout llAdd;

  /**
   * The same object as rootView, kept under its own field name.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout llFull;

  @NonNull
  public final SeeAllListView lvContainer;

  @NonNull
  public final TextView tvAdd;

  private StockTransferStep2Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flAddFragment, @NonNull LayoutBottomBinding layoutBottom,
      @NonNull LinearLayout llAdd, @NonNull LinearLayout root, @NonNull LinearLayout llFull,
      @NonNull SeeAllListView lvContainer, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.flAddFragment = flAddFragment;
    this.layoutBottom = layoutBottom;
    this.llAdd = llAdd;
    this.root = root;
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
  public static StockTransferStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockTransferStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attachment happens in the addView below, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stock_transfer_step2_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockTransferStep2Binding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.fl_add_fragment;
      FrameLayout flAddFragment = ViewBindings.findChildViewById(rootView, id);
      if (flAddFragment == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // Runs only after the null check above, so LayoutBottomBinding.bind receives an existing
      // view. The lookups after this point still search rootView.
      LayoutBottomBinding binding_layoutBottom = LayoutBottomBinding.bind(layoutBottom);

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      // Taken without a lookup because it is the root itself. The cast sits between the ll_add and
      // ll_full lookups, so a root that is not a LinearLayout throws ClassCastException before
      // ll_full is looked for.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.ll_full;
      LinearLayout llFull = ViewBindings.findChildViewById(rootView, id);
      if (llFull == null) {
        break missingId;
      }

      id = R.id.lv_container;
      SeeAllListView lvContainer = ViewBindings.findChildViewById(rootView, id);
      if (lvContainer == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      return new StockTransferStep2Binding((LinearLayout) rootView, flAddFragment,
          binding_layoutBottom, llAdd, root, llFull, lvContainer, tvAdd);
    }
    // Reached only by a break. For example, if every view up to ll_full is present but
    // lv_container is not, id is R.id.lv_container here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
