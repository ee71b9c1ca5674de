/*
 * Binds a stock list row layout with a LinearLayout root to 32 typed child references: groups,
 * images, text fields, a nested ConstraintLayout and plain Views. inflate creates the tree from
 * the item layout and passes it to bind. bind first casts the root, then resolves 31 children by
 * id in a fixed order. On the first null lookup it stops and throws with that id's resource name.
 * When every lookup succeeds, it passes the views positionally to the private constructor. The
 * constructor is the only place fields are assigned, so no field is ever null in a built instance.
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
import androidx.constraintlayout.widget.Group;

import com.ixsaren.jcstock.AppResources.IdRes;
import com.ixsaren.jcstock.AppResources.LayoutRes;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewStockListStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Holds the same object as rootLayout, because bind casts rootView once and passes it for both
   * parameters.
   */
  @NonNull
  public final LinearLayout layout;

  /**
   * ConstraintLayout Group helpers. A Group draws nothing itself and applies its visibility to the
   * views it references, so hiding one of these hides a set of views together.
   */
  @NonNull
  public final Group groupTag4;

  @NonNull
  public final Group groupTag4Add;

  @NonNull
  public final Group groupTag5;

  @NonNull
  public final Group groupViewBottomLeft;

  @NonNull
  public final Group groupViewBottomRight;

  @NonNull
  public final ImageView imgQuestionMarker;

  @NonNull
  public final ImageView ivMsg4;

  @NonNull
  public final ImageView ivMsg4Add;

  /**
   * A ConstraintLayout nested under the LinearLayout root. It is found by id like any other child,
   * not taken from the root.
   */
  @NonNull
  public final ConstraintLayout layoutBottom;

  /**
   * Declared as View rather than a layout type, so callers can only use View methods on it without
   * a cast.
   */
  @NonNull
  public final View llIsplacing;

  @NonNull
  public final TextView tvContentLeft;

  @NonNull
  public final TextView tvContentRight;

  @NonNull
  public final TextView tvIsplacing;

  @NonNull
  public final TextView tvMsg1;

  @NonNull
  public final TextView tvMsg2;

  @NonNull
  public final TextView tvMsg3;

  @NonNull
  public final TextView tvMsg4;

  @NonNull
  public final TextView tvMsg4Add;

  @NonNull
  public final TextView tvMsg5;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvSubscribeNow;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTag3;

  @NonNull
  public final TextView tvTag4;

  @NonNull
  public final TextView tvTag4Add;

  @NonNull
  public final TextView tvTag5;

  /**
   * These three are typed as plain View, so the binding does not expose any subclass behaviour for
   * them.
   */
  @NonNull
  public final View viewBottomLeft;

  @NonNull
  public final View viewBottomRight;

  @NonNull
  public final View viewTop;

  /**
   * The parameter order must match the positional arguments in bind exactly. Adjacent parameters
   * share types, such as the run of TextViews and the Groups, so a swapped argument still compiles
   * and silently binds the wrong view.
   */
  private NewStockListStockBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout layout,
      @NonNull Group groupTag4, @NonNull Group groupTag4Add, @NonNull Group groupTag5,
      @NonNull Group groupViewBottomLeft, @NonNull Group groupViewBottomRight,
      @NonNull ImageView imgQuestionMarker, @NonNull ImageView ivMsg4, @NonNull ImageView ivMsg4Add,
      @NonNull ConstraintLayout layoutBottom, @NonNull View llIsplacing,
      @NonNull TextView tvContentLeft, @NonNull TextView tvContentRight,
      @NonNull TextView tvIsplacing, @NonNull TextView tvMsg1, @NonNull TextView tvMsg2,
      @NonNull TextView tvMsg3, @NonNull TextView tvMsg4, @NonNull TextView tvMsg4Add,
      @NonNull TextView tvMsg5, @NonNull TextView tvStockCode, @NonNull TextView tvStockName,
      @NonNull TextView tvSubscribeNow, @NonNull TextView tvTag1, @NonNull TextView tvTag2,
      @NonNull TextView tvTag3, @NonNull TextView tvTag4, @NonNull TextView tvTag4Add,
      @NonNull TextView tvTag5, @NonNull View viewBottomLeft, @NonNull View viewBottomRight,
      @NonNull View viewTop) {
    this.rootLayout = rootLayout;
    this.layout = layout;
    this.groupTag4 = groupTag4;
    this.groupTag4Add = groupTag4Add;
    this.groupTag5 = groupTag5;
    this.groupViewBottomLeft = groupViewBottomLeft;
    this.groupViewBottomRight = groupViewBottomRight;
    this.imgQuestionMarker = imgQuestionMarker;
    this.ivMsg4 = ivMsg4;
    this.ivMsg4Add = ivMsg4Add;
    this.layoutBottom = layoutBottom;
    this.llIsplacing = llIsplacing;
    this.tvContentLeft = tvContentLeft;
    this.tvContentRight = tvContentRight;
    this.tvIsplacing = tvIsplacing;
    this.tvMsg1 = tvMsg1;
    this.tvMsg2 = tvMsg2;
    this.tvMsg3 = tvMsg3;
    this.tvMsg4 = tvMsg4;
    this.tvMsg4Add = tvMsg4Add;
    this.tvMsg5 = tvMsg5;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
    this.tvSubscribeNow = tvSubscribeNow;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.tvTag4 = tvTag4;
    this.tvTag4Add = tvTag4Add;
    this.tvTag5 = tvTag5;
    this.viewBottomLeft = viewBottomLeft;
    this.viewBottomRight = viewBottomRight;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static NewStockListStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the row is created detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewStockListStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that root is the item's own LinearLayout, while a given parent still
    // provides layout params. Attaching happens on the next lines and needs a non-null parent when
    // the flag is true.
    View root = inflater.inflate(LayoutRes.item_new_stock_list_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewStockListStockBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup. A root of any other type fails with ClassCastException
    // before a missing child can be reported.
    LinearLayout layout = (LinearLayout) rootView;
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order, and each failure leaves id on the view it was searching
      // for. So only the first absent child is ever reported, even if several are missing.
      id = IdRes.group_tag_4;
      Group groupTag4 = ViewBindings.findChildViewById(rootView, id);
      if (groupTag4 == null) {
        break missingId;
      }

      id = IdRes.group_tag_4_add;
      Group groupTag4Add = ViewBindings.findChildViewById(rootView, id);
      if (groupTag4Add == null) {
        break missingId;
      }

      id = IdRes.group_tag_5;
      Group groupTag5 = ViewBindings.findChildViewById(rootView, id);
      if (groupTag5 == null) {
        break missingId;
      }

      id = IdRes.group_view_bottom_left;
      Group groupViewBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (groupViewBottomLeft == null) {
        break missingId;
      }

      id = IdRes.group_view_bottom_right;
      Group groupViewBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (groupViewBottomRight == null) {
        break missingId;
      }

      id = IdRes.img_question_marker;
      ImageView imgQuestionMarker = ViewBindings.findChildViewById(rootView, id);
      if (imgQuestionMarker == null) {
        break missingId;
      }

      id = IdRes.iv_msg_4;
      ImageView ivMsg4 = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg4 == null) {
        break missingId;
      }

      id = IdRes.iv_msg_4_add;
      ImageView ivMsg4Add = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg4Add == null) {
        break missingId;
      }

      // The typed local means a view found under this id that is not a ConstraintLayout fails with
      // a ClassCastException, not the missing-view message.
      id = IdRes.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = IdRes.ll_isplacing;
      View llIsplacing = ViewBindings.findChildViewById(rootView, id);
      if (llIsplacing == null) {
        break missingId;
      }

      id = IdRes.tv_content_left;
      TextView tvContentLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLeft == null) {
        break missingId;
      }

      id = IdRes.tv_content_right;
      TextView tvContentRight = ViewBindings.findChildViewById(rootView, id);
      if (tvContentRight == null) {
        break missingId;
      }

      id = IdRes.tv_isplacing;
      TextView tvIsplacing = ViewBindings.findChildViewById(rootView, id);
      if (tvIsplacing == null) {
        break missingId;
      }

      id = IdRes.tv_msg_1;
      TextView tvMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg1 == null) {
        break missingId;
      }

      id = IdRes.tv_msg_2;
      TextView tvMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg2 == null) {
        break missingId;
      }

      id = IdRes.tv_msg_3;
      TextView tvMsg3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg3 == null) {
        break missingId;
      }

      id = IdRes.tv_msg_4;
      TextView tvMsg4 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg4 == null) {
        break missingId;
      }

      id = IdRes.tv_msg_4_add;
      TextView tvMsg4Add = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg4Add == null) {
        break missingId;
      }

      id = IdRes.tv_msg_5;
      TextView tvMsg5 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg5 == null) {
        break missingId;
      }

      id = IdRes.tv_stock_code;
      TextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = IdRes.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = IdRes.tv_subscribe_now;
      TextView tvSubscribeNow = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeNow == null) {
        break missingId;
      }

      id = IdRes.tv_tag_1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = IdRes.tv_tag_2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = IdRes.tv_tag_3;
      TextView tvTag3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag3 == null) {
        break missingId;
      }

      id = IdRes.tv_tag_4;
      TextView tvTag4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag4 == null) {
        break missingId;
      }

      id = IdRes.tv_tag_4_add;
      TextView tvTag4Add = ViewBindings.findChildViewById(rootView, id);
      if (tvTag4Add == null) {
        break missingId;
      }

      id = IdRes.tv_tag_5;
      TextView tvTag5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag5 == null) {
        break missingId;
      }

      id = IdRes.view_bottom_left;
      View viewBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLeft == null) {
        break missingId;
      }

      id = IdRes.view_bottom_right;
      View viewBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomRight == null) {
        break missingId;
      }

      // The last required child. Only when this is also found does control reach the constructor
      // call instead of the throw below.
      id = IdRes.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Casts rootView again for rootLayout and passes layout separately. Both arguments are the
      // same LinearLayout.
      return new NewStockListStockBinding((LinearLayout) rootView, layout, groupTag4, groupTag4Add,
          groupTag5, groupViewBottomLeft, groupViewBottomRight, imgQuestionMarker, ivMsg4,
          ivMsg4Add, layoutBottom, llIsplacing, tvContentLeft, tvContentRight, tvIsplacing, tvMsg1,
          tvMsg2, tvMsg3, tvMsg4, tvMsg4Add, tvMsg5, tvStockCode, tvStockName, tvSubscribeNow,
          tvTag1, tvTag2, tvTag3, tvTag4, tvTag4Add, tvTag5, viewBottomLeft, viewBottomRight,
          viewTop);
    }
    // getResourceName turns the numeric id into its resource name for the message. It throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
