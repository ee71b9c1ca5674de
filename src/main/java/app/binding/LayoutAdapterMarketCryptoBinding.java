/*
 * Binds the layout_adapter_market_crypto layout, a ConstraintLayout holding an included header
 * plus a LinearLayout, a text view and a plain view. bind looks the children up by ID in order and
 * hands the header's view to OrderHeaderBinding2.bind, so the nested binding is stored rather than
 * the raw view. It throws with the name of the first ID it cannot resolve.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class LayoutAdapterMarketCryptoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Holds the nested binding for the view found under the layout_head ID, not the view itself; the
   * field name differs from that ID.
   */
  @NonNull
  public final OrderHeaderBinding2 head;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final View view;

  private LayoutAdapterMarketCryptoBinding(@NonNull ConstraintLayout root,
      @NonNull OrderHeaderBinding2 head, @NonNull LinearLayout llHead,
      @NonNull TextView tvContent, @NonNull View view) {
    this.root = root;
    this.head = head;
    this.llHead = llHead;
    this.tvContent = tvContent;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutAdapterMarketCryptoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterMarketCryptoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below, not by the inflater, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(AppResources.LayoutRes.layout_adapter_market_crypto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterMarketCryptoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.IdRes.layout_head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // Runs before ll_head is checked, so any exception from the nested bind leaves this method
      // before the later IDs are tried.
      OrderHeaderBinding2 binding_head = OrderHeaderBinding2.bind(head);

      id = AppResources.IdRes.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new LayoutAdapterMarketCryptoBinding((ConstraintLayout) rootView, binding_head, llHead,
          tvContent, view);
    }
    // Reached only through a break, when id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
