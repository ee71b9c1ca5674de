/*
 * Binds a header layout rooted in a ConstraintLayout: an arrow image, four header containers and
 * four header labels. bind looks the nine children up in a fixed order and builds the instance
 * only when all of them exist; inflate creates the tree first and then delegates to bind. The
 * first three labels are SortingTextView and the fourth is a plain TextView, and the first three
 * containers are FrameLayout while the fourth is a LinearLayout, so code that uses the fields must
 * respect those types.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.view.SortingTextView;
import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DailyOrderHeader2021SortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitleArrow;

  @NonNull
  public final FrameLayout layoutHeader1;

  @NonNull
  public final FrameLayout layoutHeader2;

  @NonNull
  public final FrameLayout layoutHeader3;

  @NonNull
  public final LinearLayout layoutHeader4;

  /**
   * Typed as SortingTextView rather than TextView, so the view with id tv_header_key1 must be that
   * class or bind fails with ClassCastException; the same holds for keys 2 and 3.
   */
  @NonNull
  public final SortingTextView tvHeaderKey1;

  @NonNull
  public final SortingTextView tvHeaderKey2;

  @NonNull
  public final SortingTextView tvHeaderKey3;

  /**
   * Unlike the first three keys, this field is a plain TextView, so any TextView subclass in the
   * layout satisfies it.
   */
  @NonNull
  public final TextView tvHeaderKey4;

  private DailyOrderHeader2021SortBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTitleArrow, @NonNull FrameLayout layoutHeader1,
      @NonNull FrameLayout layoutHeader2, @NonNull FrameLayout layoutHeader3,
      @NonNull LinearLayout layoutHeader4, @NonNull SortingTextView tvHeaderKey1,
      @NonNull SortingTextView tvHeaderKey2, @NonNull SortingTextView tvHeaderKey3,
      @NonNull TextView tvHeaderKey4) {
    this.rootView = rootView;
    this.ivTitleArrow = ivTitleArrow;
    this.layoutHeader1 = layoutHeader1;
    this.layoutHeader2 = layoutHeader2;
    this.layoutHeader3 = layoutHeader3;
    this.layoutHeader4 = layoutHeader4;
    this.tvHeaderKey1 = tvHeaderKey1;
    this.tvHeaderKey2 = tvHeaderKey2;
    this.tvHeaderKey3 = tvHeaderKey3;
    this.tvHeaderKey4 = tvHeaderKey4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyOrderHeader2021SortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyOrderHeader2021SortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As with the other inflate methods, the parent gives layout params only; the view is attached
    // below, and only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.layout_daily_order_header2021_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyOrderHeader2021SortBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run from iv_title_arrow through tv_header_key4; if layout_header3 is absent, only
    // the three lookups before it complete and id holds layout_header3 when the block is left.
    missingId: {
      id = AppResources.IdRes.iv_title_arrow;
      ImageView ivTitleArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleArrow == null) {
        break missingId;
      }
      id = AppResources.IdRes.layout_header1;
      FrameLayout layoutHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader1 == null) {
        break missingId;
      }
      id = AppResources.IdRes.layout_header2;
      FrameLayout layoutHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader2 == null) {
        break missingId;
      }
      id = AppResources.IdRes.layout_header3;
      FrameLayout layoutHeader3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader3 == null) {
        break missingId;
      }
      id = AppResources.IdRes.layout_header4;
      // This child is looked up as LinearLayout while the three before it are FrameLayout, so
      // changing its class in the layout makes this assignment fail with ClassCastException.
      LinearLayout layoutHeader4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader4 == null) {
        break missingId;
      }
      id = AppResources.IdRes.tv_header_key1;
      SortingTextView tvHeaderKey1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderKey1 == null) {
        break missingId;
      }
      id = AppResources.IdRes.tv_header_key2;
      SortingTextView tvHeaderKey2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderKey2 == null) {
        break missingId;
      }
      id = AppResources.IdRes.tv_header_key3;
      SortingTextView tvHeaderKey3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderKey3 == null) {
        break missingId;
      }
      id = AppResources.IdRes.tv_header_key4;
      TextView tvHeaderKey4 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderKey4 == null) {
        break missingId;
      }
      return new DailyOrderHeader2021SortBinding((ConstraintLayout) rootView, ivTitleArrow,
          layoutHeader1, layoutHeader2, layoutHeader3, layoutHeader4, tvHeaderKey1, tvHeaderKey2,
          tvHeaderKey3, tvHeaderKey4);
    }
    // The message carries the resource name of the id that was missing, and the ConstraintLayout
    // cast above is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
