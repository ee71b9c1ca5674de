/*
 * Binds the market title list item layout. inflate creates the layout, and bind requires the text
 * views tv_top_name_3 and tv_top_name_4 beneath the root. If either is absent, bind throws
 * NullPointerException naming the first one missing; otherwise it wraps the root and both views.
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

public final class MarketTitleItemBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind casts the root to LinearLayout, so a root of any other class
   * throws ClassCastException once both lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTopName3;

  @NonNull
  public final TextView tvTopName4;

  private MarketTitleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTopName3,
      @NonNull TextView tvTopName4) {
    this.rootView = rootView;
    this.tvTopName3 = tvTopName3;
    this.tvTopName4 = tvTopName4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, if given, only provides layout params. Attaching
    // happens on the next lines, which require a non-null parent.
    View root = inflater.inflate(R.layout.listitem_market_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketTitleItemBinding bind(@NonNull View rootView) {
    // Keeps the last attempted id so that the message below names the missing view.
    int id;
    missingId: {
      // tv_top_name_3 is checked first, so if both views are missing the exception names
      // tv_top_name_3.
      id = R.id.tv_top_name_3;
      TextView tvTopName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTopName3 == null) {
        break missingId;
      }

      id = R.id.tv_top_name_4;
      TextView tvTopName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTopName4 == null) {
        break missingId;
      }

      return new MarketTitleItemBinding((LinearLayout) rootView, tvTopName3, tvTopName4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
