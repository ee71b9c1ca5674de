/*
 * Binds a progress layout made of four FrameLayout circles, six View lines and four TextView
 * labels, all under a LinearLayout root. inflate builds the tree from its layout and passes the
 * root to bind. bind resolves all fourteen children by ID in a fixed order: circles, then lines,
 * then labels. The binding is built only when every lookup succeeds; the first missing ID stops
 * the search and is named in the thrown exception. Field numbers follow the ID numbers, so
 * circle_1 maps to circle1 and tv_process_1 to tvProcess1.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StockTransferProgressNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout circle1;

  @NonNull
  public final FrameLayout circle2;

  @NonNull
  public final FrameLayout circle3;

  @NonNull
  public final FrameLayout circle4;

  /**
   * There are six line fields against four circles, so lines and circles do not pair one to one by
   * number.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final TextView tvProcess1;

  @NonNull
  public final TextView tvProcess2;

  @NonNull
  public final TextView tvProcess3;

  @NonNull
  public final TextView tvProcess4;

  private StockTransferProgressNewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout circle1, @NonNull FrameLayout circle2, @NonNull FrameLayout circle3,
      @NonNull FrameLayout circle4, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull View line5, @NonNull View line6,
      @NonNull TextView tvProcess1, @NonNull TextView tvProcess2, @NonNull TextView tvProcess3,
      @NonNull TextView tvProcess4) {
    this.rootView = rootView;
    this.circle1 = circle1;
    this.circle2 = circle2;
    this.circle3 = circle3;
    this.circle4 = circle4;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.tvProcess1 = tvProcess1;
    this.tvProcess2 = tvProcess2;
    this.tvProcess3 = tvProcess3;
    this.tvProcess4 = tvProcess4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockTransferProgressNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root carries no layout params from the layout. Use the three-argument
    // form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockTransferProgressNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the layout params. addView below attaches
    // the view when asked and needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.layout_stock_transfer_progress_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockTransferProgressNewBinding bind(@NonNull View rootView) {
    // Every lookup breaks out to the error below when its view is missing.
    int id;
    // Fourteen lookups run here. When several views are missing, only the earliest in this order
    // is named; for example, a layout lacking both line_3 and tv_process_2 reports line_3.
    missingId: {
      id = AppResources.IdRes.circle_1;
      FrameLayout circle1 = ViewBindings.findChildViewById(rootView, id);
      if (circle1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.circle_2;
      FrameLayout circle2 = ViewBindings.findChildViewById(rootView, id);
      if (circle2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.circle_3;
      FrameLayout circle3 = ViewBindings.findChildViewById(rootView, id);
      if (circle3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.circle_4;
      FrameLayout circle4 = ViewBindings.findChildViewById(rootView, id);
      if (circle4 == null) {
        break missingId;
      }

      // Lines are plain View lookups, so any widget class under these IDs passes.
      id = AppResources.IdRes.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.line_3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.line_4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = AppResources.IdRes.line_5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = AppResources.IdRes.line_6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      // Labels must be TextView or a subclass; otherwise the typed assignment throws
      // ClassCastException instead of the missing-view error.
      id = AppResources.IdRes.tv_process_1;
      TextView tvProcess1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_process_2;
      TextView tvProcess2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_process_3;
      TextView tvProcess3 = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_process_4;
      TextView tvProcess4 = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess4 == null) {
        break missingId;
      }

      // The arguments follow the field order: circles, then lines, then labels. Swapping two
      // arguments of the same type would still compile but bind the wrong view to a field.
      return new StockTransferProgressNewBinding((LinearLayout) rootView, circle1, circle2, circle3,
          circle4, line1, line2, line3, line4, line5, line6, tvProcess1, tvProcess2, tvProcess3,
          tvProcess4);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
