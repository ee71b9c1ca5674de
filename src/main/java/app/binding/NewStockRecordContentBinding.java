/*
 * Binds the item_new_stock_record_content layout, whose root is a ConstraintLayout, exposing
 * thirty-one children found by id plus the root under a second name. bind walks the ids in a fixed
 * order, stops at the first one not found and throws with its resource name, and otherwise passes
 * every reference to the private constructor in one call. The inflate overloads only build the
 * view tree and delegate to bind, so every binding, however created, has passed the same checks.
 * Each child is typed as ImageView, TextView, RelativeLayout, ConstraintLayout, Group,
 * StockMarketTipView or plain View, and each lookup casts to that type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.view.StockMarketTipView;

public final class NewStockRecordContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgArrowRight;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final RelativeLayout layoutStatus;

  @NonNull
  public final ConstraintLayout layoutTop;

  /**
   * Refers to the same object as rootView, so getRoot() and rootLayout are interchangeable; it is
   * taken from the root itself, not searched for by id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout llTips;

  /**
   * Typed as StockMarketTipView, so the view with id market_tip in the layout must be that class
   * or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final StockMarketTipView marketTip;

  @NonNull
  public final RelativeLayout rlDeadLine;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBottomServerTips;

  /**
   * Held as a ConstraintLayout Group, not a TextView; a Group's visibility and elevation apply to
   * the views it references, so hiding it hides them together. The same holds for tvRecall and
   * tvShare.
   */
  @NonNull
  public final Group tvChangeorder;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvContentLeft;

  @NonNull
  public final TextView tvContentRight;

  @NonNull
  public final TextView tvDeadLineDes;

  @NonNull
  public final TextView tvIsplacing;

  @NonNull
  public final TextView tvIssuePrice;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final Group tvRecall;

  @NonNull
  public final Group tvShare;

  @NonNull
  public final TextView tvShareDes;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeKey;

  @NonNull
  public final TextView tvTrade;

  @NonNull
  public final TextView tvType;

  /**
   * This and the other view* fields are typed only as View, so only View methods are available on
   * them without a further cast.
   */
  @NonNull
  public final View viewBottomLeft;

  @NonNull
  public final View viewBottomRight;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewShare;

  @NonNull
  public final View viewTop;

  /**
   * Parameter order must match the argument list in bind; many parameters share a type, so
   * swapping two TextViews there would compile and silently bind the wrong views.
   */
  private NewStockRecordContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgArrowRight, @NonNull ImageView imgShare,
      @NonNull RelativeLayout layoutStatus, @NonNull ConstraintLayout layoutTop,
      @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout llTips,
      @NonNull StockMarketTipView marketTip, @NonNull RelativeLayout rlDeadLine,
      @NonNull TextView tvAmount, @NonNull TextView tvBottomServerTips,
      @NonNull Group tvChangeorder, @NonNull TextView tvCode, @NonNull TextView tvContentLeft,
      @NonNull TextView tvContentRight, @NonNull TextView tvDeadLineDes,
      @NonNull TextView tvIsplacing, @NonNull TextView tvIssuePrice, @NonNull TextView tvMoney,
      @NonNull TextView tvName, @NonNull Group tvRecall, @NonNull Group tvShare,
      @NonNull TextView tvShareDes, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTimeKey, @NonNull TextView tvTrade, @NonNull TextView tvType,
      @NonNull View viewBottomLeft, @NonNull View viewBottomRight, @NonNull View viewLine,
      @NonNull View viewShare, @NonNull View viewTop) {
    this.rootView = rootView;
    this.imgArrowRight = imgArrowRight;
    this.imgShare = imgShare;
    this.layoutStatus = layoutStatus;
    this.layoutTop = layoutTop;
    this.rootLayout = rootLayout;
    this.llTips = llTips;
    this.marketTip = marketTip;
    this.rlDeadLine = rlDeadLine;
    this.tvAmount = tvAmount;
    this.tvBottomServerTips = tvBottomServerTips;
    this.tvChangeorder = tvChangeorder;
    this.tvCode = tvCode;
    this.tvContentLeft = tvContentLeft;
    this.tvContentRight = tvContentRight;
    this.tvDeadLineDes = tvDeadLineDes;
    this.tvIsplacing = tvIsplacing;
    this.tvIssuePrice = tvIssuePrice;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvRecall = tvRecall;
    this.tvShare = tvShare;
    this.tvShareDes = tvShareDes;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTimeKey = tvTimeKey;
    this.tvTrade = tvTrade;
    this.tvType = tvType;
    this.viewBottomLeft = viewBottomLeft;
    this.viewBottomRight = viewBottomRight;
    this.viewLine = viewLine;
    this.viewShare = viewShare;
    this.viewTop = viewTop;
  }

  /**
   * Returns the same ConstraintLayout instance that is also held in rootLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in alphabetical id order and the first null ends the search, so supplying one
   * missing id may reveal the next missing one on the following run.
   */
  @NonNull
  public static NewStockRecordContentBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_arrow_right;
      ImageView imgArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowRight == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.layout_status;
      RelativeLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // The root view is also exposed as a field of its own.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // By here rootView has been cast to ConstraintLayout; a root of another type throws
      // ClassCastException only after the first four lookups succeed and before ll_tips is
      // searched, while a child missing among those first four is reported first.
      id = R.id.ll_tips;
      ConstraintLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      // The found view is cast to the declared local type; a view with this id but a different
      // class throws ClassCastException here rather than reaching the missing-view message.
      id = R.id.market_tip;
      StockMarketTipView marketTip = ViewBindings.findChildViewById(rootView, id);
      if (marketTip == null) {
        break missingId;
      }

      id = R.id.rl_dead_line;
      RelativeLayout rlDeadLine = ViewBindings.findChildViewById(rootView, id);
      if (rlDeadLine == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_bottom_server_tips;
      TextView tvBottomServerTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomServerTips == null) {
        break missingId;
      }

      // A Group is itself a view in the hierarchy with its own id, so it is found the same way as
      // ordinary children.
      id = R.id.tv_changeorder;
      Group tvChangeorder = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeorder == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_content_left;
      TextView tvContentLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLeft == null) {
        break missingId;
      }

      id = R.id.tv_content_right;
      TextView tvContentRight = ViewBindings.findChildViewById(rootView, id);
      if (tvContentRight == null) {
        break missingId;
      }

      id = R.id.tv_dead_line_des;
      TextView tvDeadLineDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadLineDes == null) {
        break missingId;
      }

      id = R.id.tv_isplacing;
      TextView tvIsplacing = ViewBindings.findChildViewById(rootView, id);
      if (tvIsplacing == null) {
        break missingId;
      }

      id = R.id.tv_issue_price;
      TextView tvIssuePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvIssuePrice == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // R.id.tv_name is one app-wide id value that other layouts also use; the search is limited
      // to views under rootView, so a tv_name elsewhere on screen is not picked up.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_recall;
      Group tvRecall = ViewBindings.findChildViewById(rootView, id);
      if (tvRecall == null) {
        break missingId;
      }

      id = R.id.tv_share;
      Group tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_share_des;
      TextView tvShareDes = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDes == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_key;
      TextView tvTimeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeKey == null) {
        break missingId;
      }

      id = R.id.tv_trade;
      TextView tvTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvTrade == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_bottom_left;
      View viewBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLeft == null) {
        break missingId;
      }

      id = R.id.view_bottom_right;
      View viewBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomRight == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_share;
      View viewShare = ViewBindings.findChildViewById(rootView, id);
      if (viewShare == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // rootLayout is passed twice, once as rootView and once for the rootLayout field, so both
      // fields hold one object. Every argument here has passed its null check.
      return new NewStockRecordContentBinding(rootLayout, imgArrowRight, imgShare,
          layoutStatus, layoutTop, rootLayout, llTips, marketTip, rlDeadLine, tvAmount,
          tvBottomServerTips, tvChangeorder, tvCode, tvContentLeft, tvContentRight, tvDeadLineDes,
          tvIsplacing, tvIssuePrice, tvMoney, tvName, tvRecall, tvShare, tvShareDes, tvStatus,
          tvTime, tvTimeKey, tvTrade, tvType, viewBottomLeft, viewBottomRight, viewLine, viewShare,
          viewTop);
    }
    // Example: if every view up to tv_status is found but tv_time is absent, id holds R.id.tv_time
    // and the message ends with its resource name, in package:id/tv_time form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NewStockRecordContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the layout's root are not turned into
    // layout params; the three-argument overload gives them a parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewStockRecordContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root, which bind casts, instead of
    // parent, while passing parent still lets the root's layout params be created. addView then
    // attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_new_stock_record_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
