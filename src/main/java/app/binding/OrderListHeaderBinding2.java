/*
 * Wraps an order list header laid out in a ConstraintLayout with three guideline views, a date
 * setting icon, a date row, four text views and a bottom view. inflate creates the header and bind
 * gathers all ten children in a fixed order: guidelines first, then the icon and date row, the
 * four texts and finally the bottom view. Any absent id aborts the lookup with a
 * NullPointerException naming it, so a holder only exists when the layout supplies every field.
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
import androidx.constraintlayout.widget.Guideline;
import com.ixsaren.jcstock.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderListHeaderBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Guideline is a ConstraintLayout helper that is not drawn and only anchors other children; the
   * three are required like any other view, so a layout that drops one fails to bind.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView dateSettingIcon;

  /**
   * dateLayout and dateSettingIcon are resolved by separate ids, so the icon may sit inside or
   * outside the date row; bind requires both either way.
   */
  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View bottomView;

  private OrderListHeaderBinding2(@NonNull ConstraintLayout root,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineMiddle,
      @NonNull Guideline guidelineRight, @NonNull ImageView dateSettingIcon,
      @NonNull LinearLayout dateLayout, @NonNull TextView codeText, @NonNull TextView dateText,
      @NonNull TextView rightText, @NonNull TextView statusText, @NonNull View bottomView) {
    this.root = root;
    this.guidelineLeft = guidelineLeft;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineRight = guidelineRight;
    this.dateSettingIcon = dateSettingIcon;
    this.dateLayout = dateLayout;
    this.codeText = codeText;
    this.dateText = dateText;
    this.rightText = rightText;
    this.statusText = statusText;
    this.bottomView = bottomView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderListHeaderBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListHeaderBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout parameters; the flag, not the inflater, decides
    // whether the header is added, and true needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.include_layout_order_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListHeaderBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      // The order of these lookups fixes which id is reported when several are absent: with both
      // guideline_middle and tv_status missing, only guideline_middle appears in the message.
      id = AppResources.IdRes.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = AppResources.IdRes.guideline_middle;
      Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle == null) {
        break missingId;
      }

      id = AppResources.IdRes.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_date_setting;
      ImageView dateSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateSettingIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_date;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_code;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_right;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Any view type is accepted here; only presence is checked, unlike the typed lookups above, which
      // throw ClassCastException on a type mismatch.
      id = AppResources.IdRes.view_bottom;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // Reaching this line means all ten lookups succeeded; the remaining risk is the cast, which
      // needs the header layout's root element to be a ConstraintLayout.
      return new OrderListHeaderBinding2((ConstraintLayout) rootView, guidelineLeft, guidelineMiddle,
          guidelineRight, dateSettingIcon, dateLayout, codeText, dateText, rightText, statusText,
          bottomView);
    }
    // id is the last assigned lookup, that is the failing one, and getResourceName converts it to
    // the name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
