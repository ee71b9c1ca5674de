/*
 * Maps the attached-order list-item layout, rooted in a ConstraintLayout, to thirty typed fields:
 * two guidelines, four icons, four containers, eighteen text views and two plain views. Most views
 * come in pairs whose second member has a 2 suffix in both ID and field name. Each member of a
 * pair is found and stored on its own. Both inflate overloads inflate the layout and hand it to
 * bind, which checks all thirty IDs in a fixed order and constructs the binding only when none is
 * absent. Any absent ID stops the sequence and throws with that resource's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class OrderAttachItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout root;

  /**
   * Guidelines are ConstraintLayout helper views that only anchor constraints, yet bind still
   * requires them to be present in the tree.
   */
  @androidx.annotation.NonNull
  public final Guideline guidelineEnd;

  @androidx.annotation.NonNull
  public final Guideline guidelineLeft;

  /**
   * arrowIcon and arrow2Icon are separate views; nothing here links the members of a pair, so code
   * that changes one must update its partner itself.
   */
  @androidx.annotation.NonNull
  public final ImageView arrowIcon;

  @androidx.annotation.NonNull
  public final ImageView arrow2Icon;

  /**
   * masterIcon and subIcon have no 2-suffixed partners, unlike most views here; each comes from a
   * single lookup.
   */
  @androidx.annotation.NonNull
  public final ImageView masterIcon;

  @androidx.annotation.NonNull
  public final ImageView subIcon;

  @androidx.annotation.NonNull
  public final FrameLayout bottomLayout;

  @androidx.annotation.NonNull
  public final LinearLayout buySellLayout;

  @androidx.annotation.NonNull
  public final LinearLayout buySell2Layout;

  @androidx.annotation.NonNull
  public final FrameLayout topLayout;

  @androidx.annotation.NonNull
  public final TextView codeText;

  @androidx.annotation.NonNull
  public final TextView code2Text;

  @androidx.annotation.NonNull
  public final TextView dateText;

  @androidx.annotation.NonNull
  public final TextView date2Text;

  @androidx.annotation.NonNull
  public final TextView nameText;

  @androidx.annotation.NonNull
  public final TextView name2Text;

  /**
   * Several text fields are typed AppCompatTextView while their neighbours are plain TextView; the
   * view found must be an instance of the declared type, or the assignment in bind throws a
   * ClassCastException.
   */
  @androidx.annotation.NonNull
  public final AppCompatTextView numberText;

  @androidx.annotation.NonNull
  public final AppCompatTextView number2Text;

  @androidx.annotation.NonNull
  public final TextView oddStockText;

  @androidx.annotation.NonNull
  public final TextView oddStock2Text;

  @androidx.annotation.NonNull
  public final AppCompatTextView priceText;

  @androidx.annotation.NonNull
  public final AppCompatTextView price2Text;

  @androidx.annotation.NonNull
  public final AppCompatTextView sellOrBuyText;

  @androidx.annotation.NonNull
  public final AppCompatTextView sellOrBuy2Text;

  @androidx.annotation.NonNull
  public final AppCompatTextView statusText;

  @androidx.annotation.NonNull
  public final AppCompatTextView status2Text;

  @androidx.annotation.NonNull
  public final AppCompatTextView timeText;

  @androidx.annotation.NonNull
  public final AppCompatTextView time2Text;

  /**
   * bottomView and middleDivider are plain View fields, so whatever view class carries their IDs
   * is accepted.
   */
  @androidx.annotation.NonNull
  public final View bottomView;

  @androidx.annotation.NonNull
  public final View middleDivider;

  /**
   * Private, so instances come only from bind, which has checked each argument for null first. The
   * argument order must follow the field list exactly: many neighbouring parameters share a type,
   * so a swap would still compile and silently wire the wrong view.
   */
  private OrderAttachItemBinding(@androidx.annotation.NonNull ConstraintLayout root,
      @androidx.annotation.NonNull Guideline guidelineEnd, @androidx.annotation.NonNull Guideline guidelineLeft,
      @androidx.annotation.NonNull ImageView arrowIcon, @androidx.annotation.NonNull ImageView arrow2Icon,
      @androidx.annotation.NonNull ImageView masterIcon, @androidx.annotation.NonNull ImageView subIcon,
      @androidx.annotation.NonNull FrameLayout bottomLayout, @androidx.annotation.NonNull LinearLayout buySellLayout,
      @androidx.annotation.NonNull LinearLayout buySell2Layout, @androidx.annotation.NonNull FrameLayout topLayout,
      @androidx.annotation.NonNull TextView codeText, @androidx.annotation.NonNull TextView code2Text,
      @androidx.annotation.NonNull TextView dateText, @androidx.annotation.NonNull TextView date2Text,
      @androidx.annotation.NonNull TextView nameText, @androidx.annotation.NonNull TextView name2Text,
      @androidx.annotation.NonNull AppCompatTextView numberText,
      @androidx.annotation.NonNull AppCompatTextView number2Text, @androidx.annotation.NonNull TextView oddStockText,
      @androidx.annotation.NonNull TextView oddStock2Text, @androidx.annotation.NonNull AppCompatTextView priceText,
      @androidx.annotation.NonNull AppCompatTextView price2Text,
      @androidx.annotation.NonNull AppCompatTextView sellOrBuyText,
      @androidx.annotation.NonNull AppCompatTextView sellOrBuy2Text,
      @androidx.annotation.NonNull AppCompatTextView statusText,
      @androidx.annotation.NonNull AppCompatTextView status2Text,
      @androidx.annotation.NonNull AppCompatTextView timeText,
      @androidx.annotation.NonNull AppCompatTextView time2Text, @androidx.annotation.NonNull View bottomView,
      @androidx.annotation.NonNull View middleDivider) {
    this.root = root;
    this.guidelineEnd = guidelineEnd;
    this.guidelineLeft = guidelineLeft;
    this.arrowIcon = arrowIcon;
    this.arrow2Icon = arrow2Icon;
    this.masterIcon = masterIcon;
    this.subIcon = subIcon;
    this.bottomLayout = bottomLayout;
    this.buySellLayout = buySellLayout;
    this.buySell2Layout = buySell2Layout;
    this.topLayout = topLayout;
    this.codeText = codeText;
    this.code2Text = code2Text;
    this.dateText = dateText;
    this.date2Text = date2Text;
    this.nameText = nameText;
    this.name2Text = name2Text;
    this.numberText = numberText;
    this.number2Text = number2Text;
    this.oddStockText = oddStockText;
    this.oddStock2Text = oddStock2Text;
    this.priceText = priceText;
    this.price2Text = price2Text;
    this.sellOrBuyText = sellOrBuyText;
    this.sellOrBuy2Text = sellOrBuy2Text;
    this.statusText = statusText;
    this.status2Text = status2Text;
    this.timeText = timeText;
    this.time2Text = time2Text;
    this.bottomView = bottomView;
    this.middleDivider = middleDivider;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static OrderAttachItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static OrderAttachItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachToRoot stays false and attachment is done
    // by addView, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(AppResources.LayoutRes.list_item_attach_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static OrderAttachItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // If, say, tv_status2 is absent, the 25 lookups before it succeed, and id still holds
    // tv_status2's ID when the break jumps past the constructor, so the exception names it. With
    // several absent, only the earliest in this order is reported.
    missingId: {
      id = AppResources.IdRes.guideline_end;
      // The generic helper's result is cast to the declared local type on assignment, so a view of
      // another class under this ID throws a ClassCastException instead of taking the missing-view
      // path.
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = AppResources.IdRes.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_arrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_arrow2;
      ImageView arrow2Icon = ViewBindings.findChildViewById(rootView, id);
      if (arrow2Icon == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_master;
      ImageView masterIcon = ViewBindings.findChildViewById(rootView, id);
      if (masterIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_sub;
      ImageView subIcon = ViewBindings.findChildViewById(rootView, id);
      if (subIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_bottom;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_buysell;
      LinearLayout buySellLayout = ViewBindings.findChildViewById(rootView, id);
      if (buySellLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_buysell2;
      LinearLayout buySell2Layout = ViewBindings.findChildViewById(rootView, id);
      if (buySell2Layout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_top;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // tv_code, tv_date, tv_name, tv_price and tv_time also appear in other bindings; lookups
      // search only under rootView, so another layout's views with these IDs are never picked up.
      id = AppResources.IdRes.tv_code;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_code2;
      TextView code2Text = ViewBindings.findChildViewById(rootView, id);
      if (code2Text == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_date2;
      TextView date2Text = ViewBindings.findChildViewById(rootView, id);
      if (date2Text == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_name2;
      TextView name2Text = ViewBindings.findChildViewById(rootView, id);
      if (name2Text == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_number;
      // As with every AppCompatTextView field, a plain TextView found under this ID would fail the
      // cast here.
      AppCompatTextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_number2;
      AppCompatTextView number2Text = ViewBindings.findChildViewById(rootView, id);
      if (number2Text == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_odd_stock;
      TextView oddStockText = ViewBindings.findChildViewById(rootView, id);
      if (oddStockText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_odd_stock2;
      TextView oddStock2Text = ViewBindings.findChildViewById(rootView, id);
      if (oddStock2Text == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_price;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_price2;
      AppCompatTextView price2Text = ViewBindings.findChildViewById(rootView, id);
      if (price2Text == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_sell_or_buy;
      AppCompatTextView sellOrBuyText = ViewBindings.findChildViewById(rootView, id);
      if (sellOrBuyText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_sell_or_buy2;
      AppCompatTextView sellOrBuy2Text = ViewBindings.findChildViewById(rootView, id);
      if (sellOrBuy2Text == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_status;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_status2;
      AppCompatTextView status2Text = ViewBindings.findChildViewById(rootView, id);
      if (status2Text == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_time;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_time2;
      AppCompatTextView time2Text = ViewBindings.findChildViewById(rootView, id);
      if (time2Text == null) {
        break missingId;
      }

      // The last two lookups accept any View, so only a missing ID, not a wrong class, can fail
      // them.
      id = AppResources.IdRes.view_bottom;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_middel_divide;
      View middleDivider = ViewBindings.findChildViewById(rootView, id);
      if (middleDivider == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed. The cast assumes a ConstraintLayout root,
      // and the arguments must follow the constructor's parameter order.
      return new OrderAttachItemBinding((ConstraintLayout) rootView, guidelineEnd, guidelineLeft,
          arrowIcon, arrow2Icon, masterIcon, subIcon, bottomLayout, buySellLayout, buySell2Layout,
          topLayout, codeText, code2Text, dateText, date2Text, nameText, name2Text, numberText,
          number2Text, oddStockText, oddStock2Text, priceText, price2Text, sellOrBuyText,
          sellOrBuy2Text, statusText, status2Text, timeText, time2Text, bottomView, middleDivider);
    }
    // getResourceName returns the package:type/entry form, so the failure message points at the
    // exact layout ID; it throws Resources.NotFoundException instead if id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
