/*
 * Holds typed references to the views of the fragment_bind_bank_detail_us_new layout. inflate
 * builds the view tree and passes it to bind. bind looks up eleven required children by id, one
 * after another in a fixed order, and calls the private constructor only when all are found, so no
 * instance is built with a missing view. The root is stored twice: privately as root, which
 * getRoot returns, and publicly as rootView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class BankDetailUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText abaNoInput;

  @NonNull
  public final EditText accountNumInput;

  @NonNull
  public final ImageView checkingImage;

  @NonNull
  public final ImageView savingImage;

  @NonNull
  public final LinearLayout atmLayout;

  /**
   * This is the same object as root, taken by casting the view given to bind rather than by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkingLayout;

  @NonNull
  public final LinearLayout savingLayout;

  @NonNull
  public final TextView achProtocolText;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView tipsText;

  private BankDetailUsBinding(@NonNull LinearLayout root, @NonNull CheckBox cbAgree,
      @NonNull EditText abaNoInput, @NonNull EditText accountNumInput,
      @NonNull ImageView checkingImage, @NonNull ImageView savingImage,
      @NonNull LinearLayout atmLayout, @NonNull LinearLayout rootView,
      @NonNull LinearLayout checkingLayout, @NonNull LinearLayout savingLayout,
      @NonNull TextView achProtocolText, @NonNull TextView okText, @NonNull TextView tipsText) {
    this.root = root;
    this.cbAgree = cbAgree;
    this.abaNoInput = abaNoInput;
    this.accountNumInput = accountNumInput;
    this.checkingImage = checkingImage;
    this.savingImage = savingImage;
    this.atmLayout = atmLayout;
    this.rootView = rootView;
    this.checkingLayout = checkingLayout;
    this.savingLayout = savingLayout;
    this.achProtocolText = achProtocolText;
    this.okText = okText;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BankDetailUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankDetailUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout parameters from
    // that container, while the decision to attach stays with the check below.
    View root = inflater.inflate(R.layout.fragment_bind_bank_detail_us_new, parent, false);
    // If this is true, parent must be non-null or addView throws NullPointerException. If it is
    // false, the caller must add getRoot to a view tree itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankDetailUsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this block to the error path below and skips the remaining
    // lookups. The return inside the block runs only when all eleven lookups succeed.
    missingId: {
      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.et_aba_no;
      EditText abaNoInput = ViewBindings.findChildViewById(rootView, id);
      if (abaNoInput == null) {
        break missingId;
      }

      id = R.id.et_account_num;
      EditText accountNumInput = ViewBindings.findChildViewById(rootView, id);
      if (accountNumInput == null) {
        break missingId;
      }

      id = R.id.iv_checking;
      ImageView checkingImage = ViewBindings.findChildViewById(rootView, id);
      if (checkingImage == null) {
        break missingId;
      }

      id = R.id.iv_saving;
      ImageView savingImage = ViewBindings.findChildViewById(rootView, id);
      if (savingImage == null) {
        break missingId;
      }

      id = R.id.ll_atm;
      LinearLayout atmLayout = ViewBindings.findChildViewById(rootView, id);
      if (atmLayout == null) {
        break missingId;
      }

      // The cast needs no lookup, so it leaves id untouched. A root that is not a LinearLayout
      // fails here with ClassCastException before ll_checking is searched.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.ll_checking;
      LinearLayout checkingLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkingLayout == null) {
        break missingId;
      }

      id = R.id.ll_saving;
      LinearLayout savingLayout = ViewBindings.findChildViewById(rootView, id);
      if (savingLayout == null) {
        break missingId;
      }

      id = R.id.tv_ach_protocol;
      TextView achProtocolText = ViewBindings.findChildViewById(rootView, id);
      if (achProtocolText == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      return new BankDetailUsBinding((LinearLayout) rootView, cbAgree, abaNoInput, accountNumInput,
          checkingImage, savingImage, atmLayout, rootView_, checkingLayout, savingLayout,
          achProtocolText, okText, tipsText);
    }
    // For example, if cb_agree and et_aba_no are found but et_account_num is not, id is
    // R.id.et_account_num when the break lands here. The message then ends with its full resource
    // name, of the form package:id/et_account_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
