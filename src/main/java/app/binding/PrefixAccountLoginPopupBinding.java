/*
 * Wraps a popup layout with a LinearLayout root holding a BubbleLayout and a ListView, exposing
 * both as public final fields. inflate inflates
 * AppResources.LayoutRes.popwindow_prefix_account_login and passes the result to bind. bind looks
 * up both children by id and constructs the binding only when both are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daasuu.bl.BubbleLayout;
import com.ixsaren.jcstock.AppResources;

public final class PrefixAccountLoginPopupBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final BubbleLayout bubblelayout;

  @androidx.annotation.NonNull
  public final ListView lvAreainfo;

  private PrefixAccountLoginPopupBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull BubbleLayout bubblelayout,
      @androidx.annotation.NonNull ListView lvAreainfo) {
    this.rootView = rootView;
    this.bubblelayout = bubblelayout;
    this.lvAreainfo = lvAreainfo;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static PrefixAccountLoginPopupBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PrefixAccountLoginPopupBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation itself never attaches. Adding to the parent is done below only when requested, so
    // a true flag with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(AppResources.LayoutRes.popwindow_prefix_account_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static PrefixAccountLoginPopupBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // bubblelayout is checked before lv_areainfo. If both are missing, only bubblelayout is named,
    // because the block is left at the first failure.
    missingId: {
      id = AppResources.IdRes.bubblelayout;
      BubbleLayout bubblelayout = ViewBindings.findChildViewById(rootView, id);
      if (bubblelayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.lv_areainfo;
      ListView lvAreainfo = ViewBindings.findChildViewById(rootView, id);
      if (lvAreainfo == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; anything else throws ClassCastException.
      return new PrefixAccountLoginPopupBinding((LinearLayout) rootView, bubblelayout, lvAreainfo);
    }
    // Turns the failing id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
