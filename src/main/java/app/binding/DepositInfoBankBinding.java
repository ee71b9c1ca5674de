/*
 * Wraps an inflated deposit bank-info layout and exposes each of its required child views as a
 * typed final field. Instances come only from the static methods: inflate builds the view tree
 * from the layout resource, optionally attaches it, then hands the root to bind. bind looks up
 * every child by ID in a fixed order. Three of the children are included sub-layouts, so bind
 * wraps them in their own binding classes before storing them. If any lookup finds nothing, no
 * binding is built and a NullPointerException names the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

/**
 * Holds view references only, in final fields set once by the constructor, so a binding stays
 * valid exactly as long as the view tree it was bound to.
 */
public final class DepositInfoBankBinding implements ViewBinding {
  /**
   * The view passed to bind; getRoot returns it, and it is the same object as mainLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView bindbank;

  @NonNull
  public final View commonBankBottomDivide;

  /**
   * Stored as the included divider layout's binding rather than a raw View, so that layout's own
   * children are reached through it.
   */
  @NonNull
  public final DividerBinding commonBankTopDivide;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView etAccountName;

  @NonNull
  public final EditText etAccountNameOther;

  @NonNull
  public final EditText etAccountNum;

  @NonNull
  public final TextView etBankName;

  @NonNull
  public final EditText etBankNameOther;

  @NonNull
  public final LinearLayout layoutBankAccountTop;

  /**
   * Included bottom-button layout, wrapped in its binding class in the same way as
   * commonBankTopDivide.
   */
  @NonNull
  public final BottomBtnBinding layoutBottom;

  @NonNull
  public final ConstraintLayout layoutCommonBank;

  /**
   * Included title layout, wrapped in its binding class in the same way.
   */
  @NonNull
  public final TitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llBank;

  @NonNull
  public final LinearLayout llBankOther;

  @NonNull
  public final LinearLayout llNameOther;

