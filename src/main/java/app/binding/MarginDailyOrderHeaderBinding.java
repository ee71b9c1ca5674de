/*
 * Binds the margin daily order header layout, whose root is a LinearLayout, and exposes its single
 * required child, a RelativeLayout, through one final field. inflate builds the view tree and then
 * delegates to bind, which fails at once if that child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class MarginDailyOrderHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlRankOrdering;

  private MarginDailyOrderHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlRankOrdering) {
    this.rootView = rootView;
    this.rlRankOrdering = rlRankOrdering;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarginDailyOrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarginDailyOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching is done by addView, so it happens
    // before bind checks the child.
    View root = inflater.inflate(AppResources.LayoutRes.layout_margin_daily_order_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarginDailyOrderHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // With a single lookup, this block ends either in a new instance or with id equal to
    // rl_rank_ordering, which is the only id this error can name.
    missingId: {
      id = AppResources.IdRes.rl_rank_ordering;
      RelativeLayout rlRankOrdering = ViewBindings.findChildViewById(rootView, id);
      if (rlRankOrdering == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new MarginDailyOrderHeaderBinding((LinearLayout) rootView, rlRankOrdering);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
