/*
 * Gives typed access to a layout made of a scroll area, a tip text, a web view and an included
 * bottom-button section. inflate builds the layout and calls bind, which checks each child by id
 * in order. The bottom section is wrapped in its own nested binding. If any required child is
 * absent, bind throws a NullPointerException naming the first missing id; otherwise it passes
 * everything to the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class StockTransferStep5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView contentScroll;

  /**
   * Held as a nested binding rather than a view, so callers reach the included layout's children
   * through it.
   */
  @NonNull
  public final BottomBtnBinding layoutBottom;

  /**
   * The same object as rootView, exposed as a public field.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final WebView wbResult;

  private StockTransferStep5Binding(@NonNull LinearLayout rootView,
      @NonNull ScrollView contentScroll, @NonNull BottomBtnBinding layoutBottom,
      @NonNull LinearLayout root, @NonNull TextView tvTips, @NonNull WebView wbResult) {
    this.rootView = rootView;
    this.contentScroll = contentScroll;
    this.layoutBottom = layoutBottom;
    this.root = root;
    this.tvTips = tvTips;
    this.wbResult = wbResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockTransferStep5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockTransferStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's root; attaching to the
    // parent happens below only if asked.
    View root = inflater.inflate(R.layout.fragment_stock_transfer_step5_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockTransferStep5Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content_scroll;
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // Delegates the included section's own lookups to its binding class, once its container is
      // confirmed present.
      BottomBtnBinding binding_layoutBottom = BottomBtnBinding.bind(layoutBottom);

      // The root itself needs no lookup or null check, only this cast.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.wb_result;
      WebView wbResult = ViewBindings.findChildViewById(rootView, id);
      if (wbResult == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; rootView is passed twice, as the private root
      // and as the public root field.
      return new StockTransferStep5Binding((LinearLayout) rootView, contentScroll,
          binding_layoutBottom, root, tvTips, wbResult);
    }
    // id holds the lookup that failed, and its resource name forms the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
