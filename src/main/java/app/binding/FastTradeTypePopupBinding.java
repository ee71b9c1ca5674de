/*
 * Gives typed access to a popup layout made of a RelativeLayout root, a ShadowBubbleView and a
 * ListView. Both inflate methods inflate AppResources.LayoutRes.popupwindow_fasttrade_tradetype
 * and hand the result to bind. bind looks up each child by id before the private constructor runs,
 * so an instance exists only when every field can be filled; otherwise creation ends with an
 * exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.ShadowBubbleView;

public final class FastTradeTypePopupBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ShadowBubbleView bubblelayout;

  @androidx.annotation.NonNull
  public final ListView listview;

  private FastTradeTypePopupBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ShadowBubbleView bubblelayout,
      @androidx.annotation.NonNull ListView listview) {
    this.rootView = rootView;
    this.bubblelayout = bubblelayout;
    this.listview = listview;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FastTradeTypePopupBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent and false: the root is left detached, and any layout params declared on it in XML
    // are not applied.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FastTradeTypePopupBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // left to the next step, so a true attachToParent with a null parent fails in addView with a
    // NullPointerException.
    View root = inflater.inflate(AppResources.LayoutRes.popupwindow_fasttrade_tradetype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FastTradeTypePopupBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If bubblelayout is found but listview is not, id still holds IdRes.listview when the block
    // is left, so that name is reported.
    missingId: {
      id = AppResources.IdRes.bubblelayout;
      ShadowBubbleView bubblelayout = ViewBindings.findChildViewById(rootView, id);
      if (bubblelayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new FastTradeTypePopupBinding((RelativeLayout) rootView, bubblelayout, listview);
    }
    // Resolves the numeric id to its resource name for the message; an id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