  /**
   * Not looked up by ID: bind casts the root view itself to RelativeLayout, so this field and
   * rootView refer to the same object.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvBankAccount;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBankUsed;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvSubhead;

  @NonNull
  public final TextView tvSubhead2;

  /**
   * Private so that every instance comes from bind, which has already checked each view argument
   * for null.
   */
  private DepositInfoBankBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView bindbank, @NonNull View commonBankBottomDivide,
      @NonNull DividerBinding commonBankTopDivide, @NonNull LinearLayout contentView,
      @NonNull TextView etAccountName, @NonNull EditText etAccountNameOther,
      @NonNull EditText etAccountNum, @NonNull TextView etBankName,
      @NonNull EditText etBankNameOther, @NonNull LinearLayout layoutBankAccountTop,
      @NonNull BottomBtnBinding layoutBottom, @NonNull ConstraintLayout layoutCommonBank,
      @NonNull TitleBinding layoutTitle, @NonNull LinearLayout llBank,
      @NonNull LinearLayout llBankOther, @NonNull LinearLayout llNameOther,
      @NonNull RelativeLayout mainLayout, @NonNull TextView tvAccountName,
      @NonNull TextView tvBankAccount, @NonNull TextView tvBankName, @NonNull TextView tvBankUsed,
      @NonNull TextView tvHead, @NonNull TextView tvSubhead, @NonNull TextView tvSubhead2) {
    this.rootView = rootView;
    this.bindbank = bindbank;
    this.commonBankBottomDivide = commonBankBottomDivide;
    this.commonBankTopDivide = commonBankTopDivide;
    this.contentView = contentView;
    this.etAccountName = etAccountName;
    this.etAccountNameOther = etAccountNameOther;
    this.etAccountNum = etAccountNum;
    this.etBankName = etBankName;
    this.etBankNameOther = etBankNameOther;
    this.layoutBankAccountTop = layoutBankAccountTop;
    this.layoutBottom = layoutBottom;
    this.layoutCommonBank = layoutCommonBank;
    this.layoutTitle = layoutTitle;
    this.llBank = llBank;
    this.llBankOther = llBankOther;
    this.llNameOther = llNameOther;
    this.mainLayout = mainLayout;
    this.tvAccountName = tvAccountName;
    this.tvBankAccount = tvBankAccount;
    this.tvBankName = tvBankName;
    this.tvBankUsed = tvBankUsed;
    this.tvHead = tvHead;
    this.tvSubhead = tvSubhead;
    this.tvSubhead2 = tvSubhead2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepositInfoBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepositInfoBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when a parent is given. The parent only resolves the
    // root's layout params, and attaching is done explicitly below so that bind receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_deposit_info_bank_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositInfoBankBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break the error message below can name
    // exactly the view that was missing.
    int id;
    // Labeled block used as a single failure exit: any null lookup breaks out of it, skipping the
    // constructor call and falling through to the throw.
    missingId: {
      id = R.id.bindbank;
      // findChildViewById searches the root's descendants for the ID. If the view found under that
      // ID is of another type, the assignment's implicit cast throws ClassCastException instead of
      // yielding null.
      NestedScrollView bindbank = ViewBindings.findChildViewById(rootView, id);
      if (bindbank == null) {
        break missingId;
      }

      id = R.id.common_bank_bottom_divide;
      View commonBankBottomDivide = ViewBindings.findChildViewById(rootView, id);
      if (commonBankBottomDivide == null) {
        break missingId;
      }

      id = R.id.common_bank_top_divide;
      View commonBankTopDivide = ViewBindings.findChildViewById(rootView, id);
      if (commonBankTopDivide == null) {
        break missingId;
      }
      // The included layout's root is first found as a plain View and null-checked, and only then
      // wrapped by its own binding class.
      DividerBinding binding_commonBankTopDivide = DividerBinding.bind(commonBankTopDivide);

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.et_account_name;
      TextView etAccountName = ViewBindings.findChildViewById(rootView, id);
      if (etAccountName == null) {
        break missingId;
      }

      id = R.id.et_account_name_other;
      EditText etAccountNameOther = ViewBindings.findChildViewById(rootView, id);
      if (etAccountNameOther == null) {
        break missingId;
      }

      id = R.id.et_account_num;
      EditText etAccountNum = ViewBindings.findChildViewById(rootView, id);
      if (etAccountNum == null) {
        break missingId;
      }

      id = R.id.et_bank_name;
      TextView etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.et_bank_name_other;
      EditText etBankNameOther = ViewBindings.findChildViewById(rootView, id);
      if (etBankNameOther == null) {
        break missingId;
      }

      id = R.id.layout_bank_account_top;
      LinearLayout layoutBankAccountTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankAccountTop == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      // Same pattern as the top divider: look up as a View, check for null, then wrap.
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      BottomBtnBinding binding_layoutBottom = BottomBtnBinding.bind(layoutBottom);

      id = R.id.layout_common_bank;
      ConstraintLayout layoutCommonBank = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonBank == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      TitleBinding binding_layoutTitle = TitleBinding.bind(layoutTitle);

      id = R.id.ll_bank;
      LinearLayout llBank = ViewBindings.findChildViewById(rootView, id);
      if (llBank == null) {
        break missingId;
      }

      id = R.id.ll_bank_other;
      LinearLayout llBankOther = ViewBindings.findChildViewById(rootView, id);
      if (llBankOther == null) {
        break missingId;
      }

      id = R.id.ll_name_other;
      LinearLayout llNameOther = ViewBindings.findChildViewById(rootView, id);
      if (llNameOther == null) {
        break missingId;
      }

      // The root itself cannot be missing, so there is no null check; if the layout's root is not
      // a RelativeLayout, this cast throws ClassCastException.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_bank_account;
      TextView tvBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAccount == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_bank_used;
      TextView tvBankUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvBankUsed == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_subhead;
      TextView tvSubhead = ViewBindings.findChildViewById(rootView, id);
      if (tvSubhead == null) {
        break missingId;
      }

      id = R.id.tv_subhead2;
      TextView tvSubhead2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubhead2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView field,
      // so rootView and mainLayout hold the same instance.
      return new DepositInfoBankBinding((RelativeLayout) rootView, bindbank, commonBankBottomDivide,
          binding_commonBankTopDivide, contentView, etAccountName, etAccountNameOther, etAccountNum,
          etBankName, etBankNameOther, layoutBankAccountTop, binding_layoutBottom, layoutCommonBank,
          binding_layoutTitle, llBank, llBankOther, llNameOther, mainLayout, tvAccountName,
          tvBankAccount, tvBankName, tvBankUsed, tvHead, tvSubhead, tvSubhead2);
    }
    // Turns the numeric ID into its full resource name, in the form package:id/entry, so a missing
    // tv_head shows up by name in the stack trace rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; a layout that does not match fails at
    // bind time rather than leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
