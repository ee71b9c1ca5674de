/*
 * Holds the views of a daily-order header layout rooted in a ConstraintLayout: an arrow ImageView,
 * a LinearLayout and four key TextViews, each as a final field. Both inflate overloads end in
 * bind, which also takes a view tree inflated elsewhere. bind finds the six children in order and
 * throws on the first one that is absent, so a built binding never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources.IdRes;
import com.ixsaren.jcstock.AppResources.LayoutRes;

public final class DailyOrderHeader2021Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id iv_title_arrow rather than an id matching the field name, so search for
   * that id when changing the layout.
   */
  @NonNull
  public final ImageView imgTitleArrow;

  /**
   * Bound as a LinearLayout, so the view with this id must be one, or the cast in the lookup
   * fails.
   */
  @NonNull
  public final LinearLayout layoutHeader4;

  @NonNull
  public final TextView tvHeaderKey1;

  @NonNull
  public final TextView tvHeaderKey2;

  @NonNull
  public final TextView tvHeaderKey3;

  @NonNull
  public final TextView tvHeaderKey4;

  private DailyOrderHeader2021Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgTitleArrow, @NonNull LinearLayout layoutHeader4,
      @NonNull TextView tvHeaderKey1, @NonNull TextView tvHeaderKey2,
      @NonNull TextView tvHeaderKey3, @NonNull TextView tvHeaderKey4) {
    this.rootView = rootView;
    this.imgTitleArrow = imgTitleArrow;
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
  public static DailyOrderHeader2021Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyOrderHeader2021Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the header root. The parent
    // only provides layout params, and addView does the attaching, which needs a non-null parent.
    View root = inflater.inflate(LayoutRes.layout_daily_order_header2021, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyOrderHeader2021Binding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every search, so on a break it names the first view not found. For
    // example, with layout_header4 missing, the four tv_header_key lookups are skipped and the
    // message names layout_header4.
    missingId: {
      id = IdRes.iv_title_arrow;
      ImageView imgTitleArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgTitleArrow == null) {
        break missingId;
      }

      id = IdRes.layout_header4;
      LinearLayout layoutHeader4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader4 == null) {
        break missingId;
      }

      id = IdRes.tv_header_key1;
      TextView tvHeaderKey1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderKey1 == null) {
        break missingId;
      }

      id = IdRes.tv_header_key2;
      TextView tvHeaderKey2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderKey2 == null) {
        break missingId;
      }

      id = IdRes.tv_header_key3;
      TextView tvHeaderKey3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderKey3 == null) {
        break missingId;
      }

      id = IdRes.tv_header_key4;
      TextView tvHeaderKey4 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderKey4 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DailyOrderHeader2021Binding((ConstraintLayout) rootView, imgTitleArrow,
          layoutHeader4, tvHeaderKey1, tvHeaderKey2, tvHeaderKey3, tvHeaderKey4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
