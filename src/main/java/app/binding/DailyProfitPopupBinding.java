/*
 * Wraps the daily-profit popup layout so callers reach its bubble container, three text views and
 * divider through typed fields instead of repeated lookups. Callers either inflate the layout,
 * optionally attaching it to a parent, or pass an existing view to bind, and both routes end in
 * bind. bind resolves each child by ID in a fixed order and fails fast on the first absent one.
 * The resulting object keeps final references and exposes the LinearLayout root through getRoot.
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

import com.daasuu.bl.BubbleLayout;
import com.ixsaren.jcstock.AppResources;

public final class DailyProfitPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BubbleLayout bubble;

  @NonNull
  public final TextView hkText;

  @NonNull
  public final TextView rmbText;

  @NonNull
  public final TextView usText;

  @NonNull
  public final View divider;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private DailyProfitPopupBinding(@NonNull LinearLayout root, @NonNull BubbleLayout bubble,
      @NonNull TextView hkText, @NonNull TextView rmbText, @NonNull TextView usText,
      @NonNull View divider) {
    this.root = root;
    this.bubble = bubble;
    this.hkText = hkText;
    this.rmbText = rmbText;
    this.usText = usText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DailyProfitPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyProfitPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given: the parent only supplies
    // layout parameters, and attaching is done by addView below so it happens at most once. A true
    // flag with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(AppResources.LayoutRes.popwindow_hktrade_dailyprofit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyProfitPopupBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out with id still holding the ID that was
    // not found; the success path returns from inside the block, so the code after it runs only on
    // a miss.
    missingId: {
      id = AppResources.IdRes.bubblelayout;
      BubbleLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_hk;
      TextView hkText = ViewBindings.findChildViewById(rootView, id);
      if (hkText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_rmb;
      TextView rmbText = ViewBindings.findChildViewById(rootView, id);
      if (rmbText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_us;
      TextView usText = ViewBindings.findChildViewById(rootView, id);
      if (usText == null) {
        break missingId;
      }

      id = AppResources.IdRes.v_divide_rmb;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DailyProfitPopupBinding((LinearLayout) rootView, bubble, hkText, rmbText, usText,
          divider);
    }
    // Converts the numeric ID to its resource name for a readable message; for example, if both
    // tv_hk and tv_rmb are absent, the earlier tv_hk lookup breaks first and only it is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
