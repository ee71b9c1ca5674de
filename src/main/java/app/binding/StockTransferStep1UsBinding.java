/*
 * Gathers the views of the fragment_stock_transfer_step1_us layout into one holder: a LinearLayout
 * root, seven et_ views, three LinearLayout sections, three tv_ views and an included block.
 * inflate always goes through bind. bind checks ids in a fixed order, and for layout_bottom it
 * passes the found view to BottomBtnBinding.bind so the included block gets its own holder. A
 * missing id in this layout ends bind with a NullPointerException that names it, so no partly
 * filled holder is ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.R;

public final class StockTransferStep1UsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other et_ fields, etAccountName and etBrokerName are typed as TextView, so the
   * views at those ids may be any TextView and these fields give no EditText methods.
   */
  @NonNull
  public final TextView etAccountName;

  @NonNull
  public final EditText etAccountNumber;

  @NonNull
  public final EditText etAccountOtherName;

  @NonNull
  public final TextView etBrokerName;

  @NonNull
  public final EditText etBrokerOtherName;

  @NonNull
  public final EditText etContactPhone;

  @NonNull
  public final EditText etDtcNo;

  /**
   * Holds the result of BottomBtnBinding.bind on the view found at layout_bottom, not that view
   * itself.
   */
  @NonNull
  public final BottomBtnBinding layoutBottom;

  /**
   * Refers to the same object as the private root returned by getRoot().
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout llOtherBroker;

  @NonNull
  public final LinearLayout llOtherName;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvTips;

  private StockTransferStep1UsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView etAccountName, @NonNull EditText etAccountNumber,
      @NonNull EditText etAccountOtherName, @NonNull TextView etBrokerName,
      @NonNull EditText etBrokerOtherName, @NonNull EditText etContactPhone,
      @NonNull EditText etDtcNo, @NonNull BottomBtnBinding layoutBottom,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout llOtherBroker,
      @NonNull LinearLayout llOtherName, @NonNull LinearLayout llTips,
      @NonNull TextView tvAccountName, @NonNull TextView tvBankName, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.etAccountName = etAccountName;
    this.etAccountNumber = etAccountNumber;
    this.etAccountOtherName = etAccountOtherName;
    this.etBrokerName = etBrokerName;
    this.etBrokerOtherName = etBrokerOtherName;
    this.etContactPhone = etContactPhone;
    this.etDtcNo = etDtcNo;
    this.layoutBottom = layoutBottom;
    this.contentLayout = contentLayout;
    this.llOtherBroker = llOtherBroker;
    this.llOtherName = llOtherName;
    this.llTips = llTips;
    this.tvAccountName = tvAccountName;
    this.tvBankName = tvBankName;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockTransferStep1UsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attaching off, so the caller decides where the returned root is
    // placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockTransferStep1UsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false ensures bind gets the fragment root and never the parent.
    View root = inflater.inflate(R.layout.fragment_stock_transfer_step1_us, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockTransferStep1UsBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.et_account_name;
      TextView etAccountName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etAccountName == null) {
        break missingId;
      }

      id = R.id.et_account_number;
      EditText etAccountNumber = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etAccountNumber == null) {
        break missingId;
      }

      id = R.id.et_account_other_name;
      EditText etAccountOtherName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etAccountOtherName == null) {
        break missingId;
      }

      id = R.id.et_broker_name;
      TextView etBrokerName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etBrokerName == null) {
        break missingId;
      }

      id = R.id.et_broker_other_name;
      EditText etBrokerOtherName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etBrokerOtherName == null) {
        break missingId;
      }

      id = R.id.et_contact_phone;
      EditText etContactPhone = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etContactPhone == null) {
        break missingId;
      }

      id = R.id.et_dtc_no;
      EditText etDtcNo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etDtcNo == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      // Fetched as a plain View because it is handed to BottomBtnBinding.bind rather than stored
      // directly.
      View layoutBottom = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything this nested bind throws surfaces before
      // ll_other_broker and the later ids are checked.
      BottomBtnBinding binding_layoutBottom = BottomBtnBinding.bind(layoutBottom);

      // This cast happens after eight lookups have passed and before the ll_ ids are checked; a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.ll_other_broker;
      LinearLayout llOtherBroker = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llOtherBroker == null) {
        break missingId;
      }

      id = R.id.ll_other_name;
      LinearLayout llOtherName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llOtherName == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new StockTransferStep1UsBinding((LinearLayout) rootView, etAccountName,
          etAccountNumber, etAccountOtherName, etBrokerName, etBrokerOtherName, etContactPhone,
          etDtcNo, binding_layoutBottom, contentLayout, llOtherBroker, llOtherName, llTips,
          tvAccountName, tvBankName, tvTips);
    }
    // If both et_dtc_no and tv_tips were absent, id would hold et_dtc_no, because the break
    // happens at the first miss and later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
