/*
 * Wraps the view tree of the list_item_order_detail_list layout, a ConstraintLayout, and exposes
 * its group, four guidelines, five text views and bottom view as typed fields. The inflate
 * overloads create the tree and hand it to bind. bind resolves all eleven children in a fixed
 * order and either returns a binding holding each of them or throws, naming the first ID it could
 * not find. Nothing is cached, so each inflate or bind call does a fresh lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class OrderDetailListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Group and the Guideline fields are ConstraintLayout helpers, but they are found by ID like any
   * other child, so the layout must declare each of them or bind fails.
   */
  @NonNull
  public final Group groupAllBg;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineM1;

  @NonNull
  public final Guideline guidelineM2;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOpponent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVoiceDate;

  @NonNull
  public final View viewBottom;

  private OrderDetailListItemBinding(@NonNull ConstraintLayout root, @NonNull Group groupAllBg,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineM1,
      @NonNull Guideline guidelineM2, @NonNull Guideline guidelineStart,
      @NonNull TextView tvDate, @NonNull TextView tvNumber, @NonNull TextView tvOpponent,
      @NonNull TextView tvPrice, @NonNull TextView tvVoiceDate, @NonNull View viewBottom) {
    this.root = root;
    this.groupAllBg = groupAllBg;
    this.guidelineEnd = guidelineEnd;
    this.guidelineM1 = guidelineM1;
    this.guidelineM2 = guidelineM2;
    this.guidelineStart = guidelineStart;
    this.tvDate = tvDate;
    this.tvNumber = tvNumber;
    this.tvOpponent = tvOpponent;
    this.tvPrice = tvPrice;
    this.tvVoiceDate = tvVoiceDate;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderDetailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so it gets the parent's layout params.
    // Attaching, only when asked, happens just below and needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.list_item_order_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup. A break leaves the block with id equal to the ID
    // that failed, and the code after the block turns that ID into a resource name for the
    // message.
    missingId: {
      id = AppResources.IdRes.group_all_bg;
      Group groupAllBg = ViewBindings.findChildViewById(rootView, id);
      if (groupAllBg == null) {
        break missingId;
      }

      id = AppResources.IdRes.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = AppResources.IdRes.guideline_m1;
      Guideline guidelineM1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineM1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.guideline_m2;
      Guideline guidelineM2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineM2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_opponent;
      TextView tvOpponent = ViewBindings.findChildViewById(rootView, id);
      if (tvOpponent == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // tv_voice_date is checked after tv_price, so a layout missing both reports tv_price.
      id = AppResources.IdRes.tv_voice_date;
      TextView tvVoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceDate == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the cast then requires the root to
      // be a ConstraintLayout, otherwise ClassCastException.
      return new OrderDetailListItemBinding((ConstraintLayout) rootView, groupAllBg, guidelineEnd,
          guidelineM1, guidelineM2, guidelineStart, tvDate, tvNumber, tvOpponent, tvPrice,
          tvVoiceDate, viewBottom);
    }
    // getResourceName gives the package:type/entry form of the ID. The exception is a plain
    // NullPointerException, so callers catching it see the same type as an ordinary null
    // dereference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
