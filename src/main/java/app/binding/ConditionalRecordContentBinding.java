/*
 * Holds typed references to the views of the item_conditional_record_content layout so callers can
 * fill them without repeated id lookups. Either inflate overload builds the view tree and passes
 * its root to bind, which resolves every required child by id and hands them all to the private
 * constructor. bind can also be called on a tree inflated elsewhere. The object only stores the
 * references it received, so it stays tied to that one view tree, and a layout lacking any
 * required child makes bind throw instead of returning a partial binding.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources.IdRes;
import com.ixsaren.jcstock.AppResources.LayoutRes;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; instances come only
 * from bind or inflate, because the constructor is private.
 */
public final class ConditionalRecordContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout layoutPremarket;

  /**
   * Refers to the same LinearLayout object as rootView, because bind passes the cast root view for
   * both; this one is public while rootView is reached through getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvChangeorder;

  @NonNull
  public final TextView tvDir;

  @NonNull
  public final TextView tvExpirationDate;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view with id tv_name_code must be
   * that class or a subclass, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvNameCode;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPremarket;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRecall;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSetDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTimeKey;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTriggerCondition;

  /**
   * Only stores the arguments; the null checks all happen in bind, which is the sole caller.
   */
  private ConditionalRecordContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStatus, @NonNull LinearLayout layoutPremarket,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout llTips, @NonNull TextView tvAmount,
      @NonNull TextView tvChangeorder, @NonNull TextView tvDir,
      @NonNull TextView tvExpirationDate, @NonNull AppCompatTextView tvNameCode,
      @NonNull TextView tvOrderType, @NonNull TextView tvPremarket, @NonNull TextView tvPrice,
      @NonNull TextView tvRecall, @NonNull TextView tvReset, @NonNull TextView tvSetDate,
      @NonNull TextView tvStatus, @NonNull TextView tvTimeKey, @NonNull TextView tvTips,
      @NonNull TextView tvTriggerCondition) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.layoutPremarket = layoutPremarket;
    this.rootLayout = rootLayout;
    this.llTips = llTips;
    this.tvAmount = tvAmount;
    this.tvChangeorder = tvChangeorder;
    this.tvDir = tvDir;
    this.tvExpirationDate = tvExpirationDate;
    this.tvNameCode = tvNameCode;
    this.tvOrderType = tvOrderType;
    this.tvPremarket = tvPremarket;
    this.tvPrice = tvPrice;
    this.tvRecall = tvRecall;
    this.tvReset = tvReset;
    this.tvSetDate = tvSetDate;
    this.tvStatus = tvStatus;
    this.tvTimeKey = tvTimeKey;
    this.tvTips = tvTips;
    this.tvTriggerCondition = tvTriggerCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConditionalRecordContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the attach branch calls addView on
   * it. For example, inflate(inflater, list, false) gives the root the parent's layout params
   * without adding it, leaving the adding to whoever owns list.
   */
  @NonNull
  public static ConditionalRecordContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding manually below means the returned view is the
    // inflated root itself, not parent, so bind receives the layout's own top view.
    View root = inflater.inflate(LayoutRes.item_conditional_record_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in field order and stops at the first one missing, so only that id is
   * reported: a layout missing both tv_price and tv_tips fails naming tv_price.
   */
  @NonNull
  public static ConditionalRecordContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id is reassigned before each lookup so that, after a break, it still holds the id that
    // failed, which the code after the block turns into a name.
    missingId: {
      id = IdRes.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = IdRes.layout_premarket;
      LinearLayout layoutPremarket = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremarket == null) {
        break missingId;
      }

      // The root is not searched by id but cast directly, which throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = IdRes.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = IdRes.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = IdRes.tv_changeorder;
      TextView tvChangeorder = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeorder == null) {
        break missingId;
      }

      id = IdRes.tv_dir;
      TextView tvDir = ViewBindings.findChildViewById(rootView, id);
      if (tvDir == null) {
        break missingId;
      }

      id = IdRes.tv_expiration_date;
      TextView tvExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationDate == null) {
        break missingId;
      }

      id = IdRes.tv_name_code;
      AppCompatTextView tvNameCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCode == null) {
        break missingId;
      }

      id = IdRes.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = IdRes.tv_premarket;
      TextView tvPremarket = ViewBindings.findChildViewById(rootView, id);
      if (tvPremarket == null) {
        break missingId;
      }

      id = IdRes.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = IdRes.tv_recall;
      TextView tvRecall = ViewBindings.findChildViewById(rootView, id);
      if (tvRecall == null) {
        break missingId;
      }

      id = IdRes.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = IdRes.tv_set_date;
      TextView tvSetDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSetDate == null) {
        break missingId;
      }

      id = IdRes.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = IdRes.tv_time_key;
      TextView tvTimeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeKey == null) {
        break missingId;
      }

      id = IdRes.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = IdRes.tv_trigger_condition;
      TextView tvTriggerCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTriggerCondition == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so none of the constructor's @NonNull arguments
      // can be null here.
      return new ConditionalRecordContentBinding((LinearLayout) rootView, ivStatus,
          layoutPremarket, rootLayout, llTips, tvAmount, tvChangeorder, tvDir, tvExpirationDate,
          tvNameCode, tvOrderType, tvPremarket, tvPrice, tvRecall, tvReset, tvSetDate, tvStatus,
          tvTimeKey, tvTips, tvTriggerCondition);
    }
    // getResourceName yields the full name in the form package:type/entry, so a missing tv_status
    // shows up as a name ending in id/tv_status in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
