/*
 * Binds a LinearLayout-rooted form made of an amount EditText, a currency row, left and right
 * label pairs, titles, tips and a SmartRefreshLayout, plus a nested binding for an included bottom
 * section. bind walks eighteen ids in declaration order and assigns each one to id before its
 * lookup, so a failure reports the exact view that was absent. The nested binding is built as soon
 * as its container is found, before the later ids are checked. One field, contentLayout, is not
 * looked up at all but is the root itself, so it and getRoot return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class InternalFundTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final ImageView transpositionIcon;

  /**
   * Produced by BottomBtnBinding.bind on the view found under layout_bottom, not by a direct
   * lookup of its own.
   */
  @NonNull
  public final BottomBtnBinding bottomLayout;

  @NonNull
  public final ConstraintLayout currencyLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Same object as rootView; it is assigned from the root rather than found by id, so it can never
   * be missing.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView amountTitle;

  @NonNull
  public final TextView chooseTitle;

  @NonNull
  public final TextView currencyText;

  @NonNull
  public final TextView leftKey;

  @NonNull
  public final TextView leftName;

  @NonNull
  public final TextView maxAmount;

  @NonNull
  public final TextView maxAmountTips;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView reminderText;

  @NonNull
  public final TextView rightKey;

  @NonNull
  public final TextView rightName;

  /**
   * leftView and rightView are typed as plain View, so any widget carrying these ids satisfies the
   * lookup.
   */
  @NonNull
  public final View leftView;

  @NonNull
  public final View rightView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private InternalFundTransferBinding(@NonNull LinearLayout rootView,
      @NonNull EditText amountInput, @NonNull ImageView transpositionIcon,
      @NonNull BottomBtnBinding bottomLayout, @NonNull ConstraintLayout currencyLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout contentLayout,
      @NonNull TextView amountTitle, @NonNull TextView chooseTitle, @NonNull TextView currencyText,
      @NonNull TextView leftKey, @NonNull TextView leftName, @NonNull TextView maxAmount,
      @NonNull TextView maxAmountTips, @NonNull TextView nameText,
      @NonNull TextView reminderText, @NonNull TextView rightKey, @NonNull TextView rightName,
      @NonNull View leftView, @NonNull View rightView) {
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.transpositionIcon = transpositionIcon;
    this.bottomLayout = bottomLayout;
    this.currencyLayout = currencyLayout;
    this.refreshLayout = refreshLayout;
    this.contentLayout = contentLayout;
    this.amountTitle = amountTitle;
    this.chooseTitle = chooseTitle;
    this.currencyText = currencyText;
    this.leftKey = leftKey;
    this.leftName = leftName;
    this.maxAmount = maxAmount;
    this.maxAmountTips = maxAmountTips;
    this.nameText = nameText;
    this.reminderText = reminderText;
    this.rightKey = rightKey;
    this.rightName = rightName;
    this.leftView = leftView;
    this.rightView = rightView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: no parent is supplied and nothing is attached.
   */
  @NonNull
  public static InternalFundTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternalFundTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.fragment_internal_fund_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternalFundTransferBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the one reported if it is missing.
    int id;
    missingId: {
      id = AppResources.IdRes.et_amount;
      EditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_transposition;
      ImageView transpositionIcon = ViewBindings.findChildViewById(rootView, id);
      if (transpositionIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_bottom;
      // Looked up as a plain View because its children are exposed through the nested binding
      // rather than through this class.
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // Any exception the nested bind raises leaves this method at once, so the ids after this
      // point are not checked.
      BottomBtnBinding bottomLayout = BottomBtnBinding.bind(layoutBottom);

      id = AppResources.IdRes.layout_currency;
      ConstraintLayout currencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (currencyLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // There is no lookup and no null check here: the root is reused as the content layout, and
      // the same cast is repeated in the constructor call.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = AppResources.IdRes.tv_amount_title;
      TextView amountTitle = ViewBindings.findChildViewById(rootView, id);
      if (amountTitle == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_choose_title;
      TextView chooseTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseTitle == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_currency;
      TextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_left_key;
      TextView leftKey = ViewBindings.findChildViewById(rootView, id);
      if (leftKey == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_left_name;
      TextView leftName = ViewBindings.findChildViewById(rootView, id);
      if (leftName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_max_amount;
      TextView maxAmount = ViewBindings.findChildViewById(rootView, id);
      if (maxAmount == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_max_amount_tips;
      TextView maxAmountTips = ViewBindings.findChildViewById(rootView, id);
      if (maxAmountTips == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_reminder;
      TextView reminderText = ViewBindings.findChildViewById(rootView, id);
      if (reminderText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_right_key;
      TextView rightKey = ViewBindings.findChildViewById(rootView, id);
      if (rightKey == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_right_name;
      TextView rightName = ViewBindings.findChildViewById(rootView, id);
      if (rightName == null) {
        break missingId;
      }

      // These two plain views close the required set, so reaching the return means all eighteen
      // lookups succeeded.
      id = AppResources.IdRes.view_left;
      View leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_right;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameter list exactly. Many
      // neighbouring arguments share the TextView type, so swapping two still compiles and
      // silently mislabels fields.
      return new InternalFundTransferBinding((LinearLayout) rootView, amountInput,
          transpositionIcon, bottomLayout, currencyLayout, refreshLayout, contentLayout,
          amountTitle, chooseTitle, currencyText, leftKey, leftName, maxAmount, maxAmountTips,
          nameText, reminderText, rightKey, rightName, leftView, rightView);
    }
    // For example, if tv_max_amount is absent, id still holds that value after the break, so the
    // message names tv_max_amount even though tv_name and the rest were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
