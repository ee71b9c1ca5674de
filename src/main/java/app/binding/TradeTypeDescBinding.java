/*
 * Binds a LinearLayout-rooted layout holding a ScrollView and a content TextView. inflate inflates
 * the layout, optionally attaches it, and delegates to bind. bind finds both children by id and
 * either returns the binding or throws with the resource name of the first one not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class TradeTypeDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvContent;

  private TradeTypeDescBinding(@NonNull LinearLayout rootView, @NonNull ScrollView scrollView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeTypeDescBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeTypeDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.layout_bottom_trade_type_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeTypeDescBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The scroll view is looked up through the scrollview id; if it is missing, tv_content is
      // never checked and the error names scrollview.
      id = AppResources.IdRes.scrollview;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Both children are non-null at this point, and the cast requires a LinearLayout root.
      return new TradeTypeDescBinding((LinearLayout) rootView, scrollView, tvContent);
    }
    // The message joins the fixed text with the full resource name, which comes in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
