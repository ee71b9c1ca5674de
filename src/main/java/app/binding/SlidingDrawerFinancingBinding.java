/*
 * Holds the views of a financing sliding-drawer item rooted in a LinearLayout and exposes four
 * TextViews as final fields. Both inflate overloads end in bind, which also takes a view tree
 * inflated elsewhere. bind finds the four children in order and throws on the first one that is
 * absent, so every field of a built binding is non-null.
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

import com.ixsaren.jcstock.AppResources.IdRes;
import com.ixsaren.jcstock.AppResources.LayoutRes;

public final class SlidingDrawerFinancingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView financing;

  /**
   * Found under the id tv_howtousemargin; the field names in this class drop the tv_ prefix of
   * their ids.
   */
  @NonNull
  public final TextView howToUseMargin;

  @NonNull
  public final TextView lombardValue;

  @NonNull
  public final TextView mortgageValue;

  private SlidingDrawerFinancingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView financing, @NonNull TextView howToUseMargin,
      @NonNull TextView lombardValue, @NonNull TextView mortgageValue) {
    this.rootView = rootView;
    this.financing = financing;
    this.howToUseMargin = howToUseMargin;
    this.lombardValue = lombardValue;
    this.mortgageValue = mortgageValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidingDrawerFinancingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidingDrawerFinancingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the item's root rather than the parent. addView
    // attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutRes.item_sliding_drawer_financing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidingDrawerFinancingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it at the first missing view. For example,
    // with tv_lombard_value absent, tv_mortgage_value is never searched and the message names
    // tv_lombard_value.
    missingId: {
      id = IdRes.tv_financing;
      TextView financing = ViewBindings.findChildViewById(rootView, id);
      if (financing == null) {
        break missingId;
      }

      id = IdRes.tv_howtousemargin;
      TextView howToUseMargin = ViewBindings.findChildViewById(rootView, id);
      if (howToUseMargin == null) {
        break missingId;
      }

      id = IdRes.tv_lombard_value;
      TextView lombardValue = ViewBindings.findChildViewById(rootView, id);
      if (lombardValue == null) {
        break missingId;
      }

      id = IdRes.tv_mortgage_value;
      TextView mortgageValue = ViewBindings.findChildViewById(rootView, id);
      if (mortgageValue == null) {
        break missingId;
      }

      return new SlidingDrawerFinancingBinding((LinearLayout) rootView, financing,
          howToUseMargin, lombardValue, mortgageValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
