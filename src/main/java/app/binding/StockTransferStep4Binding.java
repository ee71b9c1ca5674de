/*
 * Binds the fourth stock transfer step layout: a LinearLayout root containing a ScrollView, an
 * included bottom-button layout, a ShadowLayout, a RecyclerView and a tips TextView. bind looks
 * these up in order, wraps the included layout in its own BottomBtnBinding, and reuses the root
 * itself as the content field. The result gives typed access to the whole step screen, or bind
 * throws naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.ShadowLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StockTransferStep4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind assigns the root view here, so content and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ScrollView contentScroll;

  /**
   * Holds a nested binding for the included layout rather than a raw view, giving typed access to
   * its children.
   */
  @NonNull
  public final BottomBtnBinding layoutBottom;

  @NonNull
  public final ShadowLayout layoutPhotoid;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvTips;

  /**
   * Parameter order differs from field order: content arrives fifth, after layoutPhotoid, matching
   * where bind produces it.
   */
  private StockTransferStep4Binding(@NonNull LinearLayout rootView,
      @NonNull ScrollView contentScroll, @NonNull BottomBtnBinding layoutBottom,
      @NonNull ShadowLayout layoutPhotoid, @NonNull LinearLayout content,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.content = content;
    this.contentScroll = contentScroll;
    this.layoutBottom = layoutBottom;
    this.layoutPhotoid = layoutPhotoid;
    this.recyclerview = recyclerview;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockTransferStep4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockTransferStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.fragment_stock_transfer_step4_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockTransferStep4Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = AppResources.IdRes.content_scroll;
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // The included root is passed straight to BottomBtnBinding.bind. Anything that call throws
      // escapes here, before layout_photoid and the later views are checked.
      BottomBtnBinding binding_layoutBottom = BottomBtnBinding.bind(layoutBottom);

      id = AppResources.IdRes.layout_photoid;
      ShadowLayout layoutPhotoid = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoid == null) {
        break missingId;
      }

      // No lookup and no break: the root doubles as content, and the id variable is left
      // unchanged.
      LinearLayout content = (LinearLayout) rootView;

      id = AppResources.IdRes.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new StockTransferStep4Binding((LinearLayout) rootView, contentScroll,
          binding_layoutBottom, layoutPhotoid, content, recyclerview, tvTips);
    }
    // id holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
