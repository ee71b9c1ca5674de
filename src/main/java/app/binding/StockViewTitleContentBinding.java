/*
 * Binds a LinearLayout root holding three text views, tv_code, tv_exchange and tv_name. bind casts
 * the root first, then looks up the three children in that order and throws NullPointerException
 * naming the first missing id. The root object is kept twice, as rootView and as the public
 * linearLayout field. Both inflate overloads inflate the layout resource and return through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class StockViewTitleContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind passes the cast root for both arguments.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvName;

  private StockViewTitleContentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout, @NonNull TextView tvCode, @NonNull TextView tvExchange, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.tvCode = tvCode;
    this.tvExchange = tvExchange;
    this.tvName = tvName;
  }

  @NonNull
  public static StockViewTitleContentBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup here, so a root that is not a LinearLayout throws
    // ClassCastException even when every child is missing.
    LinearLayout linearLayout = (LinearLayout)rootView;
    int id = R.IdRes.tv_code;
    TextView tvCode = ViewBindings.findChildViewById(rootView, id);
    if (tvCode != null) {
      id = R.IdRes.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange != null) {
        id = R.IdRes.tv_name;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName != null)
          return new StockViewTitleContentBinding(linearLayout, linearLayout, tvCode, tvExchange, tvName); 
      } 
    } 
    // With tv_code found but tv_exchange missing, id still holds tv_exchange, so the message names
    // that id rather than tv_name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public static StockViewTitleContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockViewTitleContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params; addView then attaches
    // the root if requested, which needs a non-null parent.
    View root = inflater.inflate(R.LayoutRes.layout_stockview_title_content, parent, false);
    if (attachToParent)
      parent.addView(root); 
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }
}
