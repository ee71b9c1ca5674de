/*
 * Wraps a market title row layout that holds a TabLayout, a TextView and a plain View under a
 * ConstraintLayout root. The inflate overloads create the tree from the layout resource and always
 * end in bind. bind resolves the three children by id in a fixed order and stops at the first one
 * that is absent, turning its id into an exception message. Only bind calls the private
 * constructor, so a binding always carries all four views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;
import com.ixsaren.jcstock.AppResources.IdRes;
import com.ixsaren.jcstock.AppResources.LayoutRes;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MarketTitleWithTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed only as View, so callers get the base View API for this child and nothing more specific.
   */
  @NonNull
  public final View view;

  private MarketTitleWithTabBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TabLayout tabLayout, @NonNull TextView tvContent, @NonNull View view) {
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.tvContent = tvContent;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MarketTitleWithTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketTitleWithTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the result is this layout's root rather than the
    // parent, while a non-null parent still supplies layout params. A true flag with a null parent
    // fails on the addView call.
    View root = inflater.inflate(LayoutRes.layout_adapter_market_title_with_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketTitleWithTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = IdRes.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = IdRes.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = IdRes.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout. This check comes after
      // the child lookups, so a missing child is reported first.
      return new MarketTitleWithTabBinding((ConstraintLayout) rootView, tabLayout, tvContent, view);
    }
    // id is the value set just before the failing lookup. For example, if tab_layout and
    // tv_content are found but view is not, the message names view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
